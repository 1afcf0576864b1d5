package com.solnofen.api.bean.request.integrate;

import lombok.Data;

/**
 * 构件属性覆盖项
 */
@Data
public class ElementPropertyOverride {
}
