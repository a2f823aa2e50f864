/*
 * Holds one page of account details: the frozen amount and its title, the income amount and its
 * title, and a PageAccountMoneyListBean<T>. The type parameter T is used only to type that list
 * bean, so whoever creates the page chooses the element type. The accessors store and return
 * values unchanged.
 */
package com.fennotor.bean.daren;

import java.io.Serializable;

public class PageAccountDetailsInfo<T> implements Serializable {
    private String freezeAmount;//冻结金额
    private String freezeTitle;//冻结标题
    private String incomeAmount;//收入金额
    private String incomeTitle;//收入标题
    /**
     * Serializing this bean also serializes moneyList, so the runtime class of moneyList and
     * whatever it holds must be serializable too.
     */
    private PageAccountMoneyListBean<T> moneyList;

    public PageAccountMoneyListBean<T> getMoneyList() {
        return moneyList;
    }

    public void setMoneyList(PageAccountMoneyListBean<T> moneyList) {
        this.moneyList = moneyList;
    }

    public String getFreezeAmount() {
        return freezeAmount;
    }

    public void setFreezeAmount(String freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public String getFreezeTitle() {
        return freezeTitle;
    }

    public void setFreezeTitle(String freezeTitle) {
        this.freezeTitle = freezeTitle;
    }

    public String getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(String incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public String getIncomeTitle() {
        return incomeTitle;
    }

    public void setIncomeTitle(String incomeTitle) {
        this.incomeTitle = incomeTitle;
    }
}
