/*
 * Holds one month's profit figures as plain strings: an overall amount, then bonus, personal and
 * team amounts, each with its own title string and its own list of MonthSubjectListBean items.
 * Every field except isOpen goes through a matching getter and setter, and isOpen is a public
 * field assigned directly. No method computes, parses or validates anything, so values stay
 * exactly as set, and unset fields read as null (isOpen as false). Both this class and its nested
 * item type are Serializable, so a month and its lists can be written as one object graph.
 */
package com.fennotor.bean.profit;

import java.io.Serializable;
import java.util.List;

/*
 * 我的分润提成列表
 */
public class MyProfitListBean implements Serializable {
    private String month;
    /**
     * The overall amount is not derived from the bonus, personal or team amounts, so whoever sets
     * them must keep them consistent.
     */
    private String monthAmount;
    private String monthAmountTitle;
    private String monthBonusAmount;
    private String monthBonusAmountTitle;
    /**
     * This is null until setMonthBonusSubjectList is called, so code that iterates it must handle
     * null as well as an empty list.
     */
    private List<MonthSubjectListBean> monthBonusSubjectList;
    /**
     * It has no accessors, unlike the other fields. It defaults to false and, being non-transient,
     * is included when the object is serialized.
     */
    public boolean isOpen;

    /**
     * The personal and team groups mirror the bonus group, with an amount, a title and an item
     * list, each set independently.
     */
    private String monthPersonalAmount;
    private String monthPersonalAmountTitle;
    private List<MonthSubjectListBean> monthPersonalSubjectList;
    private String monthTeamAmount;
    private String monthTeamAmountTitle;
    private List<MonthSubjectListBean> monthTeamSubjectList;

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list are
     * visible in this bean.
     */
    public List<MonthSubjectListBean> getMonthBonusSubjectList() {
        return monthBonusSubjectList;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * also show up here.
     */
    public void setMonthBonusSubjectList(List<MonthSubjectListBean> monthBonusSubjectList) {
        this.monthBonusSubjectList = monthBonusSubjectList;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMonthAmount() {
        return monthAmount;
    }

    public void setMonthAmount(String monthAmount) {
        this.monthAmount = monthAmount;
    }

    public String getMonthAmountTitle() {
        return monthAmountTitle;
    }

    public void setMonthAmountTitle(String monthAmountTitle) {
        this.monthAmountTitle = monthAmountTitle;
    }

    public String getMonthBonusAmount() {
        return monthBonusAmount;
    }

    public void setMonthBonusAmount(String monthBonusAmount) {
        this.monthBonusAmount = monthBonusAmount;
    }

    public String getMonthBonusAmountTitle() {
        return monthBonusAmountTitle;
    }

    public void setMonthBonusAmountTitle(String monthBonusAmountTitle) {
        this.monthBonusAmountTitle = monthBonusAmountTitle;
    }

    public String getMonthPersonalAmount() {
        return monthPersonalAmount;
    }

    public void setMonthPersonalAmount(String monthPersonalAmount) {
        this.monthPersonalAmount = monthPersonalAmount;
    }

    public String getMonthPersonalAmountTitle() {
        return monthPersonalAmountTitle;
    }

    public void setMonthPersonalAmountTitle(String monthPersonalAmountTitle) {
        this.monthPersonalAmountTitle = monthPersonalAmountTitle;
    }

    public String getMonthTeamAmount() {
        return monthTeamAmount;
    }

    public void setMonthTeamAmount(String monthTeamAmount) {
        this.monthTeamAmount = monthTeamAmount;
    }

    public String getMonthTeamAmountTitle() {
        return monthTeamAmountTitle;
    }

    public void setMonthTeamAmountTitle(String monthTeamAmountTitle) {
        this.monthTeamAmountTitle = monthTeamAmountTitle;
    }

    public List<MonthSubjectListBean> getMonthPersonalSubjectList() {
        return monthPersonalSubjectList;
    }

    public void setMonthPersonalSubjectList(List<MonthSubjectListBean> monthPersonalSubjectList) {
        this.monthPersonalSubjectList = monthPersonalSubjectList;
    }

    public List<MonthSubjectListBean> getMonthTeamSubjectList() {
        return monthTeamSubjectList;
    }

    public void setMonthTeamSubjectList(List<MonthSubjectListBean> monthTeamSubjectList) {
        this.monthTeamSubjectList = monthTeamSubjectList;
    }

    /**
     * One item type serves all three lists, so only the list that holds an item tells which group
     * it belongs to. Being static, it can be created without an enclosing MyProfitListBean.
     */
    public static class MonthSubjectListBean implements Serializable {
        private String subjectType;
        private String subjectTips;
        /**
         * This is a single String, not a list, although ProfitDetailsTopInfoBean holds a List
         * under the same name.
         */
        private String subSubjects;
        private String subjectAmount;
        private String subjectDesc;
        private String subjectTitle;

        public String getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(String subjectType) {
            this.subjectType = subjectType;
        }

        public String getSubjectTips() {
            return subjectTips;
        }

        public void setSubjectTips(String subjectTips) {
            this.subjectTips = subjectTips;
        }

        public String getSubSubjects() {
            return subSubjects;
        }

        public void setSubSubjects(String subSubjects) {
            this.subSubjects = subSubjects;
        }

        public String getSubjectAmount() {
            return subjectAmount;
        }

        public void setSubjectAmount(String subjectAmount) {
            this.subjectAmount = subjectAmount;
        }

        public String getSubjectDesc() {
            return subjectDesc;
        }

        public void setSubjectDesc(String subjectDesc) {
            this.subjectDesc = subjectDesc;
        }

        public String getSubjectTitle() {
            return subjectTitle;
        }

        public void setSubjectTitle(String subjectTitle) {
            this.subjectTitle = subjectTitle;
        }
    }
}
