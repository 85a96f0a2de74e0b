/*
 * Carries the sender and recipient fields of an order filter query as a Lombok data object, with
 * accessors, equals, hashCode and toString generated. Each string field starts empty rather than
 * null and filterType starts at 1, so unset fields reach callers as these defaults.
 */
package com.eltavel.pojo.dto;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * Only the recipient detail address is constrained; its empty default fails NotBlank, so callers
 * must set it whenever validation runs.
 */
@ApiModel
@Data
public class FilterOrderDto {
    /**
     * 过滤查询类型
     */
    private Integer filterType = 1;
    /**
     * 客户订单号
     */
    private String orderid = "";
    /**
     * 到件方详细地址
     */
    @NotBlank(message = "到件方详细地址不能为空（包括省市区）")
    private String dAddress = "";
    /**
     * 寄件方电话
     */
    private String jTel = "";
    /**
     * 寄件方的国家/地区
     */
    private String country = "";
    /**
     * 寄件方的省
     */
    private String province = "";
    /**
     * 寄件方的市
     */
    private String city = "";
    /**
     * 寄件方所在县/区
     */
    private String county = "";
    /**
     * 到件方的国家地区
     */
    private String dCountry = "";
    /**
     * 到件方的省
     */
    private String dProvince = "";
    /**
     * 到件方的市
     */
    private String dCity = "";
    /**
     * 到件方所在县区
     */
    private String dCounty = "";
    /**
     * 寄件方详细地址
     */
    private String jAddress = "";
    /**
     * 到件方电话
     */
    private String dTel = "";
    /**
     *  寄件方客户编号
     */
    private String jCustid = "";
}
