/*
 * Search result holding a list of nested ListBean goods. Each entry has cover url, brand name,
 * discount, goods name, commission info and price strings, an int goodsId, and packageCountSold
 * and packageCount as floats. All fields are read-only.
 */
package com.fennotor.dlcode.bean.cakes_ale;

import java.io.Serializable;
import java.util.List;

public class AleSearchGoodsBeanDl implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String coverUrl;
        private String brandName;
        private String discount;
        private String goodsName;
        /**
         * Both counts are floats, unlike the string prices, so a share can be computed directly,
         * e.g. 30 of 120 gives 0.25; a packageCount of 0 gives Infinity, or NaN when both are 0,
         * in float division.
         */
        private float packageCountSold;
        private float packageCount;
        private String commissionInfo;
        private String originalPrice;
        private String price;
        private int goodsId;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getDiscount() {
            return discount;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public float getPackageCountSold() {
            return packageCountSold;
        }

        public float getPackageCount() {
            return packageCount;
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
