package com.solnofen.api.bean.response.v1;

import com.alibaba.fastjson.annotation.JSONField;
import com.solnofen.bean.v1.GMT0Serializer;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 符合条件的碰撞检测记录列表
 *
 */
@Data
public class ClashDetectiveListV1 {

    /**
     * 碰撞列表
     */
    private List<ClashItemBeanV1> items;

    /**
     * Same fields as ClashItemBean, but createTime is a Date. Fastjson writes it through
     * GMT0Serializer instead of its default date format. serializeUsing does not affect reading.
     */
    @Data
    public static class ClashItemBeanV1 {
        /**
         * 碰撞检测记录 id
         */
        private Long clashDetectiveId;
        /**
         * 文件 A 的 fileId
         */
        private Long fileIdA;
        /**
         * 文件 B 的 fileId
         */
        private Long fileIdB;
        /**
         * 参与碰撞时文件 A 的整合 id
         */
        private Long integrateIdA;
        /**
         * 参与碰撞时文件 B 的整合 id
         */
        private Long integrateIdB;
        /**
         * 创建时间
         */
        @JSONField(serializeUsing = GMT0Serializer.class)
        private Date createTime;
    }
}
