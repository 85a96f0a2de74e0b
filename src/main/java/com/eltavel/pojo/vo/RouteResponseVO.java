/*
 * Carries a mail number and an order id with an untyped route payload.
 */
package com.eltavel.pojo.vo;

import lombok.Data;

@Data
public class RouteResponseVO {
    private String mailno;
    private String orderid;
    private Object Route;
}
