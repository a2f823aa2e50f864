/*
 * Holds a nested tree of plain values under one root object with four sections: a bonus summary
 * that holds current and target pairs, a sales detail block with a list of rows, a yearly block
 * with dated rows, and a chart block with two dated series. None of the classes contains logic or
 * validation. Each getter returns its field as stored, and each setter replaces it, so data flows
 * in only through setters and comes out unchanged through getters. Every section and list stays
 * null until something sets it. Every class in the tree implements Serializable, so an instance
 * can be written out whole with standard Java serialization, provided the List objects placed in
 * it are serializable themselves.
 */
package com.fennotor.bean.darennew;

import java.io.Serializable;
import java.util.List;

/**
 * None of these classes declares a serialVersionUID, so Java derives one from each class's
 * structure. Adding, removing or renaming a field or a non-private accessor changes that value,
 * and instances serialized before the change can then no longer be read back into the class.
 */
public class TeamIncomeQuotaBean implements Serializable {

    /**
     * The four sections are independent and none is created automatically, so a new instance
     * returns null from all four getters. They are held by reference: changing an object obtained
     * from getTeamBonus also changes what this root holds.
     */
    private TeamBonusBean teamBonus;
    private TeamSalesDetailBean teamSalesDetail;
    private YearDataBean yearData;
    private LineChartBean lineChart;

    public TeamBonusBean getTeamBonus() {
        return teamBonus;
    }

    public void setTeamBonus(TeamBonusBean teamBonus) {
        this.teamBonus = teamBonus;
    }

    public TeamSalesDetailBean getTeamSalesDetail() {
        return teamSalesDetail;
    }

    public void setTeamSalesDetail(TeamSalesDetailBean teamSalesDetail) {
        this.teamSalesDetail = teamSalesDetail;
    }

    public YearDataBean getYearData() {
        return yearData;
    }

    public void setYearData(YearDataBean yearData) {
        this.yearData = yearData;
    }

    public LineChartBean getLineChart() {
        return lineChart;
    }

    public void setLineChart(LineChartBean lineChart) {
        this.lineChart = lineChart;
    }

    /**
     * Mixes one int field with String fields, so unset values read differently. For example, a new
     * TeamBonusBean returns 0 from getExpertCount but null from getTeamCount and every other
     * String getter.
     */
    public static class TeamBonusBean implements Serializable {

        private String hint;
        private CurrentBean current;
        /**
         * Held as text. Nothing here checks that it parses as a number or lies in any range, so a
         * reader must handle values that do not parse, and null.
         */
        private String ratio;
        private TargetBean target;
        /**
         * Text, even though expertCount beside it is an int, so comparing or adding the two first
         * needs an explicit parse of teamCount.
         */
        private String teamCount;
        /**
         * The only primitive in this section. A stored 0 cannot be told apart from a value that
         * was never set.
         */
        private int expertCount;
        /**
         * The four toMonth figures are separate strings with no relation enforced between them.
         * Setting one never updates the others, so keeping them consistent is up to whoever fills
         * the bean.
         */
        private String toMonthCommission;
        private String toMonthForecastBonus;
        private String toMonthTeamBonus;
        private String toMonthShareAmount;
        private String teamName;
        private String subTitle;

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public CurrentBean getCurrent() {
            return current;
        }

        public void setCurrent(CurrentBean current) {
            this.current = current;
        }

        /**
         * Returns the primitive directly, so callers need no null check here, unlike with the
         * String getters of this class.
         */
        public int getExpertCount() {
            return expertCount;
        }

        public void setExpertCount(int expertCount) {
            this.expertCount = expertCount;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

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

        public String getTeamCount() {
            return teamCount;
        }

        public void setTeamCount(String teamCount) {
            this.teamCount = teamCount;
        }

        public String getToMonthCommission() {
            return toMonthCommission;
        }

        public void setToMonthCommission(String toMonthCommission) {
            this.toMonthCommission = toMonthCommission;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getToMonthTeamBonus() {
            return toMonthTeamBonus;
        }

        public void setToMonthTeamBonus(String toMonthTeamBonus) {
            this.toMonthTeamBonus = toMonthTeamBonus;
        }

        public String getToMonthForecastBonus() {
            return toMonthForecastBonus;
        }

        public void setToMonthForecastBonus(String toMonthForecastBonus) {
            this.toMonthForecastBonus = toMonthForecastBonus;
        }

        public String getToMonthShareAmount() {
            return toMonthShareAmount;
        }

        public void setToMonthShareAmount(String toMonthShareAmount) {
            this.toMonthShareAmount = toMonthShareAmount;
        }

        /**
         * Pairs an interval string with a value string. It has exactly the same shape as
         * TargetBean but is a separate type, so an instance of one cannot be passed where the
         * other is expected.
         */
        public static class CurrentBean implements Serializable {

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
         * Declares the same two fields as CurrentBean. Any helper meant to handle both must accept
         * each type separately or work only through their getters.
         */
        public static class TargetBean implements Serializable {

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
    }

    /**
     * The detail list is stored exactly as given. It may therefore be null, empty or hold null
     * entries, and readers must check before iterating.
     */
    public static class TeamSalesDetailBean implements Serializable {

        private String monthToDay;
        private String title;
        /**
         * The field is spelled subTile, and its accessors are getSubTile and setSubTile. Renaming
         * it changes the accessor names that callers depend on.
         */
        private String subTile;
        private List<DetailItemListBean> detailItemList;

        public String getMonthToDay() {
            return monthToDay;
        }

        public void setMonthToDay(String monthToDay) {
            this.monthToDay = monthToDay;
        }

        public String getSubTile() {
            return subTile;
        }

        public void setSubTile(String subTile) {
            this.subTile = subTile;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the live list, not a copy. Adding or removing entries through the returned
         * reference alters this bean directly.
         */
        public List<DetailItemListBean> getDetailItemList() {
            return detailItemList;
        }

        public void setDetailItemList(List<DetailItemListBean> detailItemList) {
            this.detailItemList = detailItemList;
        }

        /**
         * Both values of this row are text, so totalSales must be parsed before any arithmetic and
         * is null if never set.
         */
        public static class DetailItemListBean implements Serializable {

            private String totalName;
            private String totalSales;

            public String getTotalName() {
                return totalName;
            }

            public void setTotalName(String totalName) {
                this.totalName = totalName;
            }

            public String getTotalSales() {
                return totalSales;
            }

            public void setTotalSales(String totalSales) {
                this.totalSales = totalSales;
            }
        }
    }

    /**
     * Declares the same fields as TotalIncomeQuotaBean.YearDataBean, but the two are distinct
     * types, as are their nested DataItemsBean classes. A value from one cannot be assigned to the
     * other without copying field by field.
     */
    public static class YearDataBean implements Serializable {

        private String ruleText;
        private String subTile;
        private String subTile2;
        /**
         * toMonthAmount and toYearAmount are stored on their own. Nothing here derives them from
         * the dataItems rows, so if they must agree with those rows, the caller has to set them
         * together.
         */
        private String toMonthAmount;
        private String toMonthBonus;
        private String toYearAmount;
        private List<DataItemsBean> dataItems;

        public String getToYearAmount() {
            return toYearAmount;
        }

        public void setToYearAmount(String toYearAmount) {
            this.toYearAmount = toYearAmount;
        }

        public String getRuleText() {
            return ruleText;
        }

        public void setRuleText(String ruleText) {
            this.ruleText = ruleText;
        }

        public String getSubTile() {
            return subTile;
        }

        public void setSubTile(String subTile) {
            this.subTile = subTile;
        }

        public String getSubTile2() {
            return subTile2;
        }

        public void setSubTile2(String subTile2) {
            this.subTile2 = subTile2;
        }

        public String getToMonthAmount() {
            return toMonthAmount;
        }

        public void setToMonthAmount(String toMonthAmount) {
            this.toMonthAmount = toMonthAmount;
        }

        public String getToMonthBonus() {
            return toMonthBonus;
        }

        public void setToMonthBonus(String toMonthBonus) {
            this.toMonthBonus = toMonthBonus;
        }

        /**
         * Returns the stored list reference itself, or null until setDataItems is called.
         */
        public List<DataItemsBean> getDataItems() {
            return dataItems;
        }

        public void setDataItems(List<DataItemsBean> dataItems) {
            this.dataItems = dataItems;
        }

        /**
         * Has the same three fields as PersonChartBean and TeamChartBean, yet each is its own
         * class. Rows cannot be moved between these lists without copying amount, bonus and date
         * across.
         */
        public static class DataItemsBean implements Serializable {

            private String amount;
            private String bonus;
            private String date;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getBonus() {
                return bonus;
            }

            public void setBonus(String bonus) {
                this.bonus = bonus;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }

    /**
     * The person and team series are independent lists. Nothing requires them to have the same
     * length or matching dates, so code pairing them by index must check both sizes.
     */
    public static class LineChartBean implements Serializable {

        private String buyTotalSales;
        private String caption;
        private String subTitle;
        /**
         * Shares its name with the root field teamBonus, but here it is a plain String, not a
         * TeamBonusBean. The two hold unrelated values.
         */
        private String teamBonus;
        private String teamRule;
        private String teamShareBonus;
        private String todayBuySales;
        private String todayTeamBonus;
        /**
         * Plain text with no parsing, just like every date-like field in this tree.
         */
        private String yearToMonth;
        private List<PersonChartBean> personChart;
        private List<TeamChartBean> teamChart;

        public String getTeamBonus() {
            return teamBonus;
        }

        public void setTeamBonus(String teamBonus) {
            this.teamBonus = teamBonus;
        }

        public String getBuyTotalSales() {
            return buyTotalSales;
        }

        public void setBuyTotalSales(String buyTotalSales) {
            this.buyTotalSales = buyTotalSales;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getTeamRule() {
            return teamRule;
        }

        public void setTeamRule(String teamRule) {
            this.teamRule = teamRule;
        }

        public String getTeamShareBonus() {
            return teamShareBonus;
        }

        public void setTeamShareBonus(String teamShareBonus) {
            this.teamShareBonus = teamShareBonus;
        }

        public String getTodayBuySales() {
            return todayBuySales;
        }

        public void setTodayBuySales(String todayBuySales) {
            this.todayBuySales = todayBuySales;
        }

        public String getTodayTeamBonus() {
            return todayTeamBonus;
        }

        public void setTodayTeamBonus(String todayTeamBonus) {
            this.todayTeamBonus = todayTeamBonus;
        }

        public String getYearToMonth() {
            return yearToMonth;
        }

        public void setYearToMonth(String yearToMonth) {
            this.yearToMonth = yearToMonth;
        }

        /**
         * Returns the live list held by this bean, or null if never set.
         */
        public List<PersonChartBean> getPersonChart() {
            return personChart;
        }

        public void setPersonChart(List<PersonChartBean> personChart) {
            this.personChart = personChart;
        }

        /**
         * Same behaviour as getPersonChart: the returned list is the stored one, so edits through
         * it show up here.
         */
        public List<TeamChartBean> getTeamChart() {
            return teamChart;
        }

        public void setTeamChart(List<TeamChartBean> teamChart) {
            this.teamChart = teamChart;
        }

        /**
         * The date is plain text that nothing here parses or orders. The series keeps whatever
         * order the list passed to setPersonChart had.
         */
        public static class PersonChartBean implements Serializable {

            private String amount;
            private String bonus;
            private String date;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getBonus() {
                return bonus;
            }

            public void setBonus(String bonus) {
                this.bonus = bonus;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }

        /**
         * Identical in shape to PersonChartBean but a separate type. A List<PersonChartBean>
         * cannot be passed to setTeamChart.
         */
        public static class TeamChartBean implements Serializable {

            private String amount;
            private String bonus;
            private String date;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getBonus() {
                return bonus;
            }

            public void setBonus(String bonus) {
                this.bonus = bonus;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
