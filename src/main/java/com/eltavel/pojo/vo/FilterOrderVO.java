/*
 * Carries an order's numeric filter result, origin and destination codes, and remark.
 */
package com.eltavel.pojo.vo;

import lombok.Data;

@Data
public class FilterOrderVO {
    private String orderid;
    private Integer filterResult;
    private String origincode;
    private String destcode;
    private String remark;
}
