/*
 * The outer class has no fields and serves only as the scope for the nested GoodsListBean, a
 * read-only goods entry.
 */
package com.fennotor.dlcode.bean.cakes_ale;

import java.io.Serializable;

public class RecommendBannerBeanDl implements Serializable {

    /**
     * Unlike the float counts in AleSearchGoodsBeanDl, packageCountSold and packageCount are
     * strings here, so any ratio or comparison needs parsing first; prices and commission info are
     * strings too, and goodsId is the one int.
     */
    public static class GoodsListBean implements Serializable {

        private String coverUrl;
        private String packageCountSold;
        private String packageCount;
        private String goodsName;
        private String originalPrice;
        private String commissionInfo;
        private String price;
        private int goodsId;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getPackageCountSold() {
            return packageCountSold;
        }

        public String getPackageCount() {
            return packageCount;
        }

        public String getGoodsName() {
            return goodsName;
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
