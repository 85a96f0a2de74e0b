/*
 * Pairs a route label print outcome with its detail and error fields.
 */
package com.eltavel.pojo.vo;

import lombok.Data;

/**
 * 路由标签打印信息返回
 */
@Data
public class RlsInfo {

    private String invokeResult;

    private RlsDetail rlsDetail;

    private String rlsErrormsg;

    private Long rlsCode;
}
