/*
 * Describes one route event: when and where it was accepted, a remark and a status code.
 */
package com.eltavel.pojo.vo;

import java.util.Date;

import lombok.Data;
import org.springframework.format.annotation.DateTimeFormat;

@Data
public class RouteVO {
    /**格式化时间格式**/
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date acceptTime;
    /**
     * The date pattern above applies only to acceptTime, not to this field.
     */
    private String acceptAddress;
    /**备注**/
    private String remark;
    /**处理状态编码**/
    private String opcode;
}
