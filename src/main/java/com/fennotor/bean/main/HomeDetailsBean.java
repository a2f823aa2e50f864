/*
 * Serializable holder for the home page payload: an activity, banner entries, discovery goods,
 * flash-sale sessions, three brand lists and a RedLuckMainBean section. Flash-sale sessions nest
 * their own goods lists. Both those lists and the top-level discovery list use the small nested
 * FindGoodsListBean. Lists are neither created nor copied here, so each getter returns the stored
 * reference or null.
 */
package com.fennotor.bean.main;

import com.fennotor.bean.redLuck.RedLuckMainBean;

import java.io.Serializable;
import java.util.List;

/**
 * @description 类描述：首页详情主页
 */
public class HomeDetailsBean implements Serializable {

    private ActivityBean activity;
    private List<BannerNewBean> bannerList;//金刚区
    /**
     * This FindGoodsListBean is the nested class below, with only cover and prices. Inside this
     * file the simple name resolves to the nested class, not to
     * com.fennotor.bean.main.FindGoodsListBean.
     */
    private List<FindGoodsListBean> findGoodsList;//发现商品
    private List<SecKillListBean> secKillList;//秒杀列表
    /**
     * Three lists share BrandListBean as their element type; only the field name distinguishes
     * goods, lesson and shop brands.
     */
    private List<BrandListBean> goodsList;
    private List<BrandListBean> lessonBrandList;
    private List<BrandListBean> shopBrandList;
    private RedLuckMainBean luckSpell;//红运当头
    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public List<BannerNewBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerNewBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<FindGoodsListBean> getFindGoodsList() {
        return findGoodsList;
    }

    public void setFindGoodsList(List<FindGoodsListBean> findGoodsList) {
        this.findGoodsList = findGoodsList;
    }

    public List<SecKillListBean> getSecKillList() {
        return secKillList;
    }

    /**
     * Setters store the given list by reference, so later changes to that list show through this
     * bean.
     */
    public void setSecKillList(List<SecKillListBean> tempList) {
        this.secKillList = tempList;
    }

    public List<BrandListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<BrandListBean> tempList) {
        this.goodsList = tempList;
    }

    public List<BrandListBean> getLessonBrandList() {
        return lessonBrandList;
    }

    public void setLessonBrandList(List<BrandListBean> tempList) {
        this.lessonBrandList = tempList;
    }

    public List<BrandListBean> getShopBrandList() {
        return shopBrandList;
    }


    public static class ActivityBean implements Serializable {

        private int activityId;
        private String activityImageUrl;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getActivityImageUrl() {
            return activityImageUrl;
        }

        public void setActivityImageUrl(String activityImageUrl) {
            this.activityImageUrl = activityImageUrl;
        }
    }

    /**
     * One flash-sale session: time strings, a String ID, an int status and its goods. Status
     * values are not defined here.
     */
    public static class SecKillListBean implements Serializable {

        private String endTime;
        /**
         * secKillId is a String here, whereas FlashListBean keeps its flash-sale goods ID as a
         * long.
         */
        private String secKillId;
        private String startEndStr;
        private String startTime;
        private int status;
        /**
         * Uses the nested FindGoodsListBean, so each goods entry carries only a cover and prices.
         */
        private List<FindGoodsListBean> goodsList;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getSecKillId() {
            return secKillId;
        }

        public void setSecKillId(String secKillId) {
            this.secKillId = secKillId;
        }

        public String getStartEndStr() {
            return startEndStr;
        }

        public void setStartEndStr(String startEndStr) {
            this.startEndStr = startEndStr;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<FindGoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<FindGoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }
    }

    /**
     * Holds three strings passed through unchanged, so prices need parsing before any arithmetic.
     */
    public static class FindGoodsListBean implements Serializable {

        private String coverUrl;
        private String originalPrice;
        private String price;

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * Not initialized here, so it is null until set.
     */
    public RedLuckMainBean getLuckSpell() {
        return luckSpell;
    }

    public void setLuckSpell(RedLuckMainBean luckSpell) {
        this.luckSpell = luckSpell;
    }
}
