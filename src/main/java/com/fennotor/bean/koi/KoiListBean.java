/*
 * Describes one activity or goods item in a list, with prices, sale flags, cover and pack data, a
 * shopping-trolley entry id and an optional flash-sale window. url, activityId, activityName,
 * price, title and view have setters; the rest are read-only after filling.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;

public class KoiListBean implements Serializable {

    /**
     * isCartSelect is public, read and written directly without an accessor, starts false, and is
     * part of the serialized state.
     */
    public boolean isCartSelect;
    private String url;
    private int activityId;
    private String activityName;
    private String price;
    private String title;
    private String view;
    /**
     * xzbShoppingTrolleyId reads 0 when no value was filled.
     */
    private long xzbShoppingTrolleyId;
    private int isSalesOrder;
    private String oldPrice;
    private String commissionInfo;
    private int isOpenSale;
    private int isNewActivity;
    private int isHotActivity;
    private int isEnd;
    private String coverUrl;
    private String goodsName;
    private int packCount;
    private int goodsId;
    private String goodsTag;
    private int isStartSale;
    /**
     * minFlashPrice, price and oldPrice are strings, so they are parsed before any comparison.
     */
    private String minFlashPrice;
    private ActivityFlashSaleDtoBean activityFlashSaleDto;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setView(String view) {
        this.view = view;
    }

    public long getXzbShoppingTrolleyId() {
        return xzbShoppingTrolleyId;
    }

    public int getIsSalesOrder() {
        return isSalesOrder;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getCommissionInfo() {
        return commissionInfo;
    }

    public int getIsOpenSale() {
        return isOpenSale;
    }

    public int getIsNewActivity() {
        return isNewActivity;
    }

    public int getIsHotActivity() {
        return isHotActivity;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getPackCount() {
        return packCount;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public int getIsStartSale() {
        return isStartSale;
    }

    public String getMinFlashPrice() {
        return minFlashPrice;
    }

    public ActivityFlashSaleDtoBean getActivityFlashSaleDto() {
        return activityFlashSaleDto;
    }

    /**
     * flashSaleTimeStart and flashSaleTimeEnd are longs, and flashSaleTimeStartString is a text
     * form of the start. Nothing here checks that start precedes end, and both longs read 0 when
     * absent.
     */
    public static class ActivityFlashSaleDtoBean implements Serializable {

        private long flashSaleTimeStart;
        private String flashSaleTimeStartString;
        private long flashSaleTimeEnd;

        public long getFlashSaleTimeStart() {
            return flashSaleTimeStart;
        }

        public String getFlashSaleTimeStartString() {
            return flashSaleTimeStartString;
        }

        public long getFlashSaleTimeEnd() {
            return flashSaleTimeEnd;
        }
    }
}
