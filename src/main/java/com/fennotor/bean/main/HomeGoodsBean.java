/*
 * Read-only goods entry with a name, cover image, prices, commission and bonus text, an id and a
 * sales flag.
 */
package com.fennotor.bean.main;

import java.io.Serializable;

public class HomeGoodsBean implements Serializable {

    /**
     * isSalesOrder is an int flag, not a boolean.
     */
    private int isSalesOrder;
    private String goodsName;
    private String coverUrl;
    /**
     * Prices are strings, so they display as given. Arithmetic or comparison needs parsing first,
     * for example new BigDecimal(getPrice()).
     */
    private String price;
    private String originalPrice;
    private String commissionInfo;
    private int goodsId;
    private String bonusRatioInfo;

    public int getIsSalesOrder() {
        return isSalesOrder;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getCommissionInfo() {
        return commissionInfo;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getBonusRatioInfo() {
        return bonusRatioInfo;
    }
}
