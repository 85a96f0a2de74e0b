/*
 * Lombok-generated accessors hold a response status and business order number.
 */
package com.eltavel.pojo.vo;

import lombok.Data;

@Data
public class ConfirmOrderVO {
    //状态
    private String resStatus;
    //业务单号
    private String orderid;
}
