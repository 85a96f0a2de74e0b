/*
 * Plain data holder whose accessors, equals, hashCode and toString come from Lombok's @Data.
 */
package com.eltavel.pojo.vo;

import lombok.Data;

/**
 * 返回物流单号和订单编号
 */

@Data
public class SearchOrderVO {
    private String filterResult;
    private String destcode;
    private String mailno;
    private String origincode;
    private String orderid;
}
