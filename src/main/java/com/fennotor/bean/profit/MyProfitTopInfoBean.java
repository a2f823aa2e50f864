/*
 * Holds the top-of-page totals for a user's profit: an avatar string, a nickname, and four amounts
 * (overall, bonus, personal, team), each paired with a title string. It is a flat set of String
 * fields with one getter and one setter each, and nothing is computed, checked or defaulted, so
 * unset fields read as null. The four total and title pairs match the overall, bonus, personal and
 * team pairs of MyProfitListBean, but they are stored separately and not summed from them.
 */
package com.fennotor.bean.profit;

import java.io.Serializable;

/*
 * 我的分润头部显示实体类
 */
public class MyProfitTopInfoBean implements Serializable {
    /**
     * Held as a plain String, and nothing here loads or validates it.
     */
    private String avatar;
    private String nickName;
    /**
     * Stored as given and not checked against the bonus, personal and team totals below.
     */
    private String totalAmount;
    private String totalAmountTitle;
    private String totalBonusAmount;
    private String totalBonusAmountTitle;
    private String totalPersonalAmount;
    private String totalPersonalAmountTitle;
    private String totalTeamAmount;
    private String totalTeamAmountTitle;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalAmountTitle() {
        return totalAmountTitle;
    }

    public void setTotalAmountTitle(String totalAmountTitle) {
        this.totalAmountTitle = totalAmountTitle;
    }

    public String getTotalBonusAmount() {
        return totalBonusAmount;
    }

    public void setTotalBonusAmount(String totalBonusAmount) {
        this.totalBonusAmount = totalBonusAmount;
    }

    public String getTotalBonusAmountTitle() {
        return totalBonusAmountTitle;
    }

    public void setTotalBonusAmountTitle(String totalBonusAmountTitle) {
        this.totalBonusAmountTitle = totalBonusAmountTitle;
    }

    public String getTotalPersonalAmount() {
        return totalPersonalAmount;
    }

    public void setTotalPersonalAmount(String totalPersonalAmount) {
        this.totalPersonalAmount = totalPersonalAmount;
    }

    public String getTotalPersonalAmountTitle() {
        return totalPersonalAmountTitle;
    }

    public void setTotalPersonalAmountTitle(String totalPersonalAmountTitle) {
        this.totalPersonalAmountTitle = totalPersonalAmountTitle;
    }

    public String getTotalTeamAmount() {
        return totalTeamAmount;
    }

    public void setTotalTeamAmount(String totalTeamAmount) {
        this.totalTeamAmount = totalTeamAmount;
    }

    public String getTotalTeamAmountTitle() {
        return totalTeamAmountTitle;
    }

    public void setTotalTeamAmountTitle(String totalTeamAmountTitle) {
        this.totalTeamAmountTitle = totalTeamAmountTitle;
    }
}
