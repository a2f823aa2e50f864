/*
 * Carries one user's earnings summary: avatar, nickname and three amount strings, plus a two-level
 * breakdown. Each TotalListBean groups entries under one totalId with its name, pictures, count
 * and amount. It also holds SubListBean rows that each give a person's avatar, nickname,
 * commission, pay time and paid money. All three classes are Serializable so the whole tree can be
 * serialized in one pass.
 */
package com.fennotor.bean.my;

import java.io.Serializable;
import java.util.List;

public class MoneyRecordDetailsBean implements Serializable {

    private List<TotalListBean> totalList;
    private String avatar;
    private String nickName;
    /**
     * All amounts are strings, so sums or comparisons need parsing and the text is shown as
     * received.
     */
    private String amountExtractFreeze;
    private String canWithdrawAmount;
    private String toDayAmount;

    public List<TotalListBean> getTotalList() {
        return totalList;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAmountExtractFreeze() {
        return amountExtractFreeze;
    }

    public String getCanWithdrawAmount() {
        return canWithdrawAmount;
    }

    public String getToDayAmount() {
        return toDayAmount;
    }

    public static class TotalListBean implements Serializable {

        private String desc;
        private String pic;
        /**
         * The list must be a serializable List implementation, or serializing the tree throws
         * NotSerializableException.
         */
        private List<SubListBean> items;
        private String totalName;
        private String count;
        private String amount;
        /**
         * An int flag, so an absent value reads as 0.
         */
        private int isShare;
        private int totalId;
        private String[] pics;

        public String getDesc() {
            return desc;
        }

        public String getPic() {
            return pic;
        }

        public List<SubListBean> getItems() {
            return items;
        }

        public String getTotalName() {
            return totalName;
        }

        public String getCount() {
            return count;
        }

        public String getAmount() {
            return amount;
        }

        public int getIsShare() {
            return isShare;
        }

        public int getTotalId() {
            return totalId;
        }

        public String[] getPics() {
            return pics;
        }

        /**
         * Static, so instances need no enclosing TotalListBean and serialize without dragging one
         * along.
         */
        public static class SubListBean implements Serializable {

            private String avatar;
            private String nickName;
            private String referrerCommision;
            private String totalName;
            private String orderPayTime;
            private String payMoney;

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public String getReferrerCommision() {
                return referrerCommision;
            }

            public String getTotalName() {
                return totalName;
            }

            public String getOrderPayTime() {
                return orderPayTime;
            }

            public String getPayMoney() {
                return payMoney;
            }
        }
    }
}
