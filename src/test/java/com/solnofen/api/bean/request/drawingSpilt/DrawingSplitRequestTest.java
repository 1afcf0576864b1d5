/*
 * Checks that a split request binds its nested data object, with the changed, new and deleted
 * frame lists, from JSON.
 */
package com.solnofen.api.bean.request.drawingSpilt;

import com.alibaba.fastjson.JSON;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DrawingSplitRequestTest {

    @Test
    void readsTheThreeLayoutListsFromJson() {
        DrawingSplitRequest request = JSON.parseObject(
                "{\"data\":{\"changeFrames\":[{}],\"newFrames\":[{},{}],\"deleteFrames\":[]}}", DrawingSplitRequest.class);

        assertEquals(1, request.getData().getChangeFrames().size());
        assertEquals(2, request.getData().getNewFrames().size());
        // An empty array binds to an empty list, not to null.
        assertTrue(request.getData().getDeleteFrames().isEmpty());
    }
}
