/*
 * Describes one sellable item: its id, names, pictures, sale-state flags, commission settings and
 * a list of price entries held in ItemsBean. Most fields have getters only. isSelect is a public
 * field that callers read and write directly to hold selection state.
 */
package com.fennotor.bean.my;

import java.io.Serializable;
import java.util.List;

public class MakeMoneyKoiBean implements Serializable {

    /**
     * Public and mutable with no accessor. It defaults to false until a caller assigns it.
     */
    public boolean isSelect;
    private String desc;
    private int totalId;
    private String totalName;
    private String coverPic;
    private String[] pics;
    private List<ItemsBean> items;
    /**
     * These flags are ints rather than booleans, so a missing value reads as 0.
     */
    private int isSoldOut;
    private int isHotActivity;
    private int isOpenSale;
    private int isNewActivity;
    private long soldOutTime;
    private String commissionMethodName;
    private int royalty;
    private String royaltyRatio;
    private String commissionMethod;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getTotalId() {
        return totalId;
    }

    public void setTotalId(int totalId) {
        this.totalId = totalId;
    }

    public String getTotalName() {
        return totalName;
    }

    public void setTotalName(String totalName) {
        this.totalName = totalName;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String[] getPics() {
        return pics;
    }

    /**
     * Null when the data had no items, so callers must check before iterating.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public int getIsSoldOut() {
        return isSoldOut;
    }

    public int getIsHotActivity() {
        return isHotActivity;
    }

    public int getIsOpenSale() {
        return isOpenSale;
    }

    public int getIsNewActivity() {
        return isNewActivity;
    }

    public long getSoldOutTime() {
        return soldOutTime;
    }

    public String getCommissionMethodName() {
        return commissionMethodName;
    }

    public int getRoyalty() {
        return royalty;
    }

    public String getRoyaltyRatio() {
        return royaltyRatio;
    }

    public String getCommissionMethod() {
        return commissionMethod;
    }

    /**
     * Must be Serializable because the outer bean keeps a list of these. Each entry carries three
     * price strings.
     */
    public static class ItemsBean implements Serializable {

        private String price;
        private String sharePrice;
        private String lockPrice;

        public String getPrice() {
            return price;
        }

        public String getSharePrice() {
            return sharePrice;
        }

        public String getLockPrice() {
            return lockPrice;
        }
    }
}
