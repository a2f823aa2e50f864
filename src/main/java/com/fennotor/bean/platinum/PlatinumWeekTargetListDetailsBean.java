/*
 * Holds the fixed figures for one day within a weekly target: a last-week id, member counts, the
 * day's date text and date parameter, today's sales and share amounts, and a set of percentage
 * strings split by tier for today and tomorrow. It is a passive container; none of the percentages
 * are summed or applied to the amounts here, so a sum field does not necessarily equal its parts.
 * Fields are set and read through matching accessors, and the class is Serializable for passing as
 * a whole.
 */
package com.fennotor.bean.platinum;

import java.io.Serializable;

/**
 *描述  铂金 week年度  每周目标 item详情（铂金明天,铂金昨天 固定数据）
 */

public class PlatinumWeekTargetListDetailsBean implements Serializable {

    /**
     * Primitive long; unset reads 0, which is indistinguishable here from a real id of 0.
     */
    private long lastWeekId; //weekid
    /**
     * The counts are strings, so comparing two of them needs parsing first: as text "10" sorts
     * before "9".
     */
    private String teamDaySliverCount;
    private String teamLastWeekGoldPeopleCount;
    private String teamLastWeekPlatinumPeopleCount;
    private String teamToDayDateParam; //时间参数
    private String teamToDayDateString; //日期
    private String teamToDayOrderMoney; //今日销售额
    private String teamToDayPercentageMoney; //今日可分的提成
    private String teamToDaySumBonusPercentage; //提成比例
    /**
     * Four tomorrow percentages, gold, order, platinum and silver, sit beside
     * teamTomorrowSumBonusPercentage; the class never adds them, so the sum field holds only what
     * was set.
     */
    private String teamTomorrowGoldBonusPercentage;
    private String teamTomorrowOrderBonusPercentage;
    private String teamTomorrowPlatinumBonusPercentage;
    private String teamTomorrowSilverBonusPercentage;
    /**
     * Stored text only; with tier values of 1, 2, 3 and 4 this could still hold 10 or anything
     * else, as no check ties them together.
     */
    private String teamTomorrowSumBonusPercentage;


    /**
     * Accessor order differs from field order, but each field still has exactly one getter and one
     * setter, with no side effects.
     */
    public String getTeamToDayDateParam() {
        return teamToDayDateParam;
    }

    public void setTeamToDayDateParam(String teamToDayDateParam) {
        this.teamToDayDateParam = teamToDayDateParam;
    }

    public long getLastWeekId() {
        return lastWeekId;
    }

    public void setLastWeekId(long lastWeekId) {
        this.lastWeekId = lastWeekId;
    }

    public String getTeamDaySliverCount() {
        return teamDaySliverCount;
    }

    public void setTeamDaySliverCount(String teamDaySliverCount) {
        this.teamDaySliverCount = teamDaySliverCount;
    }

    public String getTeamLastWeekGoldPeopleCount() {
        return teamLastWeekGoldPeopleCount;
    }

    public void setTeamLastWeekGoldPeopleCount(String teamLastWeekGoldPeopleCount) {
        this.teamLastWeekGoldPeopleCount = teamLastWeekGoldPeopleCount;
    }

    public String getTeamLastWeekPlatinumPeopleCount() {
        return teamLastWeekPlatinumPeopleCount;
    }

    public void setTeamLastWeekPlatinumPeopleCount(String teamLastWeekPlatinumPeopleCount) {
        this.teamLastWeekPlatinumPeopleCount = teamLastWeekPlatinumPeopleCount;
    }

    public String getTeamToDayDateString() {
        return teamToDayDateString;
    }

    public void setTeamToDayDateString(String teamToDayDateString) {
        this.teamToDayDateString = teamToDayDateString;
    }

    public String getTeamToDayOrderMoney() {
        return teamToDayOrderMoney;
    }

    public void setTeamToDayOrderMoney(String teamToDayOrderMoney) {
        this.teamToDayOrderMoney = teamToDayOrderMoney;
    }

    public String getTeamToDayPercentageMoney() {
        return teamToDayPercentageMoney;
    }

    public void setTeamToDayPercentageMoney(String teamToDayPercentageMoney) {
        this.teamToDayPercentageMoney = teamToDayPercentageMoney;
    }

    public String getTeamToDaySumBonusPercentage() {
        return teamToDaySumBonusPercentage;
    }

    public void setTeamToDaySumBonusPercentage(String teamToDaySumBonusPercentage) {
        this.teamToDaySumBonusPercentage = teamToDaySumBonusPercentage;
    }

    public String getTeamTomorrowGoldBonusPercentage() {
        return teamTomorrowGoldBonusPercentage;
    }

    public void setTeamTomorrowGoldBonusPercentage(String teamTomorrowGoldBonusPercentage) {
        this.teamTomorrowGoldBonusPercentage = teamTomorrowGoldBonusPercentage;
    }

    public String getTeamTomorrowOrderBonusPercentage() {
        return teamTomorrowOrderBonusPercentage;
    }

    public void setTeamTomorrowOrderBonusPercentage(String teamTomorrowOrderBonusPercentage) {
        this.teamTomorrowOrderBonusPercentage = teamTomorrowOrderBonusPercentage;
    }

    public String getTeamTomorrowPlatinumBonusPercentage() {
        return teamTomorrowPlatinumBonusPercentage;
    }

    public void setTeamTomorrowPlatinumBonusPercentage(String teamTomorrowPlatinumBonusPercentage) {
        this.teamTomorrowPlatinumBonusPercentage = teamTomorrowPlatinumBonusPercentage;
    }

    public String getTeamTomorrowSilverBonusPercentage() {
        return teamTomorrowSilverBonusPercentage;
    }

    public void setTeamTomorrowSilverBonusPercentage(String teamTomorrowSilverBonusPercentage) {
        this.teamTomorrowSilverBonusPercentage = teamTomorrowSilverBonusPercentage;
    }

    public String getTeamTomorrowSumBonusPercentage() {
        return teamTomorrowSumBonusPercentage;
    }

    public void setTeamTomorrowSumBonusPercentage(String teamTomorrowSumBonusPercentage) {
        this.teamTomorrowSumBonusPercentage = teamTomorrowSumBonusPercentage;
    }
}
