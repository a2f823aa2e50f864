/*
 * Holds the data for placing a course order: the course name, contact details, pay amount,
 * discount, market price, a coupon count and a list of ShopCouponBean gifts. Two nested types sit
 * alongside it: CouponListBean, a selectable coupon with a BigDecimal value, and ChildListBean, a
 * selectable name. The outer class holds no field of either nested type.
 */
package com.fennotor.bean.order;

import com.fennotor.bean.train.ShopCouponBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class EnterPlaceCourseOrderBean implements Serializable {

    /**
     * Serializing this bean also serializes each ShopCouponBean in the list, so that type must be
     * Serializable.
     */
    private List<ShopCouponBean> giftList;
    private String coursesName;
    private String contactName;
    private String contactTel;
    private String payAmount;
    private int couponCount;
    private String discount;
    private String marketPrice;

    public List<ShopCouponBean> getGiftList() {
        return giftList;
    }

    public String getCoursesName() {
        return coursesName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public String getDiscount() {
        return discount;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public static class CouponListBean implements Serializable {

        /**
         * A mutable selection flag, false until setSelected is called. The other fields have
         * getters only.
         */
        private boolean selected;
        private int id;
        private String money;
        private String couponName;
        private String BTime;
        private String ETime;
        /**
         * A BigDecimal, unlike the string amounts, so it can be used directly in exact arithmetic.
         */
        private BigDecimal MDiscount;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getBTime() {
            return BTime;
        }

        public String getETime() {
            return ETime;
        }

        public BigDecimal getMDiscount() {
            return MDiscount;
        }
    }

    public static class ChildListBean implements Serializable {

        private String name;
        /**
         * Defaults to false. setSelectBool is the only way to change it after creation.
         */
        private boolean selectBool;

        public String getName() {
            return name;
        }

        public boolean isSelectBool() {
            return selectBool;
        }

        public void setSelectBool(boolean selectBool) {
            this.selectBool = selectBool;
        }
    }
}
