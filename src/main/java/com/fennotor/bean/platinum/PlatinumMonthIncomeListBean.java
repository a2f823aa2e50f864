/*
 * Adds a month's bonus amount, its grant date text, the month's order amount, start and end date
 * strings and a month id on top of every field inherited from PlatinumMonthIncomeListDetailsBean.
 * The parent already implements Serializable, so listing it again changes nothing. Serializing an
 * instance writes the inherited fields as well.
 */
package com.fennotor.bean.platinum;

import java.io.Serializable;

/**
 * <p>
 * 月返点记录
 * </p>
 */
public class PlatinumMonthIncomeListBean extends PlatinumMonthIncomeListDetailsBean implements Serializable {

    /**
     * Month amounts and dates are Strings, so totals or date order need parsing by the caller;
     * nothing checks that monthDateStartString comes before monthDateEndString.
     */
    private String monthBonusMoney;
    private String monthBonusMoneyGrantDateString;
    private String monthCurrentOrderMoney;
    private String monthDateEndString;
    private String monthDateStartString;
    /**
     * Defaults to 0 when never set.
     */
    private long monthId;

    public String getMonthBonusMoney() {
        return monthBonusMoney;
    }

    public void setMonthBonusMoney(String monthBonusMoney) {
        this.monthBonusMoney = monthBonusMoney;
    }

    public String getMonthBonusMoneyGrantDateString() {
        return monthBonusMoneyGrantDateString;
    }

    public void setMonthBonusMoneyGrantDateString(String monthBonusMoneyGrantDateString) {
        this.monthBonusMoneyGrantDateString = monthBonusMoneyGrantDateString;
    }

    public String getMonthCurrentOrderMoney() {
        return monthCurrentOrderMoney;
    }

    public void setMonthCurrentOrderMoney(String monthCurrentOrderMoney) {
        this.monthCurrentOrderMoney = monthCurrentOrderMoney;
    }

    public String getMonthDateEndString() {
        return monthDateEndString;
    }

    public void setMonthDateEndString(String monthDateEndString) {
        this.monthDateEndString = monthDateEndString;
    }

    public String getMonthDateStartString() {
        return monthDateStartString;
    }

    public void setMonthDateStartString(String monthDateStartString) {
        this.monthDateStartString = monthDateStartString;
    }

    public long getMonthId() {
        return monthId;
    }

    public void setMonthId(long monthId) {
        this.monthId = monthId;
    }
}
