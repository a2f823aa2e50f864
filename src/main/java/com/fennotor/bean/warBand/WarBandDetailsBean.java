/*
 * Serializable tree of team-detail data. The outer object holds link strings, this month's team
 * totals, a current tier and a target tier (each an interval and value pair), one PersonalBean for
 * the viewing user, and a page of ListBean rows with the counters pageNum, pageSize, total and
 * pages. Each nested class is static and implements Serializable, so the tree serializes as long
 * as its field values and the chosen List implementation do. Nothing is computed or validated:
 * every getter returns what was last set, object fields stay null and int fields stay 0 until set.
 */
package com.fennotor.bean.warBand;

import java.io.Serializable;
import java.util.List;

/**
 * 战队详情对象
 */
public class WarBandDetailsBean implements Serializable {

    // banner地址
    private String bannerUrl;

    // 成长规则
    private String ruleUrl;

    // 实时分红规则
    private String bonusRuleUrl;

    // 专家昵称
    private String expertName;

    // 本月团队销售额
    private String toMonthTeamSales;
    /**
     * The month totals, like toMonthTeamSales, are Strings, so they are carried as received.
     * Summing or comparing them needs parsing first.
     */
    private String toMonthOrderCount;
    private String toMonthTeamBonus;
    /**
     * current, target and personal are nested objects that stay null until set. A chain such as
     * getCurrent().getValue() throws NullPointerException when that part was never filled.
     */
    private CurrentBean current;
    private String ratio;
    private TargetBean target;
    private String hint;
    private PersonalBean personal;
    /**
     * Holds one page of member rows. It is null, not empty, until setList is called, so code
     * iterating it must check for null.
     */
    private List<ListBean> list;

    /**
     * Returns the banner link string as set, or null. No URL parsing or checking happens here, and
     * the same holds for the rule and bonus-rule links below.
     */
    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public String getBonusRuleUrl() {
        return bonusRuleUrl;
    }

    public void setBonusRuleUrl(String bonusRuleUrl) {
        this.bonusRuleUrl = bonusRuleUrl;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getToMonthTeamSales() {
        return toMonthTeamSales;
    }

    public void setToMonthTeamSales(String toMonthTeamSales) {
        this.toMonthTeamSales = toMonthTeamSales;
    }

    public String getToMonthOrderCount() {
        return toMonthOrderCount;
    }

    public void setToMonthOrderCount(String toMonthOrderCount) {
        this.toMonthOrderCount = toMonthOrderCount;
    }

    public String getToMonthTeamBonus() {
        return toMonthTeamBonus;
    }

    public void setToMonthTeamBonus(String toMonthTeamBonus) {
        this.toMonthTeamBonus = toMonthTeamBonus;
    }

    public CurrentBean getCurrent() {
        return current;
    }

    public void setCurrent(CurrentBean current) {
        this.current = current;
    }

    /**
     * ratio is text like the other figures. It is a separate field from the value strings inside
     * current and target, and nothing here keeps them consistent.
     */
    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public TargetBean getTarget() {
        return target;
    }

    public void setTarget(TargetBean target) {
        this.target = target;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public PersonalBean getPersonal() {
        return personal;
    }

    public void setPersonal(PersonalBean personal) {
        this.personal = personal;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    /**
     * The paging counters are declared after their accessors, but that has no effect in Java. They
     * are set independently of list and of each other, so no value is checked against list.size(),
     * and all default to 0.
     */
    private int pageNum;
    private int pageSize;
    private int total;
    private int pages;
    /**
     * An int level that defaults to 0. It is not tied to the current tier object, so updating one
     * does not change the other.
     */
    private int currentLevel;

    /**
     * 预测倍率  -- interval （销售额区间）
     */

    public static class CurrentBean implements Serializable {
        /**
         * The range and its multiplier are both Strings, so they are carried as text without any
         * numeric parsing.
         */
        private String interval;
        private String value;

        public String getInterval() {
            return interval;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Same two-field shape as CurrentBean, but a distinct type. A CurrentBean cannot be passed
     * where a TargetBean is expected, which keeps the two tiers from being swapped by accident.
     */
    public static class TargetBean implements Serializable {
        /**
         * 目标倍率 -- interval （销售额区间）, value （倍率）
         */

        private String interval;
        private String value;

        public String getInterval() {
            return interval;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * 我
     */

    public static class PersonalBean implements Serializable {

        // 专家名称
        private String expertName;
        private String avatar;
        // 本月预期分红金额
        private String toMonthForecastBonus;
        // 我的订单数
        private String orderCount;
        // 合伙人人数
        private String partnerCount;
        // 我的战队人数
        private String teamCount;
        // 战队本月销售额
        private String teamSales;
        // 个人的本月累计销售额
        private String personalSales;

        public String getExpertName() {
            return expertName;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getToMonthForecastBonus() {
            return toMonthForecastBonus;
        }

        public void setToMonthForecastBonus(String toMonthForecastBonus) {
            this.toMonthForecastBonus = toMonthForecastBonus;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public String getTeamCount() {
            return teamCount;
        }

        public void setTeamCount(String teamCount) {
            this.teamCount = teamCount;
        }


        public String getTeamSales() {
            return teamSales;
        }

        public void setTeamSales(String teamSales) {
            this.teamSales = teamSales;
        }

        public String getPersonalSales() {
            return personalSales;
        }

        public void setPersonalSales(String personalSales) {
            this.personalSales = personalSales;
        }

        public String getPartnerCount() {
            return partnerCount;
        }

        public void setPartnerCount(String partnerCount) {
            this.partnerCount = partnerCount;
        }
    }

    /**
     * One row of list. It repeats most PersonalBean fields but has no personalSales and adds
     * contact. The two classes are unrelated types, so a PersonalBean cannot be placed in the
     * list.
     */
    public static class ListBean implements Serializable {
        private String expertName;
        private String avatar;
        // 个人本月预测分红
        private String toMonthForecastBonus;
        private String orderCount;
        private String teamCount;
        private String partnerCount;
        // 下级本月销售额
        private String teamSales;
        private String contact;

        public String getExpertName() {
            return expertName;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getTeamSales() {
            return teamSales;
        }

        public void setTeamSales(String teamSales) {
            this.teamSales = teamSales;
        }

        public String getToMonthForecastBonus() {
            return toMonthForecastBonus;
        }

        public void setToMonthForecastBonus(String toMonthForecastBonus) {
            this.toMonthForecastBonus = toMonthForecastBonus;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public String getTeamCount() {
            return teamCount;
        }

        public void setTeamCount(String teamCount) {
            this.teamCount = teamCount;
        }

        public String getPartnerCount() {
            return partnerCount;
        }

        public void setPartnerCount(String partnerCount) {
            this.partnerCount = partnerCount;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }
    }
}
