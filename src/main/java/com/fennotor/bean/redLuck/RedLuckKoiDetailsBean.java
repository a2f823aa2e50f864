/*
 * Describes one red-packet activity in detail: several prices and money values, a countdown and
 * end time, progress-bar text, an int status, head-portrait strings, and a SubTitleBean that in
 * turn holds a list of GoodsListBean items. Data passes only through plain getters and setters
 * across the three nested levels. Nothing is computed, and lists and the SubTitleBean are stored
 * and returned by reference. Every class in the chain implements Serializable, which Java requires
 * of each reachable object for the whole detail, goods list included, to serialize as one graph.
 */
package com.fennotor.bean.redLuck;

import java.io.Serializable;
import java.util.List;

public class RedLuckKoiDetailsBean implements Serializable {
    /**
     * Like the other money and price fields below, this is kept as a String, so comparing or
     * adding prices needs parsing outside this class.
     */
    private String couponMoney;
    /**
     * endCountDown and endTime are independent Strings, and nothing keeps the countdown in step
     * with the end time.
     */
    private String endCountDown;
    private String endTime;
    private String forecastPrice;
    private String goodsName;
    /**
     * This is a String, not a boolean, so callers must compare its text rather than test it
     * directly.
     */
    private String haveRedPacket;
    private String originalPrice;
    private String presentPrice;
    private String price;
    /**
     * The progress value is held as text next to its title, and no range such as 0 to 100 is
     * enforced here.
     */
    private String progressBar;
    private String progressBarTitle;
    private String redPacketMoney;
    /**
     * No named constants exist here. An unset status reads as 0, which callers cannot tell apart
     * from a status explicitly set to 0.
     */
    private int status;
    /**
     * This is null until set, so code that reads its goods list must check both this reference and
     * the list.
     */
    private SubTitleBean subTitle;
    private String knock;
    /**
     * Stored and returned by reference, and null until set.
     */
    private List<String> headPortraits;

    public String getKnock() {
        return knock;
    }

    public void setKnock(String knock) {
        this.knock = knock;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getEndCountDown() {
        return endCountDown;
    }

    public void setEndCountDown(String endCountDown) {
        this.endCountDown = endCountDown;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getForecastPrice() {
        return forecastPrice;
    }

    public void setForecastPrice(String forecastPrice) {
        this.forecastPrice = forecastPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getHaveRedPacket() {
        return haveRedPacket;
    }

    public void setHaveRedPacket(String haveRedPacket) {
        this.haveRedPacket = haveRedPacket;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPresentPrice() {
        return presentPrice;
    }

    public void setPresentPrice(String presentPrice) {
        this.presentPrice = presentPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(String progressBar) {
        this.progressBar = progressBar;
    }

    public String getProgressBarTitle() {
        return progressBarTitle;
    }

    public void setProgressBarTitle(String progressBarTitle) {
        this.progressBarTitle = progressBarTitle;
    }

    public String getRedPacketMoney() {
        return redPacketMoney;
    }

    public void setRedPacketMoney(String redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public SubTitleBean getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(SubTitleBean subTitle) {
        this.subTitle = subTitle;
    }

    public List<String> getHeadPortraits() {
        return headPortraits;
    }

    public void setHeadPortraits(List<String> headPortraits) {
        this.headPortraits = headPortraits;
    }

    /**
     * This middle level holds a title, a state string, an end time, a sale id and the goods list.
     * Being static, it can be built on its own and attached with setSubTitle.
     */
    public static class SubTitleBean implements Serializable {
        private String endTime;
        private String state;
        private String title;
        /**
         * This is a primitive long, so an unset id reads as 0 rather than null.
         */
        private long xzbInstantSaleId;
        /**
         * Each GoodsListBean carries its own xzbInstantSaleId and endTime apart from the ones on
         * this level, and nothing here checks that they match.
         */
        private List<GoodsListBean> goodsList;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getXzbInstantSaleId() {
            return xzbInstantSaleId;
        }

        public void setXzbInstantSaleId(long xzbInstantSaleId) {
            this.xzbInstantSaleId = xzbInstantSaleId;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One goods entry in the subtitle's list. Its goods name, present price and red-packet
         * money overlap the top-level fields but are set separately.
         */
        public static class GoodsListBean implements Serializable {
            /**
             * This is an int, while the sale id beside it is a long, so values beyond int range
             * cannot be stored here.
             */
            private int activityId;
            private String commissionInfo;
            private String coverUrl;
            private String endTime;
            private String goodsName;
            private String presentPrice;
            private String redPacketMoney;
            private long xzbInstantSaleId;

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public String getCommissionInfo() {
                return commissionInfo;
            }

            public void setCommissionInfo(String commissionInfo) {
                this.commissionInfo = commissionInfo;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getPresentPrice() {
                return presentPrice;
            }

            public void setPresentPrice(String presentPrice) {
                this.presentPrice = presentPrice;
            }

            public String getRedPacketMoney() {
                return redPacketMoney;
            }

            public void setRedPacketMoney(String redPacketMoney) {
                this.redPacketMoney = redPacketMoney;
            }

            public long getXzbInstantSaleId() {
                return xzbInstantSaleId;
            }

            public void setXzbInstantSaleId(long xzbInstantSaleId) {
                this.xzbInstantSaleId = xzbInstantSaleId;
            }
        }
    }
}
