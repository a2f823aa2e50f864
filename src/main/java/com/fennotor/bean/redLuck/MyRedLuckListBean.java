/*
 * Holds one red-packet record as six String fields, among them an order number, an order time, a
 * cover URL string and the red-packet money, each with a plain getter and setter. No field is
 * parsed or validated, so times and money stay as whatever text was set, and unset fields are
 * null.
 */
package com.fennotor.bean.redLuck;

import java.io.Serializable;

public class MyRedLuckListBean implements Serializable {
    private String coverUrl;
    /**
     * This is a String, not a date type, so any formatting or comparison must parse it first.
     */
    private String downOrderTime;
    private String nickName;
    private String orderNo;
    private String redPacketMoney;
    private String totalName;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDownOrderTime() {
        return downOrderTime;
    }

    public void setDownOrderTime(String downOrderTime) {
        this.downOrderTime = downOrderTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRedPacketMoney() {
        return redPacketMoney;
    }

    public void setRedPacketMoney(String redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public String getTotalName() {
        return totalName;
    }

    public void setTotalName(String totalName) {
        this.totalName = totalName;
    }
}
