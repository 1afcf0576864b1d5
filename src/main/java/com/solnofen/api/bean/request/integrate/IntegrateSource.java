package com.solnofen.api.bean.request.integrate;

import lombok.Data;

/**
 * 模型合并源文件
 */
@Data
public class IntegrateSource {
}
