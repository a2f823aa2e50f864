/*
 * Carries one team's daily figures, last-week counts, the teamTomorrow* bonus percentages and the
 * previous week id as plain getter/setter state with no logic. Amounts, counts, dates and
 * percentages are all Strings passed through untouched, so their format is fixed by whoever fills
 * the bean. Its fields repeat those of PlatinumMonthIncomeListDetailsBean plus a platform reward
 * percentage. The two classes are unrelated types, however, so one cannot be assigned to the
 * other, and a change to one is not picked up by the other.
 */
package com.fennotor.bean.platinum;

import java.io.Serializable;

public class PlatinumDetailsDayTeamBean implements Serializable {
    /**
     * Primitive long, so it reads 0 until setLastWeekId is called, and that 0 cannot be told apart
     * from a real id of 0.
     */
    private long lastWeekId;
    /**
     * 今日累计订单
     */
    private String teamToDayOrderMoney;
    private String teamLastWeekPlatinumPeopleCount;
    private String teamLastWeekGoldPeopleCount;
    /**
     * Counts are Strings here too; null and an empty string both pass through as is, with no "0"
     * default like the one PlatinumMemberListBean gives some of its counts.
     */
    private String teamDaySliverCount;
    /**
     * 今日日期
     */
    private String teamToDayDateString;
    private String teamToDayPercentageMoney;
    /**
     * 今日获得收益累积多少%
     */
    private String teamToDaySumBonusPercentage;

    /**
     * Five separate percentage strings, four parts plus a sum; the class never adds the parts, so
     * with parts "1", "2", "0", "0" the sum field still holds whatever was last set, matching or
     * not.
     */
    private String teamTomorrowOrderBonusPercentage;
    private String teamTomorrowPlatinumBonusPercentage;
    private String teamTomorrowSilverBonusPercentage;
    private String teamTomorrowGoldBonusPercentage;
    private String teamTomorrowSumBonusPercentage;
    //平台奖励
    private String teamTomorrowPlatformRewardPercentage;

    /**
     * The only field this class has beyond PlatinumMonthIncomeListDetailsBean; code copying values
     * between the two must handle it separately.
     */
    public String getTeamTomorrowPlatformRewardPercentage() {
        return teamTomorrowPlatformRewardPercentage;
    }

    public void setTeamTomorrowPlatformRewardPercentage(String teamTomorrowPlatformRewardPercentage) {
        this.teamTomorrowPlatformRewardPercentage = teamTomorrowPlatformRewardPercentage;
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
