package com.solnofen.api.bean.response;

import lombok.Data;

import java.util.List;

/**
 * 符合条件的碰撞检测记录列表
 *
 */
@Data
public class ClashDetectiveList {

    /**
     * 碰撞列表
     */
    private List<ClashItemBean> items;

    @Data
    public static class ClashItemBean {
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
        private String createTime;
    }
}
