/*
 * Holds one earning-tier entry for a goods item as plain serializable values. Money and text
 * fields are strings, and the ids and the type are ints. Getters return what the setters stored,
 * with no checks or conversion.
 */
package com.fennotor.bean.darennew;

import java.io.Serializable;

/**
 * 福利任务、成长任务 赚钱任务点击详情返回的数据
 */
public class WelfareTaskDetailsEarningBean implements Serializable{

    /**
     * makeMoney : 会员价
     * makeMoneyId : 梯子id
     * makeMoneyName : 梯子价格名称
     * makeReason : 达到多少积分/粉丝数量/销售额可解锁此梯子
     * orderMoney : 金额
     * totalId : 商品主键ID
     * totalName : 商品名
     * totalType : 商品类型
     * totalUrl : 商品主图
     */

    private String makeMoney;
    /**
     * makeMoneyId, totalId and totalType are ints, so an unset value reads 0 and can't be told
     * from a stored 0.
     */
    private int makeMoneyId;
    private String makeMoneyName;
    /**
     * The unlock reason is display text, and no threshold is parsed or checked from it.
     */
    private String makeReason;
    /**
     * The order amount, like makeMoney, is text, so any comparison or sum needs parsing by the
     * caller first.
     */
    private String orderMoney;
    private int totalId;
    private String totalName;
    private int totalType;
    /**
     * The main image value is kept as a string with no URL check.
     */
    private String totalUrl;

    public String getMakeMoney() {
        return makeMoney;
    }

    public void setMakeMoney(String makeMoney) {
        this.makeMoney = makeMoney;
    }

    public int getMakeMoneyId() {
        return makeMoneyId;
    }

    public void setMakeMoneyId(int makeMoneyId) {
        this.makeMoneyId = makeMoneyId;
    }

    public String getMakeMoneyName() {
        return makeMoneyName;
    }

    public void setMakeMoneyName(String makeMoneyName) {
        this.makeMoneyName = makeMoneyName;
    }

    public String getMakeReason() {
        return makeReason;
    }

    public void setMakeReason(String makeReason) {
        this.makeReason = makeReason;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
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

    public int getTotalType() {
        return totalType;
    }

    public void setTotalType(int totalType) {
        this.totalType = totalType;
    }

    public String getTotalUrl() {
        return totalUrl;
    }

    public void setTotalUrl(String totalUrl) {
        this.totalUrl = totalUrl;
    }
}
