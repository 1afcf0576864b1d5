/*
 * Checks the Jackson output of a scene bean and how the scene exception patterns fill in their
 * arguments.
 */
package com.solnofen.scene.bean;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.solnofen.scene.enums.SceneExceptionCode;
import com.solnofen.scene.enums.SceneStatus;
import org.junit.jupiter.api.Test;

import java.text.MessageFormat;

import static org.junit.jupiter.api.Assertions.*;

class SceneInfoBeanTest {

    @Test
    void jsonLeavesOutNullFieldsButKeepsSceneId() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        SceneInfoBean scene = new SceneInfoBean();
        // A fresh bean writes only sceneId, at 0; the other fields are null and left out.
        assertEquals("{\"sceneId\":0}", mapper.writeValueAsString(scene));

        scene.setSceneName("lobby");
        scene.setSceneStatus(SceneStatus.ENABLED);
        // The status enum is written by its constant name.
        assertEquals("{\"sceneId\":0,\"sceneName\":\"lobby\",\"sceneStatus\":\"ENABLED\"}", mapper.writeValueAsString(scene));
    }

    @Test
    void exceptionCodePatternsFormatTheirArguments() {
        // The square brackets are literal text around the {0} slot, so 42 becomes [42].
        assertEquals("scene not found, id: [42]",
                MessageFormat.format(SceneExceptionCode.SCENE_NOT_FOUNT.getMessageFormat(), 42));
        assertEquals("no database: [scene] exists, and initialization failed",
                MessageFormat.format(SceneExceptionCode.MYSQL_INIT_FAILED.getMessageFormat(), "scene"));
    }
}
