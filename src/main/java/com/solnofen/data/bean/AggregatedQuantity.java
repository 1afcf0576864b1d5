/*
 * Lombok data holder whose generated constructor takes specialty, family, name, unit, count,
 * totalQuantity in that order.
 */
package com.solnofen.data.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class AggregatedQuantity {
    private String specialty;
    private String family;
    private String name;
    private String unit;
    private long count;
    private double totalQuantity;
}
