/*
 * Carries a balance amount with its title string and two lists of DarenAgentHeadSubjectBean, one
 * under moneyStates and one under subSubjects. Setters keep the caller's list references and
 * getters return the same ones, so nothing is copied and both lists are null until set.
 */
package com.fennotor.bean.profit;

import com.fennotor.bean.daren.DarenAgentHeadSubjectBean;

import java.io.Serializable;
import java.util.List;

/*
 * 个人明细 头部展示实体类
 */
public class ProfitDetailsTopInfoBean implements Serializable {
    private String balanceAmount;
    private String balanceAmountTitle;
    /**
     * It has the same element type as subSubjects, so the list an item sits in is the only thing
     * that separates the two groups.
     */
    private List<DarenAgentHeadSubjectBean> moneyStates;
    private List<DarenAgentHeadSubjectBean> subSubjects;

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getBalanceAmountTitle() {
        return balanceAmountTitle;
    }

    public void setBalanceAmountTitle(String balanceAmountTitle) {
        this.balanceAmountTitle = balanceAmountTitle;
    }

    public List<DarenAgentHeadSubjectBean> getMoneyStates() {
        return moneyStates;
    }

    public void setMoneyStates(List<DarenAgentHeadSubjectBean> moneyStates) {
        this.moneyStates = moneyStates;
    }

    public List<DarenAgentHeadSubjectBean> getSubSubjects() {
        return subSubjects;
    }

    public void setSubSubjects(List<DarenAgentHeadSubjectBean> subSubjects) {
        this.subSubjects = subSubjects;
    }
}
