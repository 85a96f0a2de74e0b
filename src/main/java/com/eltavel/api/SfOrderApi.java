/*
 * Declares five POST endpoints under /api/sf that each read a JSON body into a DTO and answer with
 * a BaseResponse wrapper. Because every parameter carries @Valid, Spring rejects a body that
 * breaks its DTO's constraints before the implementing method runs, so implementations can rely on
 * @NotBlank fields being filled. Only the route query returns a list.
 */
package com.eltavel.api;

import com.eltavel.pojo.dto.ApplyOrderDto;
import com.eltavel.pojo.dto.ConfirmOrderDto;
import com.eltavel.pojo.dto.FilterOrderDto;
import com.eltavel.pojo.dto.OrderSearchDto;
import com.eltavel.pojo.dto.RouteDto;
import com.eltavel.pojo.vo.ApplyOrderVO;
import com.eltavel.pojo.vo.ConfirmOrderVO;
import com.eltavel.pojo.vo.FilterOrderVO;
import com.eltavel.pojo.vo.RouteResponseVO;
import com.eltavel.pojo.vo.SearchOrderVO;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

public interface SfOrderApi {
    /**
     * The body must carry a non-blank orderId and the four required receiving-party fields; sender
     * fields are optional.
     */
    @ApiOperation("顺风下单接口")
    @PostMapping("/api/sf/applyOrder")
    BaseResponse<ApplyOrderVO> applyOrder(@Valid @RequestBody ApplyOrderDto applyOrderDto);

    @ApiOperation("订单查询接口")
    @PostMapping("/api/sf/searchOrder")
    BaseResponse<SearchOrderVO> searchOrder(@Valid @RequestBody OrderSearchDto orderSearchDto);


    /**
     * Confirm and cancel share one endpoint; ConfirmOrderDto's dealtype carries the choice and is
     * 1 when omitted.
     */
    @ApiOperation("订单确认/取消接口")
    @PostMapping("/api/sf/confirmOrder")
    BaseResponse<ConfirmOrderVO> confirmOrder(@Valid @RequestBody ConfirmOrderDto confirmOrderDto);

    @ApiOperation("订单筛选接口")
    @PostMapping("/api/sf/filterOrder")
    BaseResponse<FilterOrderVO> filterOrder(@Valid @RequestBody FilterOrderDto filterOrderDto);

    @ApiOperation("路由查询接口")
    @PostMapping("api/sf/route")
    BaseResponse<List<RouteResponseVO>> route(@Valid @RequestBody RouteDto routeDto);


}
