/*
 * Holds a cumulative sales summary as a tree of plain serializable value objects. The root has two
 * detail blocks of the same BuyDetailBean shape, one year summary and one chart block. Each detail
 * block lists order entries, and each order entry lists its own goods entries, so callers reach
 * the data top-down through the getters. The year summary and the chart both list points of the
 * one DataItemsBean type. No method computes anything: each getter returns what its setter last
 * stored, which is null for an unset object and 0 for an unset int.
 */
package com.fennotor.bean.darennew;

import java.io.Serializable;
import java.util.List;

/**
 * 累计销售额
 */
public class TotalSalesQuotaBean implements Serializable{

    /**
     * The commission block shares its type with salesDetail, so both blocks expose the same date,
     * state and order list.
     */
    private BuyDetailBean buyDetail;//购买佣金

    /**
     * Because this reuses BuyDetailBean, any change to that nested class changes this block and
     * buyDetail alike.
     */
    private BuyDetailBean salesDetail;//销售额

    /**
     * Year-level figures and their per-period points; stays null until setYearData is called.
     */
    private YearDataBean yearData;
    /**
     * The chart's points use YearDataBean.DataItemsBean, the same element type as the year
     * summary's list.
     */
    private LineChartBean lineChart;

    public BuyDetailBean getBuyDetail() {
        return buyDetail;
    }

    /**
     * Stores the given reference with no null check or copy, so the caller and this bean share one
     * object.
     */
    public void setBuyDetail(BuyDetailBean buyDetail) {
        this.buyDetail = buyDetail;
    }

    public BuyDetailBean getSalesDetail() {
        return salesDetail;
    }

    public void setSalesDetail(BuyDetailBean salesDetail) {
        this.salesDetail = salesDetail;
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
     * A detail block holds a date string, an int state and a list of orders. The field is typed
     * only as List, so serializing the block also needs the assigned list instance to be
     * serializable.
     */
    public static class BuyDetailBean implements Serializable{

        private String date;
        /**
         * The state reads 0 until it is set, and no code here gives meaning to any value of it.
         */
        private int state;
        private List<DetailItemListBean> detailItemList;


        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Returns the stored list itself, so a caller that modifies it changes this bean's
         * contents.
         */
        public List<DetailItemListBean> getDetailItemList() {
            return detailItemList;
        }

        public void setDetailItemList(List<DetailItemListBean> detailItemList) {
            this.detailItemList = detailItemList;
        }

        /**
         * An order entry keeps its amounts as text, so the caller must parse them before any
         * arithmetic, and no format is checked here.
         */
        public static class DetailItemListBean implements Serializable{

            private String shareBonus;

            private String orderNo;
            private String totalCommission;

            private String totalMoney;//订单金额
            /**
             * The element type is GoodsInfoListBean, the sibling class declared inside
             * BuyDetailBean rather than inside this class.
             */
            private List<GoodsInfoListBean> goodsInfoList;

            public String getShareBonus() {
                return shareBonus;
            }

            public void setShareBonus(String shareBonus) {
                this.shareBonus = shareBonus;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getTotalCommission() {
                return totalCommission;
            }

            public void setTotalCommission(String totalCommission) {
                this.totalCommission = totalCommission;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(String totalMoney) {
                this.totalMoney = totalMoney;
            }

            public List<GoodsInfoListBean> getGoodsInfoList() {
                return goodsInfoList;
            }

            public void setGoodsInfoList(List<GoodsInfoListBean> goodsInfoList) {
                this.goodsInfoList = goodsInfoList;
            }
        }

        /**
         * A goods line, held in DetailItemListBean's list. As a static nested class it keeps no
         * link to an enclosing BuyDetailBean, so it can be created and serialized on its own.
         */
        public static class GoodsInfoListBean implements Serializable{

            /**
             * Prices, names and the picture value are all strings, and none of them is checked or
             * converted.
             */
            private String outOfPocket;
            private String sellPrice;
            private String spare;
            private String totalName;
            private String totalPic;

            public String getOutOfPocket() {
                return outOfPocket;
            }

            public void setOutOfPocket(String outOfPocket) {
                this.outOfPocket = outOfPocket;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(String sellPrice) {
                this.sellPrice = sellPrice;
            }

            public String getSpare() {
                return spare;
            }

            public void setSpare(String spare) {
                this.spare = spare;
            }

            public String getTotalName() {
                return totalName;
            }

            public void setTotalName(String totalName) {
                this.totalName = totalName;
            }

            public String getTotalPic() {
                return totalPic;
            }

            public void setTotalPic(String totalPic) {
                this.totalPic = totalPic;
            }

        }
    }

    /**
     * The year summary holds text labels, month and year figures as strings, and a list of points.
     * DataItemsBean is declared here but is also the element type of LineChartBean's list.
     */
    public static class YearDataBean implements Serializable{

        private String ruleText;//规则说明
        private String subTile;
        private String subTile2;

        /**
         * The month amount, month bonus and year amount are separate strings, and nothing here
         * keeps them equal to sums over dataItems.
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

        public List<DataItemsBean> getDataItems() {
            return dataItems;
        }

        public void setDataItems(List<DataItemsBean> dataItems) {
            this.dataItems = dataItems;
        }

        /**
         * A point holds an amount, a bonus and a date as strings. It is the element type of both
         * YearDataBean.dataItems and LineChartBean.dataItems, so a field added here shows up in
         * both lists.
         */
        public static class DataItemsBean implements Serializable{

            /**
             * Amounts and bonuses are text, so a value such as "12.50" must be parsed before it
             * can be summed.
             */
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
     * The chart block holds a date label, a caption, today's and the total amount, a year-to-month
     * string and a point list.
     */
    public static class LineChartBean implements Serializable{

        private String today;
        private String caption;
        private String todayAmount;
        private String totalAmount;
        private String yearToMonth;
        /**
         * Uses the year summary's point class instead of a class of its own.
         */
        private List<YearDataBean.DataItemsBean> dataItems;

        public String getToday() {
            return today;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public String getTodayAmount() {
            return todayAmount;
        }

        public void setTodayAmount(String todayAmount) {
            this.todayAmount = todayAmount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getYearToMonth() {
            return yearToMonth;
        }

        public void setYearToMonth(String yearToMonth) {
            this.yearToMonth = yearToMonth;
        }

        public List<YearDataBean.DataItemsBean> getDataItems() {
            return dataItems;
        }

        /**
         * Stores the list reference unchanged; passing null makes getDataItems return null.
         */
        public void setDataItems(List<YearDataBean.DataItemsBean> dataItems) {
            this.dataItems = dataItems;
        }

    }
}
