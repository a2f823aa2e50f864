/*
 * Holds one team's weekly platinum summary as plain mutable state: a user and week id, two int
 * status flags, and text for counts, percentages, tips, a rule and a background image and colour.
 * Every getter returns its field unchanged and every setter overwrites it, with no validation,
 * parsing or defaulting. A null stays null, and numbers arrive already formatted as text.
 */
package com.fennotor.bean.platinum;

import java.io.Serializable;

public class PlatinumDetailsBean implements Serializable {
    /**
     * Amount kept as a String, so any rounding, currency sign or separator is whatever the setter
     * received; nothing here converts it.
     */
    private String teamMonthPercentageMoney;
    /**
     * Primitive long, so an instance whose setUid was never called reports 0 rather than null.
     */
    private long uid;
    private long weekId;
    private String teamName;

    /**
     * 是否是冻结月份
     */
    private int isMonthFreezes;
    /**
     * 当周是否成功
     */
    private int isWeekSuccess;
    /**
     * The current-week counts, target, team size and next-week percentages are all Strings, so
     * numeric comparison needs parsing at the caller; a plain String compare orders "10" before
     * "9".
     */
    private String teamCurrentWeekPlatinumPeopleCount;
    private String teamCurrentWeekGoldPeopleCount;
    private String teamTargetCurrentNum;
    private String teamPeopleNum;
    /**
     * Default Java serialization writes field names, so renaming this field changes the serialized
     * form, and earlier serialized instances would then not fill it.
     */
    private String backGourdUrl;
    private String backGourdColor;
    /**
     * 下周目标
     */
    private String teamNextWeekPlatinumPercentage;
    private String teamNextWeekGoldPercentage;
    /**
     * Both tip texts are stored apart from the int flags; nothing here ties monthFreezesTips to
     * isMonthFreezes or notSuccessTips to isWeekSuccess, so callers must keep them consistent.
     */
    private String monthFreezesTips;
    private String notSuccessTips;
    //平台规则
    private String platinumTeamRule;

    public String getNotSuccessTips() {
        return notSuccessTips;
    }

    public void setNotSuccessTips(String notSuccessTips) {
        this.notSuccessTips = notSuccessTips;
    }

    public String getMonthFreezesTips() {
        return monthFreezesTips;
    }

    public void setMonthFreezesTips(String monthFreezesTips) {
        this.monthFreezesTips = monthFreezesTips;
    }

    public String getBackGourdColor() {
        return backGourdColor;
    }

    public void setBackGourdColor(String backGourdColor) {
        this.backGourdColor = backGourdColor;
    }

    public String getBackGourdUrl() {
        return backGourdUrl;
    }

    public void setBackGourdUrl(String backGourdUrl) {
        this.backGourdUrl = backGourdUrl;
    }

    /**
     * Returns the raw int; the class gives no meaning to particular values, and a flag never set
     * reads 0.
     */
    public int getIsMonthFreezes() {
        return isMonthFreezes;
    }

    public void setIsMonthFreezes(int isMonthFreezes) {
        this.isMonthFreezes = isMonthFreezes;
    }

    public int getIsWeekSuccess() {
        return isWeekSuccess;
    }

    public void setIsWeekSuccess(int isWeekSuccess) {
        this.isWeekSuccess = isWeekSuccess;
    }

    public String getPlatinumTeamRule() {
        return platinumTeamRule;
    }

    public void setPlatinumTeamRule(String platinumTeamRule) {
        this.platinumTeamRule = platinumTeamRule;
    }

    public String getTeamCurrentWeekGoldPeopleCount() {
        return teamCurrentWeekGoldPeopleCount;
    }

    public void setTeamCurrentWeekGoldPeopleCount(String teamCurrentWeekGoldPeopleCount) {
        this.teamCurrentWeekGoldPeopleCount = teamCurrentWeekGoldPeopleCount;
    }

    public String getTeamCurrentWeekPlatinumPeopleCount() {
        return teamCurrentWeekPlatinumPeopleCount;
    }

    public void setTeamCurrentWeekPlatinumPeopleCount(String teamCurrentWeekPlatinumPeopleCount) {
        this.teamCurrentWeekPlatinumPeopleCount = teamCurrentWeekPlatinumPeopleCount;
    }

    public String getTeamMonthPercentageMoney() {
        return teamMonthPercentageMoney;
    }

    public void setTeamMonthPercentageMoney(String teamMonthPercentageMoney) {
        this.teamMonthPercentageMoney = teamMonthPercentageMoney;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamNextWeekGoldPercentage() {
        return teamNextWeekGoldPercentage;
    }

    public void setTeamNextWeekGoldPercentage(String teamNextWeekGoldPercentage) {
        this.teamNextWeekGoldPercentage = teamNextWeekGoldPercentage;
    }

    public String getTeamNextWeekPlatinumPercentage() {
        return teamNextWeekPlatinumPercentage;
    }

    public void setTeamNextWeekPlatinumPercentage(String teamNextWeekPlatinumPercentage) {
        this.teamNextWeekPlatinumPercentage = teamNextWeekPlatinumPercentage;
    }

    public String getTeamPeopleNum() {
        return teamPeopleNum;
    }

    public void setTeamPeopleNum(String teamPeopleNum) {
        this.teamPeopleNum = teamPeopleNum;
    }

    public String getTeamTargetCurrentNum() {
        return teamTargetCurrentNum;
    }

    public void setTeamTargetCurrentNum(String teamTargetCurrentNum) {
        this.teamTargetCurrentNum = teamTargetCurrentNum;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getWeekId() {
        return weekId;
    }

    public void setWeekId(long weekId) {
        this.weekId = weekId;
    }
}
