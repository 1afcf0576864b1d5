/*
 * Request body for a drawing split, which wraps three lists of DrawingSplitLayout frames under one
 * data field: changed, new and deleted.
 */
package com.solnofen.api.bean.request.drawingSpilt;

import com.solnofen.data.bean.DrawingSplitLayout;
import lombok.Data;

import java.util.List;

/**
 * 图纸拆分入参
 */
@Data
public class DrawingSplitRequest {
    private ChangeFrames data;

    @Data
    public static class ChangeFrames {
        private List<DrawingSplitLayout> changeFrames;
        private List<DrawingSplitLayout> newFrames;
        private List<DrawingSplitLayout> deleteFrames;
    }
}
