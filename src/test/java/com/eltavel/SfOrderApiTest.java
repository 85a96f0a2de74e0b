package com.eltavel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import javax.validation.Validator;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import com.eltavel.pojo.dto.RoutePushDto;

import sfexpress.SfExpressStub;

/**
 * 经由运行中的服务调用五个接口，顺丰一侧是在测试中启动的替身
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class SfOrderApiTest {
    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private Validator validator;

    @DynamicPropertySource
    static void sf(DynamicPropertyRegistry registry) throws Exception {
        // Port 0 lets the system pick a free port, and the chosen port is then read back from the
        // server's address.
        int port = SfExpressStub.start(0, "sf-checkword").getAddress().getPort();
        registry.add("sf.url", () -> "http://localhost:" + port + "/");
    }

    private Map<String, Object> post(String endpoint, Map<String, Object> body) {
        return rest.postForObject("/api/sf/" + endpoint, body, Map.class);
    }

    private Map<String, Object> data(String endpoint, Map<String, Object> body) {
        Map<String, Object> response = post(endpoint, body);
        // The whole response is the assertion message, so a failing call shows SF's error code and
        // text.
        assertEquals("200", response.get("code"), response.toString());
        return (Map<String, Object>) response.get("data");
    }

    private Map<String, Object> order(String orderId, String dCompany) {
        return Map.of("orderId", orderId, "dCompany", dCompany, "dContact", "张三", "dTel", "13800000000",
                "dAddress", "广东省深圳市南山区科技园 1 号", "jCity", "北京");
    }

    @Test
    void applyOrderGivesEachOrderItsWaybill() {
        Map<String, Object> first = data("applyOrder", order("apply-1", "收件公司"));
        Map<String, Object> second = data("applyOrder", order("apply-2", "收件公司"));
        assertEquals("2", first.get("filterResult"));
        assertEquals("755", first.get("destcode"));
        assertEquals("010", first.get("origincode"));
        assertNotEquals(first.get("mailno"), second.get("mailno"));
    }

    @Test
    void searchOrderFindsPlacedOrder() {
        Object mailno = data("applyOrder", order("search-1", "收件公司")).get("mailno");
        assertEquals(mailno, data("searchOrder", Map.of("orderid", "search-1")).get("mailno"));
    }

    @Test
    void confirmOrderConfirmsWithMatchingWaybill() {
        Object mailno = data("applyOrder", order("confirm-1", "收件公司")).get("mailno");
        Map<String, Object> confirmed = data("confirmOrder", Map.of("orderid", "confirm-1", "mailno", mailno, "dealtype", 1));
        assertEquals("2", confirmed.get("resStatus"));
    }

    @Test
    void filterOrderRefusesAddressOutsideServedArea() {
        assertEquals(3, data("filterOrder", Map.of("dAddress", "美国纽约第五大道")).get("filterResult"));
    }

    @Test
    void routeGivesNodesOfEachNumber() {
        data("applyOrder", order("route-1", "收件公司"));
        data("applyOrder", order("route-2", "收件公司"));
        List<Map<String, Object>> routes = (List<Map<String, Object>>) post("route",
                Map.of("trackingType", 2, "trackingNumber", "route-1,route-2")).get("data");
        assertEquals(2, routes.size());
        assertEquals("route-2", routes.get(1).get("orderid"));
        assertEquals("已下单", ((List<Map<String, Object>>) routes.get(0).get("route")).get(0).get("remark"));
    }

    @Test
    void brokenConstraintIsRefusedBeforeSf() {
        // A blank company name breaks a DTO constraint, so the request is refused with 400 before
        // SF is called; placing invalid-1 successfully afterwards shows the refused call created
        // no order.
        ResponseEntity<String> refused = rest.postForEntity("/api/sf/applyOrder", order("invalid-1", " "), String.class);
        assertEquals(400, refused.getStatusCodeValue());
        assertTrue(refused.getBody().contains("到件方公司名称不能为空"));
        data("applyOrder", order("invalid-1", "收件公司"));
    }

    @Test
    void routePushNeedsIdAndAcceptTime() {
        // Exactly two constraint violations are expected from this object built with three null
        // arguments.
        assertEquals(2, validator.validate(new RoutePushDto(null, "7", "A1", null, "北京", "已收件", null)).size());
    }

    @Test
    void sfErrorBecomesFailureResponse() {
        data("applyOrder", order("twice-1", "收件公司"));
        Map<String, Object> response = post("applyOrder", order("twice-1", "收件公司"));
        assertEquals("8016", response.get("code"));
        assertTrue(response.get("message").toString().contains("twice-1"));
        assertNull(response.get("data"));
    }

    @Test
    void apiDocsListOperations() {
        // The OpenAPI document must contain the summary text of each of the five endpoints.
        String docs = rest.getForObject("/v3/api-docs", String.class);
        for (String summary : List.of("顺风下单接口", "订单查询接口", "订单确认/取消接口", "订单筛选接口", "路由查询接口")) {
            assertTrue(docs.contains(summary), summary);
        }
    }
}
