/*
 * Builds one SF XML request per call from a DTO's non-null declared fields and signs it as Base64
 * of the MD5 of the request text plus the checkword. It posts the request as a form and parses the
 * XML answer. call chooses between a failure and a success BaseResponse, and hands the Body's
 * child elements to the caller's reader. That reader normally uses read to map attributes into a
 * VO through Jackson, and children is shared with the controller for nested route nodes. The url,
 * client code and checkword come from sf.* properties, and the one HttpClient is reused by every
 * call.
 */
package com.eltavel.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.tormeria.framework.response.BaseResponse;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import lombok.SneakyThrows;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * 顺丰 XML 接口客户端：把 DTO 的字段按下划线命名写成请求报文的属性，签名后提交，再把应答报文的属性写回 VO。
 */
@Component
public class SfClient {
    /**
     * Matches an underscore followed by a lowercase letter, so read turns res_status into
     * resStatus; an underscore before a digit is kept.
     */
    private static final Pattern SNAKE = Pattern.compile("_([a-z])");

    @Value("${sf.url}")
    private String url;
    @Value("${sf.client-code}")
    private String clientCode;
    @Value("${sf.checkword}")
    private String checkword;
    @Autowired
    private ObjectMapper objectMapper;

    private final HttpClient http = HttpClient.newHttpClient();

    /**
     * 调用顺丰服务；顺丰返回 ERR 时带回其错误码与信息，否则由 reader 把 Body 下的应答元素读成数据
     */
    @SneakyThrows
    public <T> BaseResponse<T> call(String service, String element, Object dto, Function<List<Element>, T> reader) {
        StringBuilder xml = new StringBuilder("<Request service=\"" + service + "\" lang=\"zh-CN\"><Head>" + clientCode
                + "</Head><Body><" + element);
        // getDeclaredFields leaves out inherited fields, and the JDK does not fix the order it
        // returns them in, so attribute order in the request may vary.
        for (Field field : dto.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(dto);
            if (value != null) {
                // ApplyOrderDto 的 orderId 在顺丰报文中同样叫 orderid
                String name = field.getName().replaceAll("([A-Z])", "_$1").toLowerCase().replace("order_id", "orderid");
                xml.append(' ').append(name).append("=\"").append(escape(value.toString())).append('"');
            }
        }
        String request = xml.append("/></Body></Request>").toString();
        // The receiver recomputes the digest over the exact text sent, as SfExpressStub does,
        // answering 4001 on a mismatch, so the request must not change after this point.
        String verifyCode = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("MD5").digest((request + checkword).getBytes(UTF_8)));
        String form = "xml=" + URLEncoder.encode(request, UTF_8) + "&verifyCode=" + URLEncoder.encode(verifyCode, UTF_8);
        String answer = http.send(HttpRequest.newBuilder(URI.create(url))
                .header("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString(UTF_8)).body();
        Document response = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(answer)));
        if ("ERR".equals(response.getElementsByTagName("Head").item(0).getTextContent())) {
            Element error = (Element) response.getElementsByTagName("ERROR").item(0);
            return new BaseResponse<>(error.getAttribute("code"), error.getTextContent(), null);
        }
        // Success is always reported as code 200 here; whatever SF put in Body is only interpreted
        // by the reader.
        return new BaseResponse<>("200", "成功", reader.apply(children((Element) response.getElementsByTagName("Body").item(0))));
    }

    /** 把应答元素的属性（下划线命名）写入 VO 的同名字段 */
    public <T> T read(Element element, Class<T> type) {
        Map<String, String> values = new HashMap<>();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            // The attribute filter_result is stored under filterResult; every value stays a
            // string, and convertValue maps the map onto the VO's properties by those names.
            values.put(SNAKE.matcher(attribute.getNodeName()).replaceAll(m -> m.group(1).toUpperCase()), attribute.getNodeValue());
        }
        return objectMapper.convertValue(values, type);
    }

    public static List<Element> children(Element parent) {
        List<Element> children = new ArrayList<>();
        // Only element nodes are kept, so whitespace text between elements is skipped.
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                children.add((Element) node);
            }
        }
        return children;
    }

    private static String escape(String value) {
        // Escapes &, < and the double quote, the characters that would start markup or end a
        // double-quoted attribute.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
