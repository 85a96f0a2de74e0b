/*
 * Holds a confirm-or-cancel request whose fields all start initialized, so a field missing from
 * the JSON keeps its empty string or 1 instead of null.
 */
package com.eltavel.pojo.dto;

import io.swagger.annotations.ApiModel;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 确认或取消订单实体
 */
@Data
@ApiModel(description = "确认或取消订单实体",value = "ConfirmOrderDto")
public class ConfirmOrderDto {
    @NotBlank(message = "业务系统订单号码不能为空")
    private String orderid = "";
    private String mailno = "";
    private Integer dealtype = 1;
    private String customsBatchs = "";
    private String agentNo = "";
    private String consignEmpCode = "";
    private String sourceZoneCode = "";
    private String inProcessWaybillNo = "";

}
