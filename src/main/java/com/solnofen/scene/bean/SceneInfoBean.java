/*
 * Scene data holder: Lombok generates accessors, and Jackson omits null fields. sceneId is a
 * primitive long and is never null, so it always appears, as zero when unset.
 */
package com.solnofen.scene.bean;

import com.solnofen.scene.enums.SceneStatus;
import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SceneInfoBean {

    private long sceneId;

    private String appKey;
    
    private String sceneName;

    private SceneStatus sceneStatus;

    private String sceneCover;

    private String sceneSetting;

    private String createTime;

    private String updateTime;

    private String sceneJson;
}
