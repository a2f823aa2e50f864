/*
 * Holds one row of a monthly list as plain strings, filled and read only through paired getters
 * and setters with no checks or conversion. Every value, including counts, ratios and money, is
 * kept as text, so any arithmetic or sorting must parse it first. Implementing Serializable lets a
 * row be passed whole, for example inside an Android Bundle.
 */
package com.fennotor.bean.platinum;

import java.io.Serializable;

/*
*描述  铂金师傅->------------- 铂金--铂金钻石月度列表
*/
public class PlatinumMonthListBean implements Serializable {

    /**
     * Text, not a number: nothing here parses or validates it, and a null stays null until a
     * caller checks.
     */
    private String commissionRatio; //提成比例
    private String goldCount; //黄金师父数量
    private String month; //月份
    private String monthDesc; //月份描述
    private String salesAmount; //销售额
    private String teamBonus; //团队奖励
    private String teamWage; //团队工资

    public String getCommissionRatio() {
        return commissionRatio;
    }

    public void setCommissionRatio(String commissionRatio) {
        this.commissionRatio = commissionRatio;
    }

    public String getGoldCount() {
        return goldCount;
    }

    public void setGoldCount(String goldCount) {
        this.goldCount = goldCount;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMonthDesc() {
        return monthDesc;
    }

    public void setMonthDesc(String monthDesc) {
        this.monthDesc = monthDesc;
    }

    public String getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(String salesAmount) {
        this.salesAmount = salesAmount;
    }

    public String getTeamBonus() {
        return teamBonus;
    }

    public void setTeamBonus(String teamBonus) {
        this.teamBonus = teamBonus;
    }

    public String getTeamWage() {
        return teamWage;
    }

    public void setTeamWage(String teamWage) {
        this.teamWage = teamWage;
    }
}
