/*
 * Carries one month's pay breakdown: several amount fields, a matching text rule for five of them,
 * and a list of sub-team rows held in the nested SubTeamListBean. All values are plain strings
 * moved through getters and setters with no computation, so totalAmount is not derived from the
 * parts here and nothing checks that they add up. The outer object and each nested row are
 * Serializable, so the whole breakdown, list included, can be serialized together as long as the
 * list instance itself is serializable.
 */
package com.fennotor.bean.platinum;

import java.io.Serializable;
import java.util.List;

/*
*描述  铂金师傅->------------- 铂金月度工资
*/
public class PlatinumMonthSalaryBean implements Serializable {

    private String commissionRatio; //提成比例
    /**
     * Each bonus amount pairs by name with a ...Rule field further down; the pairing is by naming
     * only, and nothing in the class links them.
     */
    private String goldBonus;
    private String goldCount;
    private String month;
    private String monthDesc;
    private String platformBonus;
    private String salesAmount;
    private String salesCommission; //自销 提成
    private String salesExtraBonus; //额外奖励
    private String teamBonus;
    /**
     * Held as received and never recomputed from the bonus fields above, so a caller that shows
     * both may see different sums if the incoming values disagree.
     */
    private String totalAmount;

    /**
     * Rule texts are independent of the values they sit beside; setting a bonus never updates its
     * rule, and either can be null on its own.
     */
    private String goldBonusRule; //计算规则
    private String platformBonusRule;
    private String salesCommissionRule;
    private String salesExtraBonusRule;
    private String teamBonusRule;

    /**
     * Null until set; the getter hands back this same list reference, so a caller that edits the
     * returned list changes this object's contents.
     */
    private List<SubTeamListBean> subTeamList;


    public String getCommissionRatio() {
        return commissionRatio;
    }

    public void setCommissionRatio(String commissionRatio) {
        this.commissionRatio = commissionRatio;
    }

    public String getGoldBonusRule() {
        return goldBonusRule;
    }

    public void setGoldBonusRule(String goldBonusRule) {
        this.goldBonusRule = goldBonusRule;
    }

    public String getPlatformBonusRule() {
        return platformBonusRule;
    }

    public void setPlatformBonusRule(String platformBonusRule) {
        this.platformBonusRule = platformBonusRule;
    }

    public String getSalesCommissionRule() {
        return salesCommissionRule;
    }

    public void setSalesCommissionRule(String salesCommissionRule) {
        this.salesCommissionRule = salesCommissionRule;
    }

    public String getSalesExtraBonusRule() {
        return salesExtraBonusRule;
    }

    public void setSalesExtraBonusRule(String salesExtraBonusRule) {
        this.salesExtraBonusRule = salesExtraBonusRule;
    }

    public String getTeamBonusRule() {
        return teamBonusRule;
    }

    public void setTeamBonusRule(String teamBonusRule) {
        this.teamBonusRule = teamBonusRule;
    }

    public String getGoldBonus() {
        return goldBonus;
    }

    public void setGoldBonus(String goldBonus) {
        this.goldBonus = goldBonus;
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

    public String getPlatformBonus() {
        return platformBonus;
    }

    public void setPlatformBonus(String platformBonus) {
        this.platformBonus = platformBonus;
    }

    public String getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(String salesAmount) {
        this.salesAmount = salesAmount;
    }

    public String getSalesCommission() {
        return salesCommission;
    }

    public void setSalesCommission(String salesCommission) {
        this.salesCommission = salesCommission;
    }

    public String getSalesExtraBonus() {
        return salesExtraBonus;
    }

    public void setSalesExtraBonus(String salesExtraBonus) {
        this.salesExtraBonus = salesExtraBonus;
    }

    public String getTeamBonus() {
        return teamBonus;
    }

    public void setTeamBonus(String teamBonus) {
        this.teamBonus = teamBonus;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<SubTeamListBean> getSubTeamList() {
        return subTeamList;
    }

    /**
     * Stores the reference as given, without copying, so later changes to the caller's list show
     * up here too.
     */
    public void setSubTeamList(List<SubTeamListBean> subTeamList) {
        this.subTeamList = subTeamList;
    }

    /**
     * One sub-team's share for a month; a list of these hangs off the outer bean, and it must stay
     * Serializable or serializing the outer object fails once the list holds an element.
     */
    public static class SubTeamListBean implements Serializable {
        private String amountRatio; //下属团队销售占比
        private String bonus; //奖励
        private String month; //月份
        private String setUpDate; //日期
        /**
         * A primitive long, so an unset id reads as 0 rather than null; callers cannot tell a
         * missing id from a real id of 0 by this field alone.
         */
        private long teamId;
        private String teamName;
        private String totalAmount; //下属团队金额

        public String getAmountRatio() {
            return amountRatio;
        }

        public void setAmountRatio(String amountRatio) {
            this.amountRatio = amountRatio;
        }

        public String getBonus() {
            return bonus;
        }

        public void setBonus(String bonus) {
            this.bonus = bonus;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getSetUpDate() {
            return setUpDate;
        }

        public void setSetUpDate(String setUpDate) {
            this.setUpDate = setUpDate;
        }

        public long getTeamId() {
            return teamId;
        }

        public void setTeamId(long teamId) {
            this.teamId = teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
