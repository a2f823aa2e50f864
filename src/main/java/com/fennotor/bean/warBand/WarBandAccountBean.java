/*
 * Serializable holder for one account's team bonus figures, exposed only through getter and setter
 * pairs. No method computes, checks or converts anything, so each getter returns exactly what its
 * setter last stored. Object fields stay null until set.
 */
package com.fennotor.bean.warBand;

import java.io.Serializable;

/**
 * Every money, ratio and count field is a String, so values are kept as text and any arithmetic or
 * sorting needs parsing by the caller. Only status is numeric.
 */
public class WarBandAccountBean implements Serializable {

    // 我的分红
    private String myBonus;

    // 我的分红比例
    private String myBonusRatio;

    // 我的分红总金额
    private String myShareMoney;

    // 我的战队人数
    private String myTeamPeopleNum;

    // 战队总订单数
    private String orderTotalCount;

    // 其他助手分红
    private String otherBonus;

    // 状态
    private int status;

    // 状态名称
    private String statusName;

    // 团队总分红
    private String teamBonus;

    // 团队总分红金额
    private String teamShareMoney;

    // 团队总销售额
    private String teamTotalSales;
    /**
     * A plain String with no date format enforced here. Whatever text is set is returned
     * unchanged.
     */
    private String createTime;


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMyBonus() {
        return myBonus;
    }

    public void setMyBonus(String myBonus) {
        this.myBonus = myBonus;
    }

    public String getMyBonusRatio() {
        return myBonusRatio;
    }

    public void setMyBonusRatio(String myBonusRatio) {
        this.myBonusRatio = myBonusRatio;
    }

    public String getMyShareMoney() {
        return myShareMoney;
    }

    public void setMyShareMoney(String myShareMoney) {
        this.myShareMoney = myShareMoney;
    }

    public String getMyTeamPeopleNum() {
        return myTeamPeopleNum;
    }

    public void setMyTeamPeopleNum(String myTeamPeopleNum) {
        this.myTeamPeopleNum = myTeamPeopleNum;
    }

    public String getOrderTotalCount() {
        return orderTotalCount;
    }

    public void setOrderTotalCount(String orderTotalCount) {
        this.orderTotalCount = orderTotalCount;
    }

    public String getOtherBonus() {
        return otherBonus;
    }

    public void setOtherBonus(String otherBonus) {
        this.otherBonus = otherBonus;
    }

    /**
     * Returns 0 if setStatus was never called, because int fields default to zero. statusName is
     * stored separately and is never derived from this value, so the two can disagree unless both
     * are set together.
     */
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

    public String getTeamBonus() {
        return teamBonus;
    }

    public void setTeamBonus(String teamBonus) {
        this.teamBonus = teamBonus;
    }

    public String getTeamShareMoney() {
        return teamShareMoney;
    }

    public void setTeamShareMoney(String teamShareMoney) {
        this.teamShareMoney = teamShareMoney;
    }

    public String getTeamTotalSales() {
        return teamTotalSales;
    }

    public void setTeamTotalSales(String teamTotalSales) {
        this.teamTotalSales = teamTotalSales;
    }
}
