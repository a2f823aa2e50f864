/*
 * Holds the details of one after-sales request for an order: the request's reason, explanation and
 * images, its status, the reply, timestamps, and the order's price, name, number and image. The
 * block comment lists each field with a sample value. The fields shown there as {} are typed
 * Object here, so they accept any value, and a reader must check the runtime type before casting.
 * All access goes through plain getter and setter pairs with no validation.
 */
package com.fennotor.bean.order;

import com.fennotor.base.library.model.IModel;

public class ApplyServiceDetailsBean implements IModel {

    /**
     * customerServiceId : 0
     * orderId : 0
     * businessId : {}
     * totalId : {}
     * totalType : {}
     * serviceReason : string
     * serviceExplain : string
     * serviceImages : string
     * serviceStatus : 0
     * replyExplain : string
     * replyUser : {}
     * replyTime : {}
     * replyTimeString : {}
     * createTime : 0
     * createTimeString : string
     * freightPrice : string
     * price : string
     * totalName : string
     * orderNo : string
     * totalUrl : string
     */

    private long customerServiceId;
    private long orderId;
    /**
     * This field is Object-typed, like totalId, totalType, replyUser, replyTime and
     * replyTimeString. Its getter returns whatever was stored, possibly null, so a cast such as
     * (Long) getBusinessId() throws ClassCastException if a different number type was stored.
     */
    private Object businessId;
    private Object totalId;
    private Object totalType;
    private String serviceReason;
    private String serviceExplain;
    /**
     * This is a single String, so several images have to be packed into it by whoever sets it;
     * this bean does no splitting.
     */
    private String serviceImages;
    /**
     * This defaults to 0 when not set, the same value the sample in the block comment shows.
     */
    private int serviceStatus;
    private String replyExplain;
    private Object replyUser;
    /**
     * replyTime is an Object while createTime is a long, so the two times cannot be compared
     * without first checking and converting replyTime.
     */
    private Object replyTime;
    private Object replyTimeString;
    /**
     * This is held as a long next to createTimeString; the two are independent fields, and setting
     * one does not update the other.
     */
    private long createTime;
    private String createTimeString;
    /**
     * Prices are strings, so any arithmetic on them needs parsing first, and a null or non-numeric
     * value will fail that parse.
     */
    private String freightPrice;
    private String price;
    private String totalName;
    private String orderNo;
    private String totalUrl;

    public long getCustomerServiceId() {
        return customerServiceId;
    }

    public void setCustomerServiceId(long customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public Object getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Object businessId) {
        this.businessId = businessId;
    }

    public Object getTotalId() {
        return totalId;
    }

    public void setTotalId(Object totalId) {
        this.totalId = totalId;
    }

    public Object getTotalType() {
        return totalType;
    }

    public void setTotalType(Object totalType) {
        this.totalType = totalType;
    }

    public String getServiceReason() {
        return serviceReason;
    }

    public void setServiceReason(String serviceReason) {
        this.serviceReason = serviceReason;
    }

    public String getServiceExplain() {
        return serviceExplain;
    }

    public void setServiceExplain(String serviceExplain) {
        this.serviceExplain = serviceExplain;
    }

    public String getServiceImages() {
        return serviceImages;
    }

    public void setServiceImages(String serviceImages) {
        this.serviceImages = serviceImages;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getReplyExplain() {
        return replyExplain;
    }

    public void setReplyExplain(String replyExplain) {
        this.replyExplain = replyExplain;
    }

    public Object getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(Object replyUser) {
        this.replyUser = replyUser;
    }

    public Object getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(Object replyTime) {
        this.replyTime = replyTime;
    }

    public Object getReplyTimeString() {
        return replyTimeString;
    }

    public void setReplyTimeString(Object replyTimeString) {
        this.replyTimeString = replyTimeString;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeString() {
        return createTimeString;
    }

    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotalName() {
        return totalName;
    }

    public void setTotalName(String totalName) {
        this.totalName = totalName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTotalUrl() {
        return totalUrl;
    }

    public void setTotalUrl(String totalUrl) {
        this.totalUrl = totalUrl;
    }
}
