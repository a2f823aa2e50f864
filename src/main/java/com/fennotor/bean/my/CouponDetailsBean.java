/*
 * Carries the details of one gift coupon: its name, type, validity window, instructions and link,
 * plus a nested object with the codes for redeeming it. Every field is private and has only a
 * getter, so values are filled from outside the class, for example by deserialization.
 */
package com.fennotor.bean.my;

import java.io.Serializable;

public class CouponDetailsBean implements Serializable {

    private GiftCouponDtoBean giftCouponDto;
    private int giftType;
    private String linkAddress;
    private String giftName;
    private String expireStartTime;
    private String expireEndTime;
    private String instruction;

    public GiftCouponDtoBean getGiftCouponDto() {
        return giftCouponDto;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getExpireStartTime() {
        return expireStartTime;
    }

    public String getExpireEndTime() {
        return expireEndTime;
    }

    public String getInstruction() {
        return instruction;
    }

    /**
     * Must stay Serializable, because the outer bean holds one in a field and serializing the
     * outer object would otherwise throw NotSerializableException.
     */
    public static class GiftCouponDtoBean implements Serializable {

        private String code;
        private String passCode;
        private String linkAddress;
        private String passQrcode;

        public String getCode() {
            return code;
        }

        public String getPassCode() {
            return passCode;
        }

        public String getLinkAddress() {
            return linkAddress;
        }

        public String getPassQrcode() {
            return passQrcode;
        }
    }
}
