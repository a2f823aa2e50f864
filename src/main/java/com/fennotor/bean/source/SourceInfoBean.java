/*
 * Serializable detail record for one goods source: identity fields, order counts, earnings figures
 * and ratio text, plus a list of progress steps and a list of packages. The data nests three deep:
 * SourceInfoBean holds ProgressListBean and PackageListBean lists, and each PackageListBean holds
 * LevelListBean entries. Every class is a plain holder with one private field per value and
 * matching accessors; nothing is computed, checked or copied. Lists come back as the same
 * references that were set and may be null. Each nested type is Serializable, which Java
 * serialization needs for the list elements.
 */
package com.fennotor.bean.source;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 上下级管理bean
 */
public class SourceInfoBean implements Serializable {

    /**
     * 1代表是自己的，2代表存在上级，0代表存在下级
     */
    private int isMySelf;
    /**
     * 订单数
     */
    private String allOrderCount;
    /**
     * 合作方式名称
     */
    private String commisionMethodName;
    /**
     * 申请时间
     */
    private String createTimeString;
    /**
     * 已成交订单数
     */
    private String endOrderCount;
    /**
     * 达人账户金额
     */
    private String expertAccountMoney;
    /**
     * 达人累计收益
     */
    private String expertAllMoney;
    /**
     * 达人冻结金额
     */
    private String expertFrozenMoney;

    /**
     * 货源id
     */
    private long goodsSourceId;
    /**
     * 货源点位
     */
    private String goodsSourceLeaderRatio;
    /**
     * 货源名称
     */
    private String goodsSourceName;
    /**
     * 货源单号
     */
    private String goodsSourceNo;
    /**
     * 货源归属
     */
    private String goodsSourcePartnerRatio;
    /**
     * 已流失订单
     */
    private String quitOrderCount;
    /**
     * 卖家名称
     */
    private String sellerName;
    /**
     * id
     */
    private int totalId;
    /**
     * type
     */
    private int totalType;

    /**
     * Both lists start null and are never replaced with empty lists here, so readers must check
     * for null before iterating.
     */
    private List<ProgressListBean> progressList;
    private List<PackageListBean> packageList;

    /**
     * A bean whose value was never set also reads 0, so a missing value cannot be told apart from
     * the documented 0 case.
     */
    public int getIsMySelf() {
        return isMySelf;
    }

    public void setIsMySelf(int isMySelf) {
        this.isMySelf = isMySelf;
    }

    /**
     * Kept as long, wider than the int totalId; both default to 0 when never set, so a 0 here
     * cannot be told apart from an absent value.
     */
    public long getGoodsSourceId() {
        return goodsSourceId;
    }

    public void setGoodsSourceId(long goodsSourceId) {
        this.goodsSourceId = goodsSourceId;
    }

    public int getTotalId() {
        return totalId;
    }

    public void setTotalId(int totalId) {
        this.totalId = totalId;
    }

    /**
     * totalType is a bare int with no listed values; any meaning is left to callers.
     */
    public int getTotalType() {
        return totalType;
    }

    public void setTotalType(int totalType) {
        this.totalType = totalType;
    }

    public String getGoodsSourceNo() {
        return goodsSourceNo;
    }

    public void setGoodsSourceNo(String goodsSourceNo) {
        this.goodsSourceNo = goodsSourceNo;
    }

    public String getGoodsSourceName() {
        return goodsSourceName;
    }

    public void setGoodsSourceName(String goodsSourceName) {
        this.goodsSourceName = goodsSourceName;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getCommisionMethodName() {
        return commisionMethodName;
    }

    public void setCommisionMethodName(String commisionMethodName) {
        this.commisionMethodName = commisionMethodName;
    }

    public String getCreateTimeString() {
        return createTimeString;
    }

    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }

    /**
     * Counts are stored as String rather than int, so they cannot be added or compared numerically
     * without parsing, and a null or non-numeric string passes through unchanged.
     */
    public String getAllOrderCount() {
        return allOrderCount;
    }

    public void setAllOrderCount(String allOrderCount) {
        this.allOrderCount = allOrderCount;
    }

    public String getEndOrderCount() {
        return endOrderCount;
    }

    public void setEndOrderCount(String endOrderCount) {
        this.endOrderCount = endOrderCount;
    }

    public String getQuitOrderCount() {
        return quitOrderCount;
    }

    public void setQuitOrderCount(String quitOrderCount) {
        this.quitOrderCount = quitOrderCount;
    }

    /**
     * Money values are Strings too; this class does no rounding, parsing or currency handling.
     */
    public String getExpertAllMoney() {
        return expertAllMoney;
    }

    public void setExpertAllMoney(String expertAllMoney) {
        this.expertAllMoney = expertAllMoney;
    }

    public String getExpertAccountMoney() {
        return expertAccountMoney;
    }

    public void setExpertAccountMoney(String expertAccountMoney) {
        this.expertAccountMoney = expertAccountMoney;
    }

    public String getExpertFrozenMoney() {
        return expertFrozenMoney;
    }

    public void setExpertFrozenMoney(String expertFrozenMoney) {
        this.expertFrozenMoney = expertFrozenMoney;
    }

    /**
     * Ratio fields are text as received; no range is checked here.
     */
    public String getGoodsSourceLeaderRatio() {
        return goodsSourceLeaderRatio;
    }

    public void setGoodsSourceLeaderRatio(String goodsSourceLeaderRatio) {
        this.goodsSourceLeaderRatio = goodsSourceLeaderRatio;
    }

    public String getGoodsSourcePartnerRatio() {
        return goodsSourcePartnerRatio;
    }

    public void setGoodsSourcePartnerRatio(String goodsSourcePartnerRatio) {
        this.goodsSourcePartnerRatio = goodsSourcePartnerRatio;
    }

    /**
     * Returns the stored reference, so adding to or clearing the returned list changes this bean.
     */
    public List<ProgressListBean> getProgressList() {
        return progressList;
    }

    public void setProgressList(List<ProgressListBean> progressList) {
        this.progressList = progressList;
    }

    public List<PackageListBean> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<PackageListBean> packageList) {
        this.packageList = packageList;
    }


    /**
     * One progress step; status and statusName are set independently, so nothing keeps them in
     * agreement if inconsistent data is fed in.
     */
    public static class ProgressListBean implements Serializable {
        /**
         * remark : 备注
         * statusName : 状态名称
         * progressTime : 时间
         * status : 状态id
         */
        private String remark;
        private String statusName;
        private String progressTime;
        /**
         * Primitive int, so a step whose status was never set reads 0.
         */
        private int status;

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getProgressTime() {
            return progressTime;
        }

        public void setProgressTime(String progressTime) {
            this.progressTime = progressTime;
        }
    }

    /**
     * One package: a name plus its own list of level entries, which may also be null.
     */
    public static class PackageListBean implements Serializable {

        private String packName;
        /**
         * Same reference rules as the outer lists: not copied on set or get and not defaulted to
         * empty.
         */
        private List<LevelListBean> levelList;

        public String getPackName() {
            return packName;
        }

        public void setPackName(String packName) {
            this.packName = packName;
        }

        public List<LevelListBean> getLevelList() {
            return levelList;
        }

        public void setLevelList(List<LevelListBean> levelList) {
            this.levelList = levelList;
        }

        /**
         * Price and earnings breakdown for one level; every amount, the bonus fields included, is
         * a String, so any arithmetic between them has to be done by the caller after parsing.
         */
        public static class LevelListBean implements Serializable {

            /**
             * agentMoney : 直播大使收益
             * chargeMoney : 平台收益
             * profitMoney : 利润
             * goodsSourceLeaderMoney : 团队收益
             * goodsSourcePartnerMoney : 皇冠创建者
             */
            /**
             * price : 活动售价
             * priceCost : 进货成本
             * shareMoney : 金融圈提成
             * lockMoney : 站内锁定分佣
             * markBonus 奖励记
             */
            private String price;
            private String priceCost;
            private String shareMoney;
            private String lockMoney;
            private String agentMoney;
            private String chargeMoney;
            private String profitMoney;
            private String goodsSourceLeaderMoney;
            private String goodsSourcePartnerMoney;
            /**
             * The three manage-bonus fields are separate values; nothing here picks one of them by
             * tier.
             */
            private String goldManageBonus;//黄金管理分奖
            private String platinumManageBonus;//白金管理分奖
            private String diamondsManageBonus;//钻石管理分奖
            private String markBonus;//奖励

            /**
             * Like every accessor in these nested types, this only returns the stored value, which
             * stays null until set.
             */
            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPriceCost() {
                return priceCost;
            }

            public void setPriceCost(String priceCost) {
                this.priceCost = priceCost;
            }

            public String getShareMoney() {
                return shareMoney;
            }

            public void setShareMoney(String shareMoney) {
                this.shareMoney = shareMoney;
            }

            public String getLockMoney() {
                return lockMoney;
            }

            public void setLockMoney(String lockMoney) {
                this.lockMoney = lockMoney;
            }

            public String getAgentMoney() {
                return agentMoney;
            }

            public void setAgentMoney(String agentMoney) {
                this.agentMoney = agentMoney;
            }

            public String getChargeMoney() {
                return chargeMoney;
            }

            public void setChargeMoney(String chargeMoney) {
                this.chargeMoney = chargeMoney;
            }

            public String getProfitMoney() {
                return profitMoney;
            }

            public void setProfitMoney(String profitMoney) {
                this.profitMoney = profitMoney;
            }

            public String getGoodsSourceLeaderMoney() {
                return goodsSourceLeaderMoney;
            }

            public void setGoodsSourceLeaderMoney(String goodsSourceLeaderMoney) {
                this.goodsSourceLeaderMoney = goodsSourceLeaderMoney;
            }

            public String getGoodsSourcePartnerMoney() {
                return goodsSourcePartnerMoney;
            }

            public void setGoodsSourcePartnerMoney(String goodsSourcePartnerMoney) {
                this.goodsSourcePartnerMoney = goodsSourcePartnerMoney;
            }

            public String getGoldManageBonus() {
                return goldManageBonus;
            }

            public void setGoldManageBonus(String goldManageBonus) {
                this.goldManageBonus = goldManageBonus;
            }

            public String getPlatinumManageBonus() {
                return platinumManageBonus;
            }

            public void setPlatinumManageBonus(String platinumManageBonus) {
                this.platinumManageBonus = platinumManageBonus;
            }

            public String getDiamondsManageBonus() {
                return diamondsManageBonus;
            }

            public void setDiamondsManageBonus(String diamondsManageBonus) {
                this.diamondsManageBonus = diamondsManageBonus;
            }

            public String getMarkBonus() {
                return markBonus;
            }

            public void setMarkBonus(String markBonus) {
                this.markBonus = markBonus;
            }
        }
    }
}
