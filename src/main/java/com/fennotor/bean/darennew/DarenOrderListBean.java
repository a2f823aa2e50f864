/*
 * Carries one order-list record as plain fields, each with a getter and setter and no logic
 * between them. Nothing checks or converts input. Strings are stored as given, null included, and
 * int fields read 0 until set, so an unset field looks the same as an explicit 0. Several values
 * sit in pairs, such as buyType with buyTypeString and status with statusName, and setting one
 * member of a pair leaves the other unchanged. Every field is a String or an int, so the whole
 * record can pass through Java serialization.
 */
package com.fennotor.bean.darennew;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that id, and copies serialized before the change then fail to read
 * back.
 */
public class DarenOrderListBean implements Serializable {

    /**
     * commissionInfoHidden is independent of commissionInfo. Setting one never updates the other,
     * so a caller that needs both must set both.
     */
    private String commissionInfoHidden;
    /**
     * codeId and expressId are Strings, so a value such as "007" keeps its leading zeros, which an
     * int field would drop.
     */
    private String codeId;
    private String expressId;

    private String activityPackName;
    /**
     * businessId and the other int fields hold at most 2147483647, and a larger source value does
     * not fit.
     */
    private int businessId;
    private String businessName;
    private String businessTel;
    /**
     * colseTime and invalidTime are ints while downOrderTime is a String, so comparing them
     * requires parsing downOrderTime first.
     */
    private int colseTime;
    private int customerServiceId;
    /**
     * Compared as text with String.compareTo, "9" sorts after "10", so ordering by downOrderTime
     * works only when all values share one fixed-width format.
     */
    private String downOrderTime;
    private int orderId;
    private String buyReduction;
    private String commissionInfo;
    private String buyTypeString;
    private int buyType;
    private int invalidTime;
    /**
     * isCourier, isScore and isSevenDay are ints, not booleans, so any int is accepted. A test
     * like getIsScore() == 1 sees an unset field as 0.
     */
    private int isCourier;
    private int isScore;
    private int isSevenDay;
    /**
     * money and oldMoney are text, like buyReduction, so arithmetic needs parsing first. new
     * BigDecimal("0.10") keeps the exact digits, whereas 0.1 has no exact double form.
     */
    private String money;
    private String oldMoney;
    private String orderNo;
    private int orderType;
    private int reservationStatus;
    private String shareBonus;
    /**
     * setStatus(3) leaves statusName as it was, so a label read from statusName can disagree with
     * status unless both are set together.
     */
    private int status;
    private String statusName;
    private String totalAddress;
    private int totalId;
    private String totalName;
    private String totalUrl;
    private int whetherRefund;
    private String downUserName;

    public String getCommissionInfoHidden() {
        return commissionInfoHidden;
    }

    public void setCommissionInfoHidden(String commissionInfoHidden) {
        this.commissionInfoHidden = commissionInfoHidden;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public String getShareBonus() {
        return shareBonus;
    }

    public void setShareBonus(String shareBonus) {
        this.shareBonus = shareBonus;
    }

    public String getActivityPackName() {
        return activityPackName;
    }

    public void setActivityPackName(String activityPackName) {
        this.activityPackName = activityPackName;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessTel() {
        return businessTel;
    }

    public void setBusinessTel(String businessTel) {
        this.businessTel = businessTel;
    }

    public int getColseTime() {
        return colseTime;
    }

    public void setColseTime(int colseTime) {
        this.colseTime = colseTime;
    }

    public int getCustomerServiceId() {
        return customerServiceId;
    }

    public void setCustomerServiceId(int customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public String getDownOrderTime() {
        return downOrderTime;
    }

    public void setDownOrderTime(String downOrderTime) {
        this.downOrderTime = downOrderTime;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getBuyReduction() {
        return buyReduction;
    }

    public void setBuyReduction(String buyReduction) {
        this.buyReduction = buyReduction;
    }

    public String getCommissionInfo() {
        return commissionInfo;
    }

    public void setCommissionInfo(String commissionInfo) {
        this.commissionInfo = commissionInfo;
    }

    public String getBuyTypeString() {
        return buyTypeString;
    }

    public void setBuyTypeString(String buyTypeString) {
        this.buyTypeString = buyTypeString;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(int invalidTime) {
        this.invalidTime = invalidTime;
    }

    public int getIsCourier() {
        return isCourier;
    }

    public void setIsCourier(int isCourier) {
        this.isCourier = isCourier;
    }

    public int getIsScore() {
        return isScore;
    }

    public void setIsScore(int isScore) {
        this.isScore = isScore;
    }

    public int getIsSevenDay() {
        return isSevenDay;
    }

    public void setIsSevenDay(int isSevenDay) {
        this.isSevenDay = isSevenDay;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOldMoney() {
        return oldMoney;
    }

    public void setOldMoney(String oldMoney) {
        this.oldMoney = oldMoney;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getReservationStatus() {
        return reservationStatus;
    }

    public void setReservationStatus(int reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getTotalAddress() {
        return totalAddress;
    }

    public void setTotalAddress(String totalAddress) {
        this.totalAddress = totalAddress;
    }

    public int getTotalId() {
        return totalId;
    }

    public void setTotalId(int totalId) {
        this.totalId = totalId;
    }

    public String getTotalName() {
        return totalName;
    }

    public void setTotalName(String totalName) {
        this.totalName = totalName;
    }

    public String getTotalUrl() {
        return totalUrl;
    }

    public void setTotalUrl(String totalUrl) {
        this.totalUrl = totalUrl;
    }

    public int getWhetherRefund() {
        return whetherRefund;
    }

    public void setWhetherRefund(int whetherRefund) {
        this.whetherRefund = whetherRefund;
    }

    public String getDownUserName() {
        return downUserName;
    }

    public void setDownUserName(String downUserName) {
        this.downUserName = downUserName;
    }
}
