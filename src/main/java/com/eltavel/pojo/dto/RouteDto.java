/*
 * Holds a route query request: a tracking number, its category codes and an optional phone-number
 * check value.
 */
package com.eltavel.pojo.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * Only the all-arguments constructor exists, taking the four fields in declared order, so
 * reordering fields changes its signature.
 */
@AllArgsConstructor
@ApiModel(value = "RouteDto",description = "路由查询实体")
@Data
public class RouteDto {

    @ApiModelProperty(value = "查询号类别",name = "trackingType")
    private Integer trackingType;

    /**
     * The sole constrained field; the two category codes and the check value may stay null.
     */
    @ApiModelProperty(value = "查询号",name = "trackingNumber")
    @NotBlank(message = "查询号不能为空")
    private String trackingNumber;

    @ApiModelProperty(value = "路由查询号类别",name = "methodType")
    private Integer methodType;

    @ApiModelProperty(value = "校验电话号码后四位值",name = "checkPhoneNo")
    private String checkPhoneNo;
}
