/*
 * Carries the single order number that searchOrder sends; the field name has no capitals, so
 * SfClient writes it unchanged as attribute orderid.
 */
package com.eltavel.pojo.dto;

import io.swagger.annotations.ApiModel;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 订单查询实体
 */
@Data
@ApiModel(description = "订单查询实体", value = "OrderSearchDto")
public class OrderSearchDto {
    @NotBlank(message = "业务系统订单号码不能为空")
    private String orderid;
}
