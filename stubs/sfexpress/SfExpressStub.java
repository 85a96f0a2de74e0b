/*
 * 替身（stand-in）：代替本地无法连接的顺丰速运 XML 下单接口服务器，只依赖 JDK。
 * 订单保存在内存中，所有应答都由收到的请求计算得出。
 * 运行：java stubs/sfexpress/SfExpressStub.java [端口，默认 9090] [checkword，默认 sf-checkword]
 */
package sfexpress;

import com.sun.net.httpserver.HttpServer;

import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.xml.sax.InputSource;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Only the five cities in AREAS count as served, matched by substring in the joined address
 * fields. The real SF service covers far more areas, so here any other address gets filter result
 * 3 and empty area codes.
 */
public class SfExpressStub {
    /** 服务范围：城市与地区代码 */
    static final Map<String, String> AREAS = Map.of("北京", "010", "上海", "021", "广州", "020", "深圳", "755", "杭州", "571");

    record Order(Map<String, String> attrs, String city, StringBuilder route) {
    }

    static class SfError extends RuntimeException {
        final String code;

        SfError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final String checkword;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /**
     * Waybill numbers here come from a counter with a fixed start, unlike the real service, where
     * SF issues them.
     */
    private long nextMailno = 700000000001L;

    SfExpressStub(String checkword) {
        this.checkword = checkword;
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 9090, args.length > 1 ? args[1] : "sf-checkword");
        System.out.println("SF stand-in on port " + server.getAddress().getPort());
    }

    /** 在本机启动替身，端口为 0 时取一个空闲端口 */
    public static HttpServer start(int port, String checkword) throws Exception {
        SfExpressStub stub = new SfExpressStub(checkword);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
            }
            byte[] out = stub.answer(form.get("xml"), form.get("verifyCode")).getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml;charset=UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        return server;
    }

    String answer(String xml, String verifyCode) {
        String service = "";
        try {
            Element request = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml))).getDocumentElement();
            service = request.getAttribute("service");
            // Only the verify code is checked; the client code in Head is never read, so any value
            // passes, whereas the real service identifies the customer by it.
            if (!sign(xml + checkword).equals(verifyCode)) {
                throw new SfError("4001", "校验码错误");
            }
            Element element = (Element) ((Element) request.getElementsByTagName("Body").item(0)).getElementsByTagName("*").item(0);
            Map<String, String> a = new HashMap<>();
            NamedNodeMap attributes = element.getAttributes();
            for (int i = 0; i < attributes.getLength(); i++) {
                a.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
            }
            return "<Response service=\"" + service + "\"><Head>OK</Head><Body>" + body(service, a) + "</Body></Response>";
        } catch (SfError e) {
            return error(service, e.code, e.getMessage());
        } catch (Exception e) {
            return error(service, "4000", "报文无法解析");
        }
    }

    private String body(String service, Map<String, String> a) {
        String orderid = a.getOrDefault("orderid", "");
        switch (service) {
            case "OrderService": {
                if (orders.containsKey(orderid)) {
                    throw new SfError("8016", "重复下单，订单号 " + orderid + " 已存在");
                }
                String dest = city(a, "d_province", "d_city", "d_county", "d_address");
                String origin = city(a, "j_province", "j_city", "j_county", "j_address");
                Map<String, String> attrs = new LinkedHashMap<>();
                attrs.put("orderid", orderid);
                attrs.put("mailno", String.valueOf(nextMailno++));
                attrs.put("filter_result", dest.isEmpty() ? "3" : "2");
                attrs.put("destcode", AREAS.getOrDefault(dest, ""));
                attrs.put("origincode", AREAS.getOrDefault(origin, ""));
                Order order = new Order(attrs, origin, new StringBuilder());
                orders.put(orderid, order);
                node(order, "已下单", "50");
                return "<OrderResponse" + attrs(attrs) + "/>";
            }
            case "OrderSearchService":
                return "<OrderSearchResponse" + attrs(find(orderid).attrs) + "/>";
            case "OrderConfirmService": {
                Order order = find(orderid);
                String mailno = a.getOrDefault("mailno", "");
                boolean matches = mailno.isEmpty() || mailno.equals(order.attrs.get("mailno"));
                if (matches) {
                    boolean cancel = "2".equals(a.get("dealtype"));
                    node(order, cancel ? "订单已取消" : "订单已确认", cancel ? "99" : "51");
                }
                return "<OrderConfirmResponse" + attr("orderid", orderid) + attr("res_status", matches ? "2" : "1") + "/>";
            }
            case "OrderFilterService": {
                String dest = city(a, "d_country", "d_province", "d_city", "d_county", "d_address");
                String origin = city(a, "province", "city", "county", "j_address");
                return "<OrderFilterResponse" + attr("orderid", orderid) + attr("filter_result", dest.isEmpty() ? "3" : "2")
                        + attr("origincode", AREAS.getOrDefault(origin, "")) + attr("destcode", AREAS.getOrDefault(dest, ""))
                        + attr("remark", dest.isEmpty() ? "到件地址不在服务范围" : "可以收派") + "/>";
            }
            case "RouteService": {
                String key = "2".equals(a.get("tracking_type")) ? "orderid" : "mailno";
                StringBuilder answer = new StringBuilder();
                for (String number : a.getOrDefault("tracking_number", "").split(",")) {
                    orders.values().stream().filter(o -> number.trim().equals(o.attrs.get(key))).forEach(o -> answer
                            .append("<RouteResponse").append(attr("mailno", o.attrs.get("mailno")))
                            .append(attr("orderid", o.attrs.get("orderid"))).append(">").append(o.route).append("</RouteResponse>"));
                }
                return answer.toString();
            }
            default:
                throw new SfError("4002", "不支持的服务 " + service);
        }
    }

    private Order find(String orderid) {
        Order order = orders.get(orderid);
        if (order == null) {
            throw new SfError("8014", "订单号 " + orderid + " 不存在");
        }
        return order;
    }

    /** 由省市区与地址找出所在的服务城市，不在服务范围时为空 */
    private static String city(Map<String, String> a, String... keys) {
        String text = Arrays.stream(keys).map(k -> a.getOrDefault(k, "")).collect(Collectors.joining());
        return AREAS.keySet().stream().filter(text::contains).findFirst().orElse("");
    }

    /**
     * Route nodes come only from this stub's own order, confirm and cancel steps, stamped with
     * local time, not from parcel handling as in the real service.
     */
    private static void node(Order order, String remark, String opcode) {
        order.route.append("<Route").append(attr("accept_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())))
                .append(attr("accept_address", order.city)).append(attr("remark", remark)).append(attr("opcode", opcode)).append("/>");
    }

    private static String attrs(Map<String, String> attrs) {
        return attrs.entrySet().stream().map(e -> attr(e.getKey(), e.getValue())).collect(Collectors.joining());
    }

    private static String attr(String name, String value) {
        return " " + name + "=\"" + escape(value) + "\"";
    }

    private static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private static String error(String service, String code, String message) {
        return "<Response service=\"" + service + "\"><Head>ERR</Head><ERROR code=\"" + code + "\">" + escape(message) + "</ERROR></Response>";
    }

    static String sign(String text) throws Exception {
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8)));
    }
}
