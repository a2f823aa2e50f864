/*
 * Page of goods with a list of nested ListBean items and a pages total. Each item holds a cover
 * url, title, commission info, original and current price as strings and an int goodsId. Nothing
 * is computed and nothing can be set; a missing list reads as null.
 */
package com.fennotor.dlcode.bean;

import java.io.Serializable;
import java.util.List;

public class HomeGoodListBean implements Serializable {

    private List<ListBean> list;
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public static class ListBean implements Serializable {

        private String coverUrl;
        private String title;
        private String commissionInfo;
        private String originalPrice;
        private String price;
        private int goodsId;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getCommissionInfo() {
            return commissionInfo;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getPrice() {
            return price;
        }

        public int getGoodsId() {
            return goodsId;
        }
    }
}
