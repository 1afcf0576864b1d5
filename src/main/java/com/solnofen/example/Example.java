/*
 * Walks through the library as a caller would: it reads settings from a config string through a
 * merge request, prints a V1 clash list as JSON, and builds a data exception.
 */
package com.solnofen.example;

import com.alibaba.fastjson.JSON;
import com.solnofen.api.bean.request.integrate.FileIntegrateRequest;
import com.solnofen.api.bean.response.v1.ClashDetectiveListV1;
import com.solnofen.data.enums.DataExceptionCode;
import com.solnofen.data.exception.DataExceptionFactory;
import com.solnofen.exception.SolnofenRuntimeException;

import java.util.Collections;
import java.util.Date;

/**
 * Uses the library as a caller would. The first argument is a config JSON string; with none, a
 * config of its own is used.
 */
public class Example {

    public static void main(String[] args) {
        // The built-in config lists its keys out of name order, so the sorted output below shows
        // the reordering.
        String config = args.length > 0 ? args[0] : "{\"merge\":\"TRUE\",\"b\":\"1\",\"a\":\"2\"}";

        FileIntegrateRequest request = new FileIntegrateRequest();
        request.setConfig(config);
        // For the built-in config these lines print true, then 2, then
        // {"a":"2","b":"1","merge":"TRUE"}.
        System.out.println("isConfigSetTrue(merge): " + request.isConfigSetTrue("merge"));
        System.out.println("getConfig(a, none): " + request.getConfig("a", "none"));
        System.out.println("sortedConfig(): " + request.sortedConfig());

        ClashDetectiveListV1.ClashItemBeanV1 item = new ClashDetectiveListV1.ClashItemBeanV1();
        item.setClashDetectiveId(1L);
        item.setFileIdA(10L);
        item.setFileIdB(20L);
        // The V1 list prints this time in GMT+0 ISO form ending in Z, whatever the machine's time
        // zone.
        item.setCreateTime(new Date());
        ClashDetectiveListV1 clashes = new ClashDetectiveListV1();
        clashes.setItems(Collections.singletonList(item));
        System.out.println("clashes: " + JSON.toJSONString(clashes));

        // Prints the code unsupported.operation and a message with this text filled into the
        // pattern.
        SolnofenRuntimeException e = DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Type not supported!");
        System.out.println("exception: " + e.getCode() + " " + e.getMessage());
    }
}
