/*
 * Holds one record of text, int and long fields plus a list of strings, each with a plain getter
 * and setter and no logic between them. Counts appear in two forms, groupCount as an int and
 * joinUserCount as a String, and no method keeps them or the avatar list in step. The list getter
 * returns the stored list itself, so edits made through it change this object.
 */
package com.fennotor.bean.darennew;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field makes copies serialized earlier fail to read back.
 */
public class GroupListBean implements Serializable {

    /**
     * actionGroupTimeInfo, rewardTimeStart and rewardTimeEnd are text, and String.compareTo orders
     * them character by character. Comparing times therefore needs one fixed-width format or
     * parsing first.
     */
    private String actionGroupTimeInfo;
    private int activityId;
    private String activityName;
    private String activityUrl;
    /**
     * groupCount is an int but joinUserCount is a String. Comparing them takes
     * Integer.parseInt(joinUserCount), which throws NumberFormatException on null or on
     * non-numeric text.
     */
    private int groupCount;
    private String groupDiscountMoney;
    /**
     * isEnd is an int, not a boolean, and it reads 0 when unset.
     */
    private int isEnd;
    private String joinUserCount;
    private String money;
    private String rewardName;
    private String rewardRemark;
    private String rewardTimeEnd;
    private String rewardTimeStart;
    private String state;
    private String webShareContact;
    private String webShareImage;
    private String webShareTitle;
    /**
     * xzbGroupPurchaseRewardId is a long while activityId is an int, so values above 2147483647
     * fit only the former.
     */
    private long xzbGroupPurchaseRewardId;
    /**
     * joinUserAvatorList stays null until set. Its size is not checked against joinUserCount or
     * groupCount.
     */
    private List<String> joinUserAvatorList;

    public String getActionGroupTimeInfo() {
        return actionGroupTimeInfo;
    }

    public void setActionGroupTimeInfo(String actionGroupTimeInfo) {
        this.actionGroupTimeInfo = actionGroupTimeInfo;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public String getGroupDiscountMoney() {
        return groupDiscountMoney;
    }

    public void setGroupDiscountMoney(String groupDiscountMoney) {
        this.groupDiscountMoney = groupDiscountMoney;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public String getJoinUserCount() {
        return joinUserCount;
    }

    public void setJoinUserCount(String joinUserCount) {
        this.joinUserCount = joinUserCount;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getRewardRemark() {
        return rewardRemark;
    }

    public void setRewardRemark(String rewardRemark) {
        this.rewardRemark = rewardRemark;
    }

    public String getRewardTimeEnd() {
        return rewardTimeEnd;
    }

    public void setRewardTimeEnd(String rewardTimeEnd) {
        this.rewardTimeEnd = rewardTimeEnd;
    }

    public String getRewardTimeStart() {
        return rewardTimeStart;
    }

    public void setRewardTimeStart(String rewardTimeStart) {
        this.rewardTimeStart = rewardTimeStart;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getWebShareContact() {
        return webShareContact;
    }

    public void setWebShareContact(String webShareContact) {
        this.webShareContact = webShareContact;
    }

    public String getWebShareImage() {
        return webShareImage;
    }

    public void setWebShareImage(String webShareImage) {
        this.webShareImage = webShareImage;
    }

    public String getWebShareTitle() {
        return webShareTitle;
    }

    public void setWebShareTitle(String webShareTitle) {
        this.webShareTitle = webShareTitle;
    }

    public long getXzbGroupPurchaseRewardId() {
        return xzbGroupPurchaseRewardId;
    }

    public void setXzbGroupPurchaseRewardId(long xzbGroupPurchaseRewardId) {
        this.xzbGroupPurchaseRewardId = xzbGroupPurchaseRewardId;
    }

    public List<String> getJoinUserAvatorList() {
        return joinUserAvatorList;
    }

    public void setJoinUserAvatorList(List<String> joinUserAvatorList) {
        this.joinUserAvatorList = joinUserAvatorList;
    }
}
