/*
 * Read-only account data: a list of records, each with avatar, nickname and amount, plus integer
 * status flags, several amount strings and a rule text. There are no setters, so values come only
 * from deserialization, and fields missing from the input stay 0 or null. Amounts are strings, so
 * they are shown exactly as received.
 */
package com.fennotor.bean.accout;

import java.io.Serializable;
import java.util.List;

public class DistributorBean implements Serializable {

    private List<RecordListBean> list;
    private int extractStatus;
    private String canWithdrawAmount;
    private String allCanWithdrawAmount;
    private String amountExtractFreeze;
    private String toDayAmount;
    private int isBindOpenId;
    private String ruleDetails;

    public List<RecordListBean> getList() {
        return list;
    }

    public int getExtractStatus() {
        return extractStatus;
    }

    public String getCanWithdrawAmount() {
        return canWithdrawAmount;
    }

    public String getAllCanWithdrawAmount() {
        return allCanWithdrawAmount;
    }

    public String getAmountExtractFreeze() {
        return amountExtractFreeze;
    }

    public String getToDayAmount() {
        return toDayAmount;
    }

    public int getIsBindOpenId() {
        return isBindOpenId;
    }

    public String getRuleDetails() {
        return ruleDetails;
    }

    /**
     * Row type for list; it is static and Serializable, so it can be created without an outer
     * instance and serialized together with the outer bean.
     */
    public static class RecordListBean implements Serializable {

        private String avatar;
        private String nickName;
        private String amount;

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAmount() {
            return amount;
        }
    }
}
