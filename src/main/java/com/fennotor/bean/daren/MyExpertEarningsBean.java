/*
 * Holds an expert's earnings page: name, avatar, account balance, unbilled amount, total, last
 * month's sales and bonus. It also carries a MyEarningsMapBean grouping three period summaries:
 * WEEK, TODAY and ALL. The inner classes ALL, TODAYBean and WEEKBean declare the same four
 * members: booked, frozen and total amounts as strings plus an int order count. They are still
 * distinct types, so a method written for one period cannot accept another without an overload or
 * a copy. All accessors store and return values unchanged.
 */
package com.fennotor.bean.daren;

import java.io.Serializable;

public class MyExpertEarningsBean implements Serializable {
    private String expertName;//用户名
    private String avatar;//专家头像
    private String accountBalance;//账户余额
    private String forecastEarnings;//未出账余额
    private String totalAmount;//总计收益
    private String lastMonthSales;//上月销售额
    private String lastMonthBonus;//上月补贴
    /**
     * The map bean is null until it is set, so a call like getMyEarningsDtoMap().getWEEK() throws
     * NullPointerException when it is missing.
     */
    private MyEarningsMapBean myEarningsDtoMap;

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

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getForecastEarnings() {
        return forecastEarnings;
    }

    public void setForecastEarnings(String forecastEarnings) {
        this.forecastEarnings = forecastEarnings;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getLastMonthSales() {
        return lastMonthSales;
    }

    public void setLastMonthSales(String lastMonthSales) {
        this.lastMonthSales = lastMonthSales;
    }

    public String getLastMonthBonus() {
        return lastMonthBonus;
    }

    public void setLastMonthBonus(String lastMonthBonus) {
        this.lastMonthBonus = lastMonthBonus;
    }

    public MyEarningsMapBean getMyEarningsDtoMap() {
        return myEarningsDtoMap;
    }

    public void setMyEarningsDtoMap(MyEarningsMapBean myEarningsDtoMap) {
        this.myEarningsDtoMap = myEarningsDtoMap;
    }

    /**
     * This class holds three fixed fields rather than implementing java.util.Map, and each of
     * those fields is null until its setter runs.
     */
    public static class MyEarningsMapBean implements Serializable {

        /**
         * The uppercase fields are valid because Java keeps type names and variable names in
         * separate namespaces. That is how the field ALL and the nested class ALL can share one
         * identifier, and the qualified return types below name the class explicitly.
         */
        private WEEKBean WEEK;
        private TODAYBean TODAY;
        private ALL ALL;

        public WEEKBean getWEEK() {
            return WEEK;
        }

        /**
         * The setter parameters use other names, such as WEEKBeanX, so plain assignment works
         * without needing this-qualification to avoid a clash.
         */
        public void setWEEK(WEEKBean WEEKBeanX) {
            this.WEEK = WEEKBeanX;
        }

        public MyExpertEarningsBean.MyEarningsMapBean.TODAYBean getTODAY() {
            return TODAY;
        }

        public void setTODAY(MyExpertEarningsBean.MyEarningsMapBean.TODAYBean TODAYBeanX) {
            this.TODAY = TODAYBeanX;
        }

        public MyExpertEarningsBean.MyEarningsMapBean.ALL getALL() {
            return ALL;
        }

        public void setALL(MyExpertEarningsBean.MyEarningsMapBean.ALL ALLX) {
            this.ALL = ALLX;
        }

        /**
         * Declares the same four fields as TODAYBean and WEEKBean. A change to one of these
         * classes has to be repeated in the other two to keep them alike.
         */
        public static class ALL implements Serializable{

            private String bookedAmount;
            private String freezeAmount;
            /**
             * Order counts are int and default to 0, while the amounts default to null. An unset
             * period therefore reads as 0 orders with null amounts.
             */
            private int orderCount;
            private String totalAmount;

            public int getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(int orderCount) {
                this.orderCount = orderCount;
            }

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

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }
        }

        /**
         * This is the TODAY period's holder, with the same members as ALL and WEEKBean.
         */
        public static class TODAYBean  implements Serializable{

            private String bookedAmount;
            private String freezeAmount;
            private int orderCount;
            private String totalAmount;

            public int getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(int orderCount) {
                this.orderCount = orderCount;
            }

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

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }
        }

        /**
         * This is the WEEK period's holder, with the same members as ALL and TODAYBean.
         */
        public static class WEEKBean implements Serializable {

            private String bookedAmount;
            private String freezeAmount;
            private int orderCount;
            private String totalAmount;

            public int getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(int orderCount) {
                this.orderCount = orderCount;
            }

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

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }
        }
    }
}
