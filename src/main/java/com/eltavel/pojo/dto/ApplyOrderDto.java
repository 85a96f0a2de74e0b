/*
 * Carries one order placement: a business-system order id, receiving-party fields prefixed d and
 * sending-party fields prefixed j. Lombok generates accessors, equals/hashCode, and both
 * all-argument and no-argument constructors. Only orderId and the receiver's company, contact,
 * phone and detailed address are @NotBlank, so null, empty or whitespace-only values there fail
 * validation.
 */
package com.eltavel.pojo.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@ApiModel(description = "下单实体",value="ApplyOrderDto")
@AllArgsConstructor
@NoArgsConstructor
public class ApplyOrderDto {

    @ApiModelProperty(value="业务系统订单编号", name="orderId")
    @NotBlank(message = "业务系统编号不能为空")
    private String orderId;

    @ApiModelProperty(value="到件方公司名称", name="dCompany")
    @NotBlank(message = "到件方公司名称不能为空")
    private String dCompany;


    @ApiModelProperty(value="到件方联系人", name="dContact")
    @NotBlank(message = "到件方联系人不能为空")
    private String dContact;

    @ApiModelProperty(value="到件方联系电话", name="dTel")
    @NotBlank(message = "到件方联系电话不能为空")
    private String dTel;

    @ApiModelProperty("到件方详细地址")
    @NotBlank(message = "到件方详细地址不能为空")
    private String dAddress;

    @ApiModelProperty("寄件方公司名称")
    private String jCompany;

    private  String jContact;

    private String jAddress;

    private String jProvince;

    private String jTel;

    private String jMobile;

    private String jCity;

    private String jCounty;

    private String dMobile;

    private String dProvince;

    private String dCity;

    private String dCounty;

    /**
     * Kept as a String rather than a boolean, so any text passes through unchecked here.
     */
    private String isUnifiedWaybillNo;

    private String remark;

}
