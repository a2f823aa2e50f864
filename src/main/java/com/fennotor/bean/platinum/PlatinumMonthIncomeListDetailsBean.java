/*
 * Holds a team's daily order amount, daily date and percentage text, last-week platinum and gold
 * counts and the teamTomorrow* bonus percentages. It is the base class of
 * PlatinumMonthIncomeListBean, so every field here also appears on each month record. All members
 * are plain getters and setters that store and return values unchanged, with no defaults, parsing
 * or checks. The field set matches PlatinumDetailsDayTeamBean except for its platform reward
 * percentage, yet the two classes share no type.
 */
package com.fennotor.bean.platinum;

import java.io.Serializable;

/**
 * Fields added here also appear on PlatinumMonthIncomeListBean and in what its default
 * serialization writes, so changing this class changes that subclass too.
 */
public class PlatinumMonthIncomeListDetailsBean implements Serializable {
    /**
     * Primitive long, so it reads 0 until set, on this class and on its subclass.
     */
    private long lastWeekId;
    /**
     * 今日累计订单
     */
    private String teamToDayOrderMoney;
    private String teamLastWeekPlatinumPeopleCount;
    private String teamLastWeekGoldPeopleCount;
    private String teamDaySliverCount;
    /**
     * 今日日期
     */
    private String teamToDayDateString;
    /**
     * Money and percentage values are Strings, so a value like "12.50" keeps its trailing zero,
     * and any rounding is whatever the caller set.
     */
    private String teamToDayPercentageMoney;
    /**
     * 今日获得收益累积多少%
     */
    private String teamToDaySumBonusPercentage;

    /**
     * The sum percentage is stored on its own and not derived from the four part fields, so with
     * parts "1", "2", "3", "4" the sum still reads whatever setTeamTomorrowSumBonusPercentage last
     * received, or null.
     */
    private String teamTomorrowOrderBonusPercentage;
    private String teamTomorrowPlatinumBonusPercentage;
    private String teamTomorrowSilverBonusPercentage;
    private String teamTomorrowGoldBonusPercentage;
    private String teamTomorrowSumBonusPercentage;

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
