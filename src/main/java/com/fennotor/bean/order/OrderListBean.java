/*
 * Holds one row of an order list: order and business ids, names and address, prices, status codes
 * and flags, times, commission text and a list of integer labels. Only status has a setter, so its
 * value can be updated in place while every other field stays as filled.
 */
package com.fennotor.bean.order;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {

    private int orderType;
    private int id;
    private long totalId;
    private int businessId;
    private String businessName;
    private String totalUrl;
    private String totalName;
    private String orderNo;
    /**
     * Prices are strings and are shown as received, so arithmetic needs parsing first.
     */
    private String oldMoney;
    private int orderNum;
    private String activityPackName;
    private String totalAddress;
    private String money;
    private String commissionInfo;
    private String commissionInfoHidden;
    private int status;
    private String codeId;
    private String expressId;
    private int isCourier;
    private String statusName;
    /**
     * A long, so it can carry values past the int range. The unit is not fixed by this class.
     */
    private long invalidTime;
    private int whetherRefund;
    /**
     * These int flags read as 0 when the data omits them.
     */
    private int isScore;
    private String downOrderTime;
    private int isSevenDay;
    private String businessTel;
    /**
     * Holds boxed Integers. The getter returns the list itself, so a caller's changes are seen by
     * every holder of this bean. It is null when absent.
     */
    private List<Integer> orderTypeLabel;

    public int getOrderType() {
        return orderType;
    }

    public int getId() {
        return id;
    }

    public long getTotalId() {
        return totalId;
    }

    public int getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getTotalUrl() {
        return totalUrl;
    }

    public String getTotalName() {
        return totalName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOldMoney() {
        return oldMoney;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getActivityPackName() {
        return activityPackName;
    }

    public String getTotalAddress() {
        return totalAddress;
    }

    public String getMoney() {
        return money;
    }

    public String getCommissionInfo() {
        return commissionInfo;
    }

    public String getCommissionInfoHidden() {
        return commissionInfoHidden;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Updates status alone. statusName has no setter and keeps the text it was filled with.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getExpressId() {
        return expressId;
    }

    public int getIsCourier() {
        return isCourier;
    }

    public String getStatusName() {
        return statusName;
    }

    public long getInvalidTime() {
        return invalidTime;
    }

    public int getWhetherRefund() {
        return whetherRefund;
    }

    public int getIsScore() {
        return isScore;
    }

    public String getDownOrderTime() {
        return downOrderTime;
    }

    public int getIsSevenDay() {
        return isSevenDay;
    }

    public String getBusinessTel() {
        return businessTel;
    }

    public List<Integer> getOrderTypeLabel() {
        return orderTypeLabel;
    }
}
