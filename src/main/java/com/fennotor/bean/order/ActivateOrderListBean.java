/*
 * Describes one order row for activation: order and project ids, the bundle type and id, the pay
 * time in two forms, the product name and image with its size, the activity type, the activation
 * state and the merchant. Every field has a plain getter and setter with no checks or conversion,
 * so the bean keeps whatever values it is given.
 */
package com.fennotor.bean.order;

import java.io.Serializable;

public class ActivateOrderListBean implements Serializable {

    private long orderId;//订单id
    private String orderNo;//订单编号
    private long projectId;//活动ID
    /**
     * If never set, this int stays 0, which is not one of the listed types, so an unset bean
     * matches none of them.
     */
    private int orderTotalType;//套餐类型：1活动主副卡，2知识库，3服务产品

    //活动订单-活动详情（台词）；知识库-知识产品详情（台词）；服务产品-服务价格（服务产品表中的价格）
    private String money;

    private long totalId;//套餐id
    /**
     * The pay time is held as a long while paySuccessTimeString carries a display form; the two
     * are set separately, and nothing here keeps them in step.
     */
    private long paySuccessTime;//支付成功开售时间
    private String paySuccessTimeString;
    private String totalName;//知识产品名称
    private String totalUrl;//图片URL
    /**
     * Width and height default to 0 when not set, so code that derives an aspect ratio from them
     * must guard against dividing by zero.
     */
    private int totalUrlWidth;//图片宽度
    private int totalUrlHeight;//图片高度
    /**
     * 0 is both the int default and the code for an ordinary course, so a bean whose activity type
     * was never set reads as an ordinary course.
     */
    private int activityType;//活动类型：0 普通课程，1 新手体验，2 家庭课程，3抢购
    /**
     * Here too 0 is the default, so an unset status reads as not activated; the failed state, -2,
     * is the only negative code.
     */
    private int totalActivationStatus;//激活状态(0:未激活，1:激活中，-2激活失败，2:已激活)
    private long businessId;//品牌商户id
    private String businessName;//品牌商户名称

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public int getOrderTotalType() {
        return orderTotalType;
    }

    public void setOrderTotalType(int orderTotalType) {
        this.orderTotalType = orderTotalType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public long getTotalId() {
        return totalId;
    }

    public void setTotalId(long totalId) {
        this.totalId = totalId;
    }

    public long getPaySuccessTime() {
        return paySuccessTime;
    }

    public void setPaySuccessTime(long paySuccessTime) {
        this.paySuccessTime = paySuccessTime;
    }

    public String getPaySuccessTimeString() {
        return paySuccessTimeString;
    }

    public void setPaySuccessTimeString(String paySuccessTimeString) {
        this.paySuccessTimeString = paySuccessTimeString;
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

    public int getTotalUrlWidth() {
        return totalUrlWidth;
    }

    public void setTotalUrlWidth(int totalUrlWidth) {
        this.totalUrlWidth = totalUrlWidth;
    }

    public int getTotalUrlHeight() {
        return totalUrlHeight;
    }

    public void setTotalUrlHeight(int totalUrlHeight) {
        this.totalUrlHeight = totalUrlHeight;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getTotalActivationStatus() {
        return totalActivationStatus;
    }

    public void setTotalActivationStatus(int totalActivationStatus) {
        this.totalActivationStatus = totalActivationStatus;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }
}
