/*
 * Mutable Lombok bean holding one file's details after integration; every field is a boxed or
 * reference type, so each stays null until set.
 */
package com.solnofen.data.bean;

import java.util.List;

import lombok.Data;

/**
 * 整合文件之后的文件信息
 */
@Data
public class IntegrateFile {
    private Long integrateId;
    /**
     * 文件id
     */
    private Long fileId;
    /**
     * 文件名称
     */
    private String fileName;
    /**
     * 数据包id
     */
    private String databagId;
    /**
     * 专业
     */
    private String specialty;
    /**
     * 专业权重
     */
    private Float specialtySort;
    /**
     * 楼层
     */
    private String floor;
    /**
     * 楼层权重
     */
    private Float floorSort;
    /**
     * 图号数量
     */
    private Integer drawingSheetCount;
    /**
     * 直接链接和被链接信息
     */
    private List<String> linkedBy;
}
