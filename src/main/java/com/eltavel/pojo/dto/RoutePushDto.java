package com.eltavel.pojo.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * Both a no-argument and an all-arguments constructor exist; the latter takes all seven fields in
 * declared order, so reordering fields changes its signature. opCode alone has no NotBlank or NotNull rule
 * and may stay unset.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@ApiModel(value = "RoutePushDto",description = "路由推送实体")
public class RoutePushDto {
    @ApiModelProperty(value = "路由节点信息编号",name = "id")
    @NotNull(message = "路由节点信息编号不能为空")
    private Integer id;
    @ApiModelProperty(value = "顺丰运单号",name = "mailno")
    @NotBlank(message = "顺丰运单号不能为空")
    private String mailno;
    /**
     * 客户订单号
     */
    @ApiModelProperty(value = "客户订单号",name = "orderid")
    @NotBlank(message = "客户订单号不能为空")
    private String orderid;
    /**
     * 路由节点产生时间
     */
    @ApiModelProperty(value = "路由节点产生时间",name = "acceptTime")
    @NotNull(message = "路由节点产生时间不能为空")
    private Date acceptTime;
    /**
     * 路由节点发生的城市
     */
    @ApiModelProperty(value = "路由节点发生的城市",name = "acceptAddress")
    @NotBlank(message = "路由节点发生的城市不能为空")
    private String acceptAddress;
    /**
     * 路由节点具体描述
     */
    @ApiModelProperty(value = "路由节点具体描述",name = "remark")
    @NotBlank(message = "路由节点具体描述不能为空")
    private String remark;
    /**
     * 路由节点操作码
     */
    @ApiModelProperty(value = "路由节点操作码",name = "opCode")
    private String opCode;
}
