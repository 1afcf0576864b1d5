package com.solnofen.api.bean.request.integrate;

import lombok.Data;

/**
 * 楼层映射项
 */
@Data
public class FloorMappingItem {
}
