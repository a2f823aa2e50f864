/*
 * Holds one row of an order or activation-code list as a plain serializable record. Every private
 * field is set and read only through its own setter and getter, except fromPageType, which is a
 * public field read and written directly. The class does no computation, validation or formatting
 * of its own. So raw and display pairs such as paySuccessTime and paySuccessTimeString stay in
 * step only if whoever fills the bean sets both. Implementing Serializable lets an instance be
 * passed whole through Java serialization.
 */
package com.fennotor.bean.order;

import java.io.Serializable;

public class VerficationListBean implements Serializable {
    /**
     * Starts at -1 rather than 0, so a bean whose setOrderId was never called reads back -1, while
     * every other numeric field here defaults to 0.
     */
    private long orderId = -1;

    /**
     * 订单号（前端显示 订单号）
     */
    private String orderNo;

    /**
     * Numeric id paired with businessName; the two are set independently and nothing here checks
     * that they belong together.
     */
    private long businessId;
    /**
     * 商家名字（前端显示）
     */
    private String businessName;
    /**
     * 项目ID(跳转到项目详情)
     */
    private long projectId;
    /**
     * 项目名字（前端显示）
     */
    private String projectName;
    /**
     * 活动Packlist档位ID
     */
    private long packId;
    /**
     * packlist档位名字（前端显示）
     */
    private String packName;
    /**
     * 会员 体验 删除单融合标识 0会员 1体验 2删除单
     */
    private int orderTotalType;


    /**
     * 会员卡价格
     */
    private String money;
    /**
     * 会员卡姓名
     */
    private String concat;
    /**
     * 会员卡电话
     */
    private String concatTel;

    /**
     * 会员卡id(跳转到会员卡详情)
     */
    private long totalId;
    /**
     * 支付成功时间
     */
    private long paySuccessTime;
    /**
     * 支付成功时间 前端显示
     */
    private String paySuccessTimeString;
    /**
     * 会员卡名字（前端显示）
     */
    private String totalName;

    /**
     * 会员卡小图url
     */
    private String totalUrl;
    /**
     * 会员卡小图宽
     */
    private int totalUrlWidth;
    /**
     * 会员卡小图高
     */
    private int totalUrlHeight;

    /**
     * Stored as a bare int; no constant or check limits it to the two values the note lists, so
     * any int is kept as given.
     */
    private int activityType;//类型（0会员办理，1项目参与）
    private int totalActivationStatus;//会员卡激活总接口字段 1待申请 2审核中 3办理中 4已办理
    /**
     * Kept apart from totalActivationStatus; the class derives neither value from the other.
     */
    private int totalOrderStatus;//会员卡总的订单状态
    /**
     * 审核激活通过时间
     */
    private String auditTime;
    /**
     * 完成激活时间
     */
    private String activationTime;
    /**
     * Sits beside activationTime with no comment of its own; like the other time strings, its
     * setter assigns it exactly as given, with no parsing.
     */
    private String activationTimeString;
    /**
     * 提交激活申请时间
     */
    private String activationApplyTime;

    /**
     * 激活码
     */
    private String activationCode;

    /**
     * 拼接出现页面类型 0订单页面 1激活码页面
     */
    public int fromPageType;

    public long getOrderId() {
        return orderId;
    }

    /**
     * Accepts any long, including -1, so an id explicitly set to -1 cannot be told apart from one
     * that was never set.
     */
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

    /**
     * Price is held as a String, so any text the caller sets is returned unchanged; the details
     * bean keeps money as a double instead.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getConcat() {
        return concat;
    }

    public void setConcat(String concat) {
        this.concat = concat;
    }

    public String getConcatTel() {
        return concatTel;
    }

    public void setConcatTel(String concatTel) {
        this.concatTel = concatTel;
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

    /**
     * Setting the numeric time leaves paySuccessTimeString untouched; callers that need both must
     * set both.
     */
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

    /**
     * Width and height are stored as given and never checked against the image at totalUrl; both
     * read 0 when unset.
     */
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

    public int getTotalOrderStatus() {
        return totalOrderStatus;
    }

    public void setTotalOrderStatus(int totalOrderStatus) {
        this.totalOrderStatus = totalOrderStatus;
    }

    /**
     * Declared to return Object, so callers get the stored String back only after a cast; the same
     * holds for getActivationTime.
     */
    public Object getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public Object getActivationTime() {
        return activationTime;
    }

    public void setActivationTime(String activationTime) {
        this.activationTime = activationTime;
    }

    public String getActivationApplyTime() {
        return activationApplyTime;
    }

    public void setActivationApplyTime(String activationApplyTime) {
        this.activationApplyTime = activationApplyTime;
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

    public String getActivationTimeString() {
        return activationTimeString;
    }

    public void setActivationTimeString(String activationTimeString) {
        this.activationTimeString = activationTimeString;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public long getPackId() {
        return packId;
    }

    public void setPackId(long packId) {
        this.packId = packId;
    }
}
