/*
 * Holds one dated row of a team's sales flow: the sold, paid and refunded amounts plus a
 * percentage, all as strings set and read through plain accessors. Nothing here relates the three
 * amounts, so sold minus refund is not checked against paid, and the percentage is not applied to
 * any amount.
 */
package com.fennotor.bean.platinum;

import java.io.Serializable;

/*
 *描述  铂金额->明天->----------- 铂金 售出明天团队 (横向流水)
 */

public class PlatinumSalesDetailsBean implements Serializable {

    private String teamToDayDateString; //时间
    private String teamToDayOrderMoney; //售出金额
    private String teamToDayOrderPayMoney; //实际支付金额
    private String teamToDayOrderRefundMoney; //实际退款金额
    /**
     * Kept as text exactly as set; any percent sign or scaling must be handled by whoever displays
     * or multiplies it.
     */
    private String teamTomorrowOrderBonusPercentage; //比例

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

    public String getTeamToDayOrderPayMoney() {
        return teamToDayOrderPayMoney;
    }

    public void setTeamToDayOrderPayMoney(String teamToDayOrderPayMoney) {
        this.teamToDayOrderPayMoney = teamToDayOrderPayMoney;
    }

    public String getTeamToDayOrderRefundMoney() {
        return teamToDayOrderRefundMoney;
    }

    public void setTeamToDayOrderRefundMoney(String teamToDayOrderRefundMoney) {
        this.teamToDayOrderRefundMoney = teamToDayOrderRefundMoney;
    }

    public String getTeamTomorrowOrderBonusPercentage() {
        return teamTomorrowOrderBonusPercentage;
    }

    public void setTeamTomorrowOrderBonusPercentage(String teamTomorrowOrderBonusPercentage) {
        this.teamTomorrowOrderBonusPercentage = teamTomorrowOrderBonusPercentage;
    }
}
