/*
 * Holds one fan's record for an expert: follow status, join type and time, points, level, iron-fan
 * status with its name, title and description, nickname, avatar, masked phone, creation time,
 * order count, commission, sales, team totals and one nested task bean. Each private field has a
 * plain getter/setter pair that stores and returns the value unchanged, with no checks or
 * defaults. Unset object fields therefore read back as null and int fields as 0. The class is
 * Serializable, so the nested IntegralTaskListBean must be serializable too, and it is.
 */
package com.fennotor.bean.daren;

import java.io.Serializable;

public class DarenFansBean implements Serializable {

    /**
     * Because an int defaults to 0, a bean whose isFans was never set reads as "not followed"
     * under the codes listed here.
     */
    private int isFans;//是否关注过该专家 0.未关注过  1.已关注未过期 2.过期
    /**
     * The join type is a String, so compare it with "1", "2" or "3" as strings. Comparing it with
     * the int 1 never matches.
     */
    private String joinType;//加入类型 (1:自然加入 2:裂变加入 3:关注加入)
    private String fansJoinTime;//加入时间
    /**
     * expertIntegral and integral are two separate string point values. Any arithmetic on either
     * one must parse it first, and parsing fails on null or empty text.
     */
    private String expertIntegral;//积分值
    private int expertLevel;//等级
    /**
     * The int state and the text in stateName are set independently. Changing one does not update
     * the other, so callers must keep the pair consistent.
     */
    private int state;//铁粉身份
    private String stateName;//铁粉身份名称
    private String integral;//积分
    private String ironName;//铁粉昵称
    private String ironAvatar;//铁粉头像
    private String createAt;//创建时间
    private int orderCount;//订单数
    private String commission;//佣金
    /**
     * The setter stores the number exactly as given and does no masking. Any masking has to be
     * done before the value reaches this bean.
     */
    private String ironMobile;//手机号(脱敏展示)
    private String stateTitle;
    private String stateDesc;//铁粉描述
    private String wxCode;//专家微信二维码
    /**
     * salesAmount, allTeamShareMoney and allTeamPeopleCount are strings even where they hold
     * counts or money. They need parsing before any sums or comparisons.
     */
    private String salesAmount;
    private String allTeamShareMoney;
    private String allTeamPeopleCount;
    /**
     * This field stays null until setExpertTaskDto is called, so a chained call such as
     * getExpertTaskDto().getTaskName() needs a null check first.
     */
    private IntegralTaskListBean expertTaskDto;

    /**
     * This flag is a public field with no getter or setter, so code reads and writes it directly.
     * It is false until something assigns it.
     */
    public boolean isOpenContent;

    public int getIsFans() {
        return isFans;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    public String getJoinType() {
        return joinType;
    }

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }

    public String getFansJoinTime() {
        return fansJoinTime;
    }

    public void setFansJoinTime(String fansJoinTime) {
        this.fansJoinTime = fansJoinTime;
    }

    public String getExpertIntegral() {
        return expertIntegral;
    }

    public void setExpertIntegral(String expertIntegral) {
        this.expertIntegral = expertIntegral;
    }

    public int getExpertLevel() {
        return expertLevel;
    }

    public void setExpertLevel(int expertLevel) {
        this.expertLevel = expertLevel;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIronName() {
        return ironName;
    }

    public void setIronName(String ironName) {
        this.ironName = ironName;
    }

    public String getIronAvatar() {
        return ironAvatar;
    }

    public void setIronAvatar(String ironAvatar) {
        this.ironAvatar = ironAvatar;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getIronMobile() {
        return ironMobile;
    }

    public void setIronMobile(String ironMobile) {
        this.ironMobile = ironMobile;
    }

    public String getStateTitle() {
        return stateTitle;
    }

    public void setStateTitle(String stateTitle) {
        this.stateTitle = stateTitle;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public String getWxCode() {
        return wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }

    public String getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(String salesAmount) {
        this.salesAmount = salesAmount;
    }

    public IntegralTaskListBean getExpertTaskDto() {
        return expertTaskDto;
    }

    public void setExpertTaskDto(IntegralTaskListBean expertTaskDto) {
        this.expertTaskDto = expertTaskDto;
    }

    public String getAllTeamShareMoney() {
        return allTeamShareMoney;
    }

    public void setAllTeamShareMoney(String allTeamShareMoney) {
        this.allTeamShareMoney = allTeamShareMoney;
    }

    public String getAllTeamPeopleCount() {
        return allTeamPeopleCount;
    }

    public void setAllTeamPeopleCount(String allTeamPeopleCount) {
        this.allTeamPeopleCount = allTeamPeopleCount;
    }
}
