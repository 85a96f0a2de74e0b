package com.tormeria.framework.response;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 替身：代替无法获取的 tormeria 框架中的统一返回体，只有本项目用到的成员：返回码、信息与数据。
 */
@Data
@AllArgsConstructor
public class BaseResponse<T> {
    private String code;
    private String message;
    private T data;
}
