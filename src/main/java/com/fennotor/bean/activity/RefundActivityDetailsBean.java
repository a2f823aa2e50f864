/*
 * Read-only detail for one refund: order number, contact phone, status and type codes with a
 * status name, several time strings, activity name, URL, address, pack name, money and refund type
 * text. Every field has only a getter, so values come from deserialization, and missing fields
 * stay 0 or null. Money is a string, so it is shown as received, with no rounding; id is a long.
 */
package com.fennotor.bean.activity;

import java.io.Serializable;

public class RefundActivityDetailsBean implements Serializable {

    private long id;
    private String orderNo;
    private String businessTel;
    /**
     * status holds the numeric code and statusName holds display text; both arrive separately, and
     * neither is derived from the other here.
     */
    private int status;
    private String createTime;
    private String url;
    private String activityName;
    private int type;
    private String activitySeasonTime;
    private String enrolmentCreateTime;
    private String enrolmentEndTime;
    private String address;
    private String packName;
    private String money;
    private String refoundTypeInfo;
    private String statusName;

    public long getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getBusinessTel() {
        return businessTel;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUrl() {
        return url;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getType() {
        return type;
    }

    public String getActivitySeasonTime() {
        return activitySeasonTime;
    }

    public String getEnrolmentCreateTime() {
        return enrolmentCreateTime;
    }

    public String getEnrolmentEndTime() {
        return enrolmentEndTime;
    }

    public String getAddress() {
        return address;
    }

    public String getPackName() {
        return packName;
    }

    public String getMoney() {
        return money;
    }

    public String getRefoundTypeInfo() {
        return refoundTypeInfo;
    }

    public String getStatusName() {
        return statusName;
    }
}
