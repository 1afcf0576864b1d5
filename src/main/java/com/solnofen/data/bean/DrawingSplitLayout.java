package com.solnofen.data.bean;

import lombok.Data;

/**
 * 图纸拆分图框
 */
@Data
public class DrawingSplitLayout {
}
