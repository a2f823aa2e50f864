/*
 * Mutable carrier of payment and return parameters: return type and source, share data, ids for
 * business, activity, package and trolley, coin and integral rules, and purchase mode codes.
 * Nothing is computed or checked; each setter stores its argument and each getter returns it.
 * Amounts and rules such as unionCoins and integral are held as strings, so any arithmetic on them
 * needs parsing by the caller.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class WalletBean implements Serializable {

    /*  * type:0,  //0:返回上一级;1:企业支付返回企业详情;2:培训机构支付返回机构页面
            * from:"order",//order:订单页面;discountActive:插班生优惠活动
            * share:{},     //分享的数据
            * cdKey:"", //从企业详情返回时候的标记

            */
    private int type;
    private String from;
    /**
     * share is a single string, so any structured share data must be turned into text before it is
     * stored here.
     */
    private String share;
    private String cdKey;

    //插班生优惠活动 标记
    private int fromPage;

    //机构id
    private long businessId;

    //活动id
    private long avtivityId;

    //1表示iOS
    private String checkType;

    //本地判断 位置是否变动
    private long xzbShoppingTrolleyId = -1;

    private long packId;

    private String commissionRule;

    private String unionCoins;

    private String integral;

    private String exchangeRule;

    private String unionCoinsRule;

    //单买码数
    private int packNum;

    //是否是团购售卖
    private int isGroupSales;

    //秒杀类型
    private int secKillType;

    /**
     * Starts at -1 rather than the 0 every other numeric field here defaults to, so an id never
     * set can be told apart from a stored 0.
     */
    public long getXzbShoppingTrolleyId() {
        return xzbShoppingTrolleyId;
    }

    public void setXzbShoppingTrolleyId(long xzbShoppingTrolleyId) {
        this.xzbShoppingTrolleyId = xzbShoppingTrolleyId;
    }

    /**
     * An int code rather than a boolean; the values it takes are not checked here.
     */
    public int getIsGroupSales() {
        return isGroupSales;
    }

    public void setIsGroupSales(int isGroupSales) {
        this.isGroupSales = isGroupSales;
    }

    public int getPackNum() {
        return packNum;
    }

    public void setPackNum(int packNum) {
        this.packNum = packNum;
    }

    public String getUnionCoinsRule() {
        return unionCoinsRule;
    }

    public void setUnionCoinsRule(String unionCoinsRule) {
        this.unionCoinsRule = unionCoinsRule;
    }

    public String getExchangeRule() {
        return exchangeRule;
    }

    public void setExchangeRule(String exchangeRule) {
        this.exchangeRule = exchangeRule;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getUnionCoins() {
        return unionCoins;
    }

    public void setUnionCoins(String unionCoins) {
        this.unionCoins = unionCoins;
    }

    public String getCommissionRule() {
        return commissionRule;
    }

    public void setCommissionRule(String commissionRule) {
        this.commissionRule = commissionRule;
    }

    public long getPackId() {
        return packId;
    }

    public void setPackId(long packId) {
        this.packId = packId;
    }

    /**
     * A String, so it must be compared as text, for example "1".equals(getCheckType()), which also
     * copes with a null value.
     */
    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public long getAvtivityId() {
        return avtivityId;
    }

    public void setAvtivityId(long avtivityId) {
        this.avtivityId = avtivityId;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public int getFromPage() {
        return fromPage;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getCdKey() {
        return cdKey;
    }

    public void setCdKey(String cdKey) {
        this.cdKey = cdKey;
    }

    /**
     * type and from are independent fields; setting one never changes the other.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * secKillType, isGroupSales and fromPage are independent int codes, and no combination of them
     * is checked here.
     */
    public int getSecKillType() {
        return secKillType;
    }

    public void setSecKillType(int secKillType) {
        this.secKillType = secKillType;
    }
}
