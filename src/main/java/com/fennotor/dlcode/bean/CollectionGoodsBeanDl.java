/*
 * A shelf of goods: shelf icon url, title and int homeShelfId, with the goods held as a list of
 * nested GoodsListBean entries. Each entry carries cover url, title, original price, commission
 * info and price as strings plus an int goodsId. All fields are read-only, and getGoodsList
 * returns the stored list itself, so null comes back when no list was filled.
 */
package com.fennotor.dlcode.bean;

import java.io.Serializable;
import java.util.List;

public class CollectionGoodsBeanDl implements Serializable {

    private String shelfIconUrl;
    private List<GoodsListBean> goodsList;
    private int homeShelfId;
    private String shelfTitle;

    public String getShelfIconUrl() {
        return shelfIconUrl;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public int getHomeShelfId() {
        return homeShelfId;
    }

    public String getShelfTitle() {
        return shelfTitle;
    }

    public static class GoodsListBean implements Serializable {

        private String coverUrl;
        private String title;
        private String originalPrice;
        private String commissionInfo;
        private String price;
        private int goodsId;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getCommissionInfo() {
            return commissionInfo;
        }

        public String getPrice() {
            return price;
        }

        public int getGoodsId() {
            return goodsId;
        }
    }
}
