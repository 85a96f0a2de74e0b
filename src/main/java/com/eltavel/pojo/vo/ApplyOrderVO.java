/*
 * Holds an order's ids, filter result and origin and destination codes, with Lombok-generated
 * accessors and constructors.
 */
package com.eltavel.pojo.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.extern.slf4j.Slf4j;

@Slf4j
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ApplyOrderVO {
    /**
     * The all-args constructor takes values in this declaration order.
     */
    private String orderid;
    private String mailno;
    private String filterResult;
    private String destcode;
    private String origincode;
}
