/*
 * Summarises an expert's figures: the daily task reward in points and in money, the team head
 * count overall and for the current month, and earnings for this month and in total. All six
 * values are strings with pass-through accessors. Any arithmetic or ordering needs parsing first,
 * and nothing here checks that the values agree with each other.
 */
package com.fennotor.bean.daren;

import java.io.Serializable;

public class ExpertCollectBean implements Serializable {
    private String dailyTaskRewardExp;//积分
    private String dailyTaskRewardMoney;//佣金
    private String teamAllPeopleCount;//总
    /**
     * The monthly head count is stored separately from teamAllPeopleCount. No code keeps it at or
     * below the overall total.
     */
    private String teamAllPeopleCountCurrentMonth;//本月
    /**
     * The same applies to the two earnings fields: toMonthTotalEarnings is not derived from
     * totalEarnings or checked against it.
     */
    private String toMonthTotalEarnings;//本月
    private String totalEarnings;//总计

    public String getDailyTaskRewardExp() {
        return dailyTaskRewardExp;
    }

    public void setDailyTaskRewardExp(String dailyTaskRewardExp) {
        this.dailyTaskRewardExp = dailyTaskRewardExp;
    }

    public String getDailyTaskRewardMoney() {
        return dailyTaskRewardMoney;
    }

    public void setDailyTaskRewardMoney(String dailyTaskRewardMoney) {
        this.dailyTaskRewardMoney = dailyTaskRewardMoney;
    }

    public String getTeamAllPeopleCount() {
        return teamAllPeopleCount;
    }

    public void setTeamAllPeopleCount(String teamAllPeopleCount) {
        this.teamAllPeopleCount = teamAllPeopleCount;
    }

    public String getTeamAllPeopleCountCurrentMonth() {
        return teamAllPeopleCountCurrentMonth;
    }

    public void setTeamAllPeopleCountCurrentMonth(String teamAllPeopleCountCurrentMonth) {
        this.teamAllPeopleCountCurrentMonth = teamAllPeopleCountCurrentMonth;
    }

    public String getToMonthTotalEarnings() {
        return toMonthTotalEarnings;
    }

    public void setToMonthTotalEarnings(String toMonthTotalEarnings) {
        this.toMonthTotalEarnings = toMonthTotalEarnings;
    }

    public String getTotalEarnings() {
        return totalEarnings;
    }

    public void setTotalEarnings(String totalEarnings) {
        this.totalEarnings = totalEarnings;
    }
}
