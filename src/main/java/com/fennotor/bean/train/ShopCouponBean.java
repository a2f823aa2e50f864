/*
 * Describes one gift card: its name and texts, a money string, an image url with its size, a
 * status code and one nested coupon code record. Both classes implement Serializable and hold only
 * plain values, so a ShopCouponBean and its CouponDtosBean can be written together through Java
 * serialization. Apart from the public isOpen flag, every field is read and written only through
 * its getter and setter, with no checks or conversions.
 */
package com.fennotor.bean.train;

import java.io.Serializable;

/**
 * Besides the private fields, the public isOpen starts false and has no accessor; since it is not
 * transient, it is serialized with the rest.
 */
public class ShopCouponBean implements Serializable {

    private long giftId;
    private String giftName;
    private String giftIntroduction;
    /**
     * Kept as text, so an amount stays as received; any sum or comparison needs parsing first.
     */
    private String money;
    private String instruction;
    private String url;
    /**
     * urlHeight and urlWidth stay 0 until set, and integer division by a urlHeight of 0 throws
     * ArithmeticException.
     */
    private int urlHeight;
    private int urlWidth;
    private int giftStatus;
    /**
     * This field must itself be Serializable for the bean to serialize, which CouponDtosBean is;
     * it stays null until setGiftCouponDto runs.
     */
    private CouponDtosBean giftCouponDto;

    //自定义
    public boolean isOpen;

    public long getGiftId() {
        return giftId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftIntroduction() {
        return giftIntroduction;
    }

    public void setGiftIntroduction(String giftIntroduction) {
        this.giftIntroduction = giftIntroduction;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUrlHeight() {
        return urlHeight;
    }

    public void setUrlHeight(int urlHeight) {
        this.urlHeight = urlHeight;
    }

    public int getUrlWidth() {
        return urlWidth;
    }

    public void setUrlWidth(int urlWidth) {
        this.urlWidth = urlWidth;
    }

    public int getGiftStatus() {
        return giftStatus;
    }

    public void setGiftStatus(int giftStatus) {
        this.giftStatus = giftStatus;
    }

    public CouponDtosBean getGiftCouponDto() {
        return giftCouponDto;
    }

    public void setGiftCouponDto(CouponDtosBean giftCouponDto) {
        this.giftCouponDto = giftCouponDto;
    }

    /**
     * Static nested, so it holds no reference to an enclosing ShopCouponBean and can be built and
     * serialized on its own.
     */
    public static class CouponDtosBean implements Serializable {

        private long giftCouponCodeId;
        /**
         * Separate from the outer giftId; nothing here keeps the two equal.
         */
        private long agiftId;
        private String code;
        /**
         * isMaster and used are plain ints with no range check, so a setter stores any value it
         * gets.
         */
        private int isMaster;
        private int used;
        private long orderId;
        private long userId;
        private int expireType;
        /**
         * Kept as a string, with no parsing into a date here.
         */
        private String createTime;

        public long getGiftCouponCodeId() {
            return giftCouponCodeId;
        }

        public void setGiftCouponCodeId(long giftCouponCodeId) {
            this.giftCouponCodeId = giftCouponCodeId;
        }

        public long getAgiftId() {
            return agiftId;
        }

        public void setAgiftId(long agiftId) {
            this.agiftId = agiftId;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getIsMaster() {
            return isMaster;
        }

        public void setIsMaster(int isMaster) {
            this.isMaster = isMaster;
        }

        public int getUsed() {
            return used;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public int getExpireType() {
            return expireType;
        }

        public void setExpireType(int expireType) {
            this.expireType = expireType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
