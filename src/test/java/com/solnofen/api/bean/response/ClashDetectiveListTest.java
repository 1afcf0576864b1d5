/*
 * Checks the JSON output of clash lists: the plain list round-trips its local date text, and the
 * V1 list writes createTime in GMT+0 regardless of the default time zone.
 */
package com.solnofen.api.bean.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.solnofen.api.bean.response.v1.ClashDetectiveListV1;
import org.junit.jupiter.api.Test;

import java.time.Instant;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.jupiter.api.Assertions.*;

class ClashDetectiveListTest {

    @Test
    void clashListRoundTripsThroughJson() {
        String json = "{\"items\":[{\"clashDetectiveId\":1,\"createTime\":\"2026-12-23 16:30:00\","
                + "\"fileIdA\":10,\"fileIdB\":20,\"integrateIdA\":30,\"integrateIdB\":40}]}";

        ClashDetectiveList list = JSON.parseObject(json, ClashDetectiveList.class);

        assertEquals(40L, list.getItems().get(0).getIntegrateIdB());
        // The input already lists its fields in name order and keeps the date in yyyy-MM-dd
        // HH:mm:ss form, so the output must match it exactly.
        assertEquals(json, JSON.toJSONString(list));
    }

    @Test
    void v1CreateTimeIsWrittenInGmt0WhateverTheDefaultTimeZone() {
        TimeZone before = TimeZone.getDefault();
        // Shanghai is UTC+8, so a writer that used the default zone would give 16:30 for the
        // 08:30Z instant below.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            ClashDetectiveListV1.ClashItemBeanV1 item = new ClashDetectiveListV1.ClashItemBeanV1();
            item.setClashDetectiveId(1L);
            item.setCreateTime(Date.from(Instant.parse("2026-12-23T08:30:00Z")));
            ClashDetectiveListV1 list = new ClashDetectiveListV1();
            list.setItems(Collections.singletonList(item));

            String json = JSON.toJSONString(list);

            // The unset ids are left out of the output, and parsing it back must give an item
            // equal to the original.
            assertEquals("{\"items\":[{\"clashDetectiveId\":1,\"createTime\":\"2026-12-23T08:30:00Z\"}]}", json);
            assertEquals(item, JSON.parseObject(json, ClashDetectiveListV1.class).getItems().get(0));
        } finally {
            // Restores the JVM-wide default so later tests see the zone they started with.
            TimeZone.setDefault(before);
        }
    }

    @Test
    void v1NullCreateTimeIsWrittenAsNull() {
        ClashDetectiveListV1.ClashItemBeanV1 item = new ClashDetectiveListV1.ClashItemBeanV1();

        // WriteMapNullValue keeps null fields in the output, so createTime must appear as null
        // rather than be dropped.
        String json = JSON.toJSONString(item, SerializerFeature.WriteMapNullValue);

        assertTrue(json.contains("\"createTime\":null"), json);
    }
}
