/*
 * Represents one week in a list of weekly targets: the week id, start and end date text, current
 * and target score, a reward amount and a success flag. Every value is stored and returned
 * unchanged; whether a week succeeded is read from isSuccess, not worked out by comparing the two
 * score fields.
 */
package com.fennotor.bean.platinum;

import java.io.Serializable;

/**
 * 描述 铂金额->week --- 每周目标列表
 */
public class PlatinumWeekTargetListBean implements Serializable {

    /**
     * The default 0 counts as failure under the 1-only rule, so a row whose flag was never set
     * shows as not met.
     */
    private int isSuccess; //是否达标  1成功其他失败
    private String monthDateEndString; //结束时间
    private String monthDateStartString; //开始时间
    private String rewardIntegral; //奖励积分
    private String weekCurrentScoreNum; //当周指标 总积分
    /**
     * Primitive long, so a missing week id reads 0.
     */
    private long weekId; //周id
    private String weekTargetScoreNum; //当周指标 总指标

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMonthDateEndString() {
        return monthDateEndString;
    }

    public void setMonthDateEndString(String monthDateEndString) {
        this.monthDateEndString = monthDateEndString;
    }

    public String getMonthDateStartString() {
        return monthDateStartString;
    }

    public void setMonthDateStartString(String monthDateStartString) {
        this.monthDateStartString = monthDateStartString;
    }

    public String getRewardIntegral() {
        return rewardIntegral;
    }

    public void setRewardIntegral(String rewardIntegral) {
        this.rewardIntegral = rewardIntegral;
    }

    public String getWeekCurrentScoreNum() {
        return weekCurrentScoreNum;
    }

    public void setWeekCurrentScoreNum(String weekCurrentScoreNum) {
        this.weekCurrentScoreNum = weekCurrentScoreNum;
    }

    public long getWeekId() {
        return weekId;
    }

    public void setWeekId(long weekId) {
        this.weekId = weekId;
    }

    public String getWeekTargetScoreNum() {
        return weekTargetScoreNum;
    }

    public void setWeekTargetScoreNum(String weekTargetScoreNum) {
        this.weekTargetScoreNum = weekTargetScoreNum;
    }
}
