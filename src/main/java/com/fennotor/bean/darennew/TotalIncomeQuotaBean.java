/*
 * Holds a root object with three independent sections: a yearly block with dated rows, a chart
 * block with three dated series, and a root-level list of detail rows. There is no logic. Getters
 * return fields as stored, setters replace them, and each section or list is null until set. Every
 * class implements Serializable, so an instance can be serialized whole when the lists it holds
 * are serializable.
 */
package com.fennotor.bean.darennew;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so Java computes one from each
 * class's structure. Changing fields or non-private accessors makes earlier serialized data
 * unreadable.
 */
public class TotalIncomeQuotaBean implements Serializable {

    private YearDataBean yearData;
    private LineChartBean lineChart;
    /**
     * Unlike TeamIncomeQuotaBean, where the detail list sits inside a section, this list hangs
     * directly off the root. Its element type is a different class with different fields.
     */
    private List<DetailItemListBean> detailItemList;

    public YearDataBean getYearData() {
        return yearData;
    }

    public void setYearData(YearDataBean yearData) {
        this.yearData = yearData;
    }

    public List<DetailItemListBean> getDetailItemList() {
        return detailItemList;
    }

    public void setDetailItemList(List<DetailItemListBean> detailItemList) {
        this.detailItemList = detailItemList;
    }

    public LineChartBean getLineChart() {
        return lineChart;
    }

    public void setLineChart(LineChartBean lineChart) {
        this.lineChart = lineChart;
    }

    /**
     * Declares the same fields as TeamIncomeQuotaBean.YearDataBean but is a distinct type, so
     * values cannot be assigned across the two without copying each field.
     */
    public static class YearDataBean implements Serializable {

        /**
         * The year and month totals are separate strings. Nothing computes them from dataItems, so
         * keeping them consistent is the job of whoever sets them.
         */
        private String toYearAmount;
        private String ruleText;
        private String subTile;
        private String subTile2;
        private String toMonthAmount;
        private String toMonthBonus;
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
         * Returns the live list reference, not a copy, or null before setDataItems is called.
         */
        public List<DataItemsBean> getDataItems() {
            return dataItems;
        }

        public void setDataItems(List<DataItemsBean> dataItems) {
            this.dataItems = dataItems;
        }

        /**
         * One dated row of text values. It matches the fields of the chart series classes below,
         * but it is its own type.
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
     * Mixes String amounts with an int count. A new instance returns null from getBookedAmount and
     * getFreezeAmount but 0 from getOrderCount.
     */
    public static class DetailItemListBean implements Serializable {

        /**
         * bookedAmount and freezeAmount are stored independently. No sum or other relation between
         * them is computed or enforced here.
         */
        private String bookedAmount;
        private String freezeAmount;
        /**
         * As a primitive, a stored 0 cannot be told apart from a count that was never set.
         */
        private int orderCount;
        private String title;

        public String getBookedAmount() {
            return bookedAmount;
        }

        public void setBookedAmount(String bookedAmount) {
            this.bookedAmount = bookedAmount;
        }

        public String getFreezeAmount() {
            return freezeAmount;
        }

        public void setFreezeAmount(String freezeAmount) {
            this.freezeAmount = freezeAmount;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Headline strings plus three series lists. The series are independent, so nothing keeps their
     * lengths or dates aligned, and code that pairs them by index must check each size.
     */
    public static class LineChartBean implements Serializable {

        /**
         * Held as unparsed text. No date or time type is used anywhere in this tree.
         */
        private String today;
        /**
         * The today and toMonth figures are separate strings. Setting a series list never updates
         * them.
         */
        private String toMonthTotalYield;
        private String buySpare;
        private String caption;
        private String shareBonus;
        private String todayBuySpare;
        private String todayShareBonus;
        private String todayTotalYield;
        private String yearToMonth;
        /**
         * Each series has its own element class, even though all three declare date, amount and
         * bonus. A list built for one setter cannot be passed to another.
         */
        private List<BuySpareChartBean> buySpareChart;
        private List<ShareYieldChartBean> shareYieldChart;
        private List<TotalYieldChartBean> totalYieldChart;

        public String getToday() {
            return today;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public String getToMonthTotalYield() {
            return toMonthTotalYield;
        }

        public void setToMonthTotalYield(String toMonthTotalYield) {
            this.toMonthTotalYield = toMonthTotalYield;
        }

        public String getBuySpare() {
            return buySpare;
        }

        public void setBuySpare(String buySpare) {
            this.buySpare = buySpare;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public String getShareBonus() {
            return shareBonus;
        }

        public void setShareBonus(String shareBonus) {
            this.shareBonus = shareBonus;
        }

        public String getTodayBuySpare() {
            return todayBuySpare;
        }

        public void setTodayBuySpare(String todayBuySpare) {
            this.todayBuySpare = todayBuySpare;
        }

        public String getTodayShareBonus() {
            return todayShareBonus;
        }

        public void setTodayShareBonus(String todayShareBonus) {
            this.todayShareBonus = todayShareBonus;
        }

        public String getTodayTotalYield() {
            return todayTotalYield;
        }

        public void setTodayTotalYield(String todayTotalYield) {
            this.todayTotalYield = todayTotalYield;
        }

        public String getYearToMonth() {
            return yearToMonth;
        }

        public void setYearToMonth(String yearToMonth) {
            this.yearToMonth = yearToMonth;
        }

        /**
         * Returns the stored list itself, so changes through the returned reference alter this
         * bean.
         */
        public List<BuySpareChartBean> getBuySpareChart() {
            return buySpareChart;
        }

        public void setBuySpareChart(List<BuySpareChartBean> buySpareChart) {
            this.buySpareChart = buySpareChart;
        }

        public List<ShareYieldChartBean> getShareYieldChart() {
            return shareYieldChart;
        }

        public void setShareYieldChart(List<ShareYieldChartBean> shareYieldChart) {
            this.shareYieldChart = shareYieldChart;
        }

        public List<TotalYieldChartBean> getTotalYieldChart() {
            return totalYieldChart;
        }

        public void setTotalYieldChart(List<TotalYieldChartBean> totalYieldChart) {
            this.totalYieldChart = totalYieldChart;
        }

        /**
         * Element of buySpareChart. All three values are text and null until set.
         */
        public static class BuySpareChartBean implements Serializable {

            private String date;
            private String amount;
            private String bonus;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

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
        }

        /**
         * Element of shareYieldChart. Its shape is the same as BuySpareChartBean, but it is a
         * distinct type.
         */
        public static class ShareYieldChartBean implements Serializable {

            private String date;
            private String amount;
            private String bonus;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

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
        }

        /**
         * Element of totalYieldChart. Like its two siblings, its date is never parsed, so the row
         * order is simply the order of the list passed to setTotalYieldChart.
         */
        public static class TotalYieldChartBean implements Serializable {

            private String date;
            private String amount;
            private String bonus;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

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
        }
    }
}
