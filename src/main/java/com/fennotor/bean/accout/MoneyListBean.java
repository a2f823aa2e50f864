/*
 * Read-only data with a rule text, a list of amount options that each carry a show flag, a list of
 * log entries that each hold nested steps, and an amount string. There are only getters, so
 * everything comes from deserialization, and absent lists are null rather than empty. The nested
 * types are static, so they can be created without an outer instance, which reflection-based
 * parsers require.
 */
package com.fennotor.bean.accout;

import java.io.Serializable;
import java.util.List;

public class MoneyListBean implements Serializable {

    private String withdrawalRuleDetails;
    private List<CashControlListBean> cashControlList;
    private List<CarentDistrbutorExtractLogListBean> parentDistrbutorExtractLogList;
    private String amountExtractCan;

    public String getWithdrawalRuleDetails() {
        return withdrawalRuleDetails;
    }

    public List<CashControlListBean> getCashControlList() {
        return cashControlList;
    }

    public List<CarentDistrbutorExtractLogListBean> getParentDistrbutorExtractLogList() {
        return parentDistrbutorExtractLogList;
    }

    public String getAmountExtractCan() {
        return amountExtractCan;
    }

    /**
     * One log entry: a money string, a type name, a creation time string and its own list of
     * steps.
     */
    public static class CarentDistrbutorExtractLogListBean implements Serializable {

        private String money;
        private String typeName;
        private List<DistributorExtractLogTypeListBean> distributorExtractLogTypeList;
        private String createTime;

        public String getMoney() {
            return money;
        }

        public String getTypeName() {
            return typeName;
        }

        public List<DistributorExtractLogTypeListBean> getDistributorExtractLogTypeList() {
            return distributorExtractLogTypeList;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * One step inside a log entry: a name, a time string and an integer type code.
         */
        public static class DistributorExtractLogTypeListBean implements Serializable {

            private String typeName;
            private String processTime;
            private int type;

            public String getTypeName() {
                return typeName;
            }

            public String getProcessTime() {
                return processTime;
            }

            public int getType() {
                return type;
            }
        }
    }

    /**
     * One amount option with its integer show flag.
     */
    public static class CashControlListBean implements Serializable {

        private String amount;
        private int show;

        public String getAmount() {
            return amount;
        }

        public int getShow() {
            return show;
        }
    }
}
