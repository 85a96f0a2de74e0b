/*
 * Implements each SfOrderApi endpoint by passing its DTO to SfClient.call, together with the SF
 * service name and the request element name. The parsed answer elements are then turned into a VO.
 * The four single-result endpoints read only the first element under Body. route reads every
 * response element, and for each one it also reads that element's child elements as route nodes.
 * Mapping and validation annotations sit on SfOrderApi, so the methods here only wire names and
 * readers together.
 */
package com.eltavel.controller;

import com.eltavel.api.SfOrderApi;
import com.eltavel.pojo.dto.ApplyOrderDto;
import com.eltavel.pojo.dto.ConfirmOrderDto;
import com.eltavel.pojo.dto.FilterOrderDto;
import com.eltavel.pojo.dto.OrderSearchDto;
import com.eltavel.pojo.dto.RouteDto;
import com.eltavel.pojo.vo.ApplyOrderVO;
import com.eltavel.pojo.vo.ConfirmOrderVO;
import com.eltavel.pojo.vo.FilterOrderVO;
import com.eltavel.pojo.vo.RouteResponseVO;
import com.eltavel.pojo.vo.RouteVO;
import com.eltavel.pojo.vo.SearchOrderVO;
import com.eltavel.service.SfClient;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * 顺丰接口：把请求转发到顺丰 XML 接口，映射与校验注解在 SfOrderApi 上
 */
@RestController
public class SfOrderController implements SfOrderApi {
    @Autowired
    private SfClient sfClient;

    @Override
    public BaseResponse<ApplyOrderVO> applyOrder(ApplyOrderDto applyOrderDto) {
        // r.get(0) needs at least one element under the answer's Body; an empty Body makes it
        // throw IndexOutOfBoundsException instead of returning a response.
        return sfClient.call("OrderService", "Order", applyOrderDto, r -> sfClient.read(r.get(0), ApplyOrderVO.class));
    }

    @Override
    public BaseResponse<SearchOrderVO> searchOrder(OrderSearchDto orderSearchDto) {
        return sfClient.call("OrderSearchService", "OrderSearch", orderSearchDto, r -> sfClient.read(r.get(0), SearchOrderVO.class));
    }

    @Override
    public BaseResponse<ConfirmOrderVO> confirmOrder(ConfirmOrderDto confirmOrderDto) {
        return sfClient.call("OrderConfirmService", "OrderConfirm", confirmOrderDto, r -> sfClient.read(r.get(0), ConfirmOrderVO.class));
    }

    @Override
    public BaseResponse<FilterOrderVO> filterOrder(FilterOrderDto filterOrderDto) {
        return sfClient.call("OrderFilterService", "OrderFilter", filterOrderDto, r -> sfClient.read(r.get(0), FilterOrderVO.class));
    }

    @Override
    public BaseResponse<List<RouteResponseVO>> route(RouteDto routeDto) {
        // Each RouteResponse element becomes one VO, in the order SF listed them.
        return sfClient.call("RouteService", "RouteRequest", routeDto, r -> r.stream().map(response -> {
            RouteResponseVO vo = sfClient.read(response, RouteResponseVO.class);
            // read copies only attributes and would drop the nested nodes, so the Route child
            // elements are read separately into the VO's route list.
            vo.setRoute(SfClient.children(response).stream().map(route -> sfClient.read(route, RouteVO.class)).collect(Collectors.toList()));
            return vo;
        }).collect(Collectors.toList()));
    }
}
