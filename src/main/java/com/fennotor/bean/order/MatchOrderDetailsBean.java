/*
 * Holds the details of one order for a match: order number and times, status and its label,
 * prices, business contact, student and parent details, enrolment number, chosen items and prize
 * data. Every field except status has only a getter. The bean is read-only once filled, except
 * that callers can update the status in place.
 */
package com.fennotor.bean.order;

import java.io.Serializable;

public class MatchOrderDetailsBean implements Serializable {

    private long matchId;
    private String businessTel;
    private int prizeId;
    /**
     * Int codes default to 0 when absent from the data, so 0 cannot be told apart from a missing
     * value.
     */
    private int status;
    private int isScore;
    /**
     * A long, unlike the int prizeId, so order ids beyond the int range fit.
     */
    private long id;
    private String imageDownLoadUrl;
    private String businessName;
    private String matchUrl;
    private String matchName;
    private String matchAdd;
    /**
     * Money values are strings, so any total or difference needs parsing. They are shown as
     * received.
     */
    private String money;
    private String oldMoney;
    private String couponMoney;
    private String deductibleMoeny;
    private String closeTime;
    private String statusName;
    private String orderNo;
    private String createTime;
    private String paySuccessTime;
    private String matchGroupName;
    private String studentName;
    private String parentName;
    private String parentPhone;
    /**
     * Holds several item names, while matchItemName below holds one. getMatchItemNames returns the
     * array itself, not a copy.
     */
    private String[] matchItemNames;
    private String enrolmentNo;
    private String prizeTime;
    private String matchItemName;
    private int bookableState;

    public long getMatchId() {
        return matchId;
    }

    public String getBusinessTel() {
        return businessTel;
    }

    public int getPrizeId() {
        return prizeId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes status alone. statusName has no setter and keeps the text it was filled with.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsScore() {
        return isScore;
    }

    public long getId() {
        return id;
    }

    public String getImageDownLoadUrl() {
        return imageDownLoadUrl;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getMatchUrl() {
        return matchUrl;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getMatchAdd() {
        return matchAdd;
    }

    public String getMoney() {
        return money;
    }

    public String getOldMoney() {
        return oldMoney;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getDeductibleMoeny() {
        return deductibleMoeny;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPaySuccessTime() {
        return paySuccessTime;
    }

    public String getMatchGroupName() {
        return matchGroupName;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getParentName() {
        return parentName;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public String[] getMatchItemNames() {
        return matchItemNames;
    }

    public String getEnrolmentNo() {
        return enrolmentNo;
    }

    public String getPrizeTime() {
        return prizeTime;
    }

    public String getMatchItemName() {
        return matchItemName;
    }

    public int getBookableState() {
        return bookableState;
    }
}
