/*
 * Binds an XML Request element to an order status push whose every value is a plain String. Times
 * such as lastTime and bookTime are kept as raw text, so no date format is checked here. JAXB
 * reads and writes the fields directly rather than through Lombok's getters.
 */
package com.eltavel.pojo.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;

/**
 * With no declared constructor the class keeps Java's default no-arg one, which JAXB needs to
 * create instances while unmarshalling.
 */
@Data
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Request")
public class OrderStatusPushVO implements Serializable {
    /**
     * A fixed id keeps serialized instances readable while the field layout stays compatible.
     */
    private static final long serialVersionUID = 1454855393293879224L;
    /**
     * 业务订单号。
     */
    @XmlElement(name = "orderNo")
    private String orderNo;

    /**
     * 物流运单号。
     */
    @XmlElement(name = "waybillNo")
    private String waybillNo;

    /**
     * 最后更新时间。
     */
    @XmlElement(name = "lastTime")
    private String lastTime;

    /**
     * 收派员编码。
     */
    @XmlElement(name = "empCode")
    private String empCode;

    /**
     * 订单状态编码。
     */
    @XmlElement(name = "orderStateCode")
    private String orderStateCode;

    /**
     * 网点编码。
     */
    @XmlElement(name = "netCode")
    private String netCode;

    /**
     * 预约取货时间
     */
    @XmlElement(name = "bookTime")
    private String bookTime;

    /**
     * 小件员手机号
     */
    @XmlElement(name = "empPhone")
    private String empPhone;

    /**
     * 订单状态描述
     */
    @XmlElement(name = "orderStateDesc")
    private String orderStateDesc;

    /**
     * 承运商编码
     */
    @XmlElement(name = "carrierCode")
    private String carrierCode;

}
