/*
 * Holds the detail of a route label print result, with every field kept as a plain string. Lombok
 * @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.eltavel.pojo.vo;

import lombok.Data;

@Data
public class RlsDetail {

    private String proCode;

    private String printFlag;

    private String codingMapping;

    private String destRouteLabel;

    private String limitTypeCode;

    private String sourceCityCode;

    private String sourceDeptCode;

    private String destCityCode;

    private String cargoTypeCode;

    private String checkCode;

    private String destTeamCode;

    private String destDeptCode;

    private String sourceTransferCode;

    private String destTransferCode;

    private String expressTypeCode;

    private String printIcon;

    private String sourceTeamCode;

    private String proName;

    private String destDeptCodeMapping;

    private String xbFlag;

    private String twoDimensionCode;

    private String waybillNo;
}
