/*
 * Holds one set-meal order record as plain mutable data: an outer pack with its name, open and
 * close times, an int type, an introduction, a participation flag and an activity time string,
 * plus a list of per-item entries. Each item entry, the nested static class, carries ids, codes,
 * image size, appointment flags, courier details and its own list of KoiSetMealPlanBean rows. No
 * method computes or checks anything: every getter returns its field as stored and every setter
 * overwrites it, so values are only as valid as whatever code filled them.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable. For Java serialization to succeed, the list held in orderPackListDtos
 * must itself be serializable; its elements are OrderPackListDtosBean, which also implements
 * Serializable.
 */
public class KoiOrderSetMealDetailsBean implements Serializable
{

    /**
     * Primitive ids and flags start at 0, and String or List fields start at null, until a setter
     * runs, so readers cannot tell an unset value from a real zero.
     */
    private long packId;
    private String packName;
    /**
     * Times are kept as raw strings; nothing here parses or compares them, so openTime and
     * closeTime are not checked for order or format.
     */
    private String openTime;
    private String closeTime;
    private int effectiveType;
    private String introduction;
    /**
     * Stored as an int rather than a boolean; the meaning of each number is decided by the code
     * that sets and reads it.
     */
    private int isParticipate;
    private String activityTimeString;
    /**
     * Holds the item entries for this pack and stays null until setOrderPackListDtos is called.
     */
    private List<OrderPackListDtosBean> orderPackListDtos;

    public long getPackId()
    {
        return packId;
    }

    public void setPackId(long packId)
    {
        this.packId = packId;
    }

    public String getPackName()
    {
        return packName;
    }

    public void setPackName(String packName)
    {
        this.packName = packName;
    }

    public String getOpenTime()
    {
        return openTime;
    }

    public void setOpenTime(String openTime)
    {
        this.openTime = openTime;
    }

    public String getCloseTime()
    {
        return closeTime;
    }

    public void setCloseTime(String closeTime)
    {
        this.closeTime = closeTime;
    }

    public int getEffectiveType()
    {
        return effectiveType;
    }

    public void setEffectiveType(int effectiveType)
    {
        this.effectiveType = effectiveType;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean's contents.
     */
    public List<OrderPackListDtosBean> getOrderPackListDtos()
    {
        return orderPackListDtos;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes made through that reference
     * show up here; passing null clears the items.
     */
    public void setOrderPackListDtos(List<OrderPackListDtosBean> orderPackListDtos)
    {
        this.orderPackListDtos = orderPackListDtos;
    }

    public String getIntroduction()
    {
        return introduction;
    }

    public void setIntroduction(String introduction)
    {
        this.introduction = introduction;
    }

    public int getIsParticipate()
    {
        return isParticipate;
    }

    public void setIsParticipate(int isParticipate)
    {
        this.isParticipate = isParticipate;
    }

    public String getActivityTimeString()
    {
        return activityTimeString;
    }

    public void setActivityTimeString(String activityTimeString)
    {
        this.activityTimeString = activityTimeString;
    }

    /**
     * Static nested, so an instance needs no outer KoiOrderSetMealDetailsBean and holds no
     * reference to one. It repeats packName, openTime, closeTime and activityTimeString under the
     * same names as the outer class, but they are separate fields and no code here keeps the two
     * sets in step.
     */
    public static class OrderPackListDtosBean implements Serializable
    {

        private int activationState;
        /**
         * packListId, businessId, orderId and customOrderId are long, while packAppointmentId is
         * int, so a value copied into packAppointmentId must fit in 32 bits.
         */
        private long packListId;
        private String downOrderTime;
        private int packAppointmentId;
        private long businessId;
        /**
         * isAppointment, isShowButton, activationState and courierStatus are int codes like the
         * outer flags; their values are not checked here.
         */
        private int isAppointment;
        private String packName;
        private String introductionBrand;
        private String openTime;
        private int packListType;
        private int appointmentType;
        private String useInfoDateTime;
        private String closeTime;
        private long orderId;
        private String url;
        private String activationCode;
        private int packCount;
        /**
         * urlWidth and urlHeight are plain ints paired with url; nothing ties them to the image
         * they describe, and both are 0 when unset.
         */
        private int urlHeight;
        private String imgCode;
        private int urlWidth;
        private String couponCode;
        private int isShowButton;
        private String userConcat;
        private String activityTimeString;
        /**
         * Nested rows of KoiSetMealPlanBean, which is Serializable as well; like the outer list,
         * it is null until set and shared by reference.
         */
        private List<KoiSetMealPlanBean> activityOrderPackListAppointmentDtos;
        private long customOrderId;
        /**
         * Courier fields are free text with no format checks; courierStatus is the only numeric
         * one among them.
         */
        private String courierName;
        private String courierTel;
        private String courierAddress;
        private int courierStatus;
        private String elsewhere;

        private String courierCompany;
        private String courierNo;

        /**
         * Each getter and setter in this class reads or replaces exactly one field, with no
         * validation, copying or side effects.
         */
        public long getBusinessId()
        {
            return businessId;
        }

        public void setBusinessId(long businessId)
        {
            this.businessId = businessId;
        }

        public long getOrderId()
        {
            return orderId;
        }

        public void setOrderId(long orderId)
        {
            this.orderId = orderId;
        }

        public long getPackListId()
        {
            return packListId;
        }

        public void setPackListId(long packListId)
        {
            this.packListId = packListId;
        }

        public String getPackName()
        {
            return packName;
        }

        public void setPackName(String packName)
        {
            this.packName = packName;
        }

        public int getPackCount()
        {
            return packCount;
        }

        public void setPackCount(int packCount)
        {
            this.packCount = packCount;
        }

        public String getImgCode()
        {
            return imgCode;
        }

        public void setImgCode(String imgCode)
        {
            this.imgCode = imgCode;
        }

        public String getCouponCode()
        {
            return couponCode;
        }

        public void setCouponCode(String couponCode)
        {
            this.couponCode = couponCode;
        }

        public int getPackListType()
        {
            return packListType;
        }

        public void setPackListType(int packListType)
        {
            this.packListType = packListType;
        }

        public String getUrl()
        {
            return url;
        }

        public void setUrl(String url)
        {
            this.url = url;
        }

        public int getUrlWidth()
        {
            return urlWidth;
        }

        /**
         * Accepts any int, including 0 or negative values; no bounds are applied.
         */
        public void setUrlWidth(int urlWidth)
        {
            this.urlWidth = urlWidth;
        }

        public int getUrlHeight()
        {
            return urlHeight;
        }

        public void setUrlHeight(int urlHeight)
        {
            this.urlHeight = urlHeight;
        }

        public String getOpenTime()
        {
            return openTime;
        }

        public void setOpenTime(String openTime)
        {
            this.openTime = openTime;
        }

        public String getCloseTime()
        {
            return closeTime;
        }

        public void setCloseTime(String closeTime)
        {
            this.closeTime = closeTime;
        }

        public String getDownOrderTime()
        {
            return downOrderTime;
        }

        public void setDownOrderTime(String downOrderTime)
        {
            this.downOrderTime = downOrderTime;
        }

        public String getUseInfoDateTime()
        {
            return useInfoDateTime;
        }

        public void setUseInfoDateTime(String useInfoDateTime)
        {
            this.useInfoDateTime = useInfoDateTime;
        }

        public String getIntroductionBrand()
        {
            return introductionBrand;
        }

        public void setIntroductionBrand(String introductionBrand)
        {
            this.introductionBrand = introductionBrand;
        }

        public String getActivationCode()
        {
            return activationCode;
        }

        public void setActivationCode(String activationCode)
        {
            this.activationCode = activationCode;
        }

        public int getPackAppointmentId()
        {
            return packAppointmentId;
        }

        /**
         * Takes an int, so the wider long ids used by the other id fields cannot be passed here
         * without a narrowing cast.
         */
        public void setPackAppointmentId(int packAppointmentId)
        {
            this.packAppointmentId = packAppointmentId;
        }

        public int getIsAppointment()
        {
            return isAppointment;
        }

        public void setIsAppointment(int isAppointment)
        {
            this.isAppointment = isAppointment;
        }

        public int getAppointmentType()
        {
            return appointmentType;
        }

        public void setAppointmentType(int appointmentType)
        {
            this.appointmentType = appointmentType;
        }

        public String getUserConcat()
        {
            return userConcat;
        }

        public void setUserConcat(String userConcat)
        {
            this.userConcat = userConcat;
        }

        /**
         * Hands back the stored list, so edits made through the result change this entry.
         */
        public List<KoiSetMealPlanBean> getActivityOrderPackListAppointmentDtos()
        {
            return activityOrderPackListAppointmentDtos;
        }

        public void setActivityOrderPackListAppointmentDtos(List<KoiSetMealPlanBean> activityOrderPackListAppointmentDtos)
        {
            this.activityOrderPackListAppointmentDtos = activityOrderPackListAppointmentDtos;
        }

        public long getCustomOrderId()
        {
            return customOrderId;
        }

        public void setCustomOrderId(long customOrderId)
        {
            this.customOrderId = customOrderId;
        }

        public String getCourierName()
        {
            return courierName;
        }

        public void setCourierName(String courierName)
        {
            this.courierName = courierName;
        }

        public String getCourierTel()
        {
            return courierTel;
        }

        public void setCourierTel(String courierTel)
        {
            this.courierTel = courierTel;
        }

        public String getCourierAddress()
        {
            return courierAddress;
        }

        public void setCourierAddress(String courierAddress)
        {
            this.courierAddress = courierAddress;
        }

        public int getCourierStatus()
        {
            return courierStatus;
        }

        public void setCourierStatus(int courierStatus)
        {
            this.courierStatus = courierStatus;
        }

        public String getElsewhere()
        {
            return elsewhere;
        }

        public void setElsewhere(String elsewhere)
        {
            this.elsewhere = elsewhere;
        }

        public String getCourierCompany()
        {
            return courierCompany;
        }

        public void setCourierCompany(String courierCompany)
        {
            this.courierCompany = courierCompany;
        }

        public String getCourierNo()
        {
            return courierNo;
        }

        /**
         * courierCompany and courierNo are declared apart from the other courier fields, but they
         * are stored and read the same way.
         */
        public void setCourierNo(String courierNo)
        {
            this.courierNo = courierNo;
        }

        public int getActivationState()
        {
            return activationState;
        }

        public void setActivationState(int activationState)
        {
            this.activationState = activationState;
        }

        public int getIsShowButton()
        {
            return isShowButton;
        }

        public void setIsShowButton(int isShowButton)
        {
            this.isShowButton = isShowButton;
        }

        public String getActivityTimeString()
        {
            return activityTimeString;
        }

        public void setActivityTimeString(String activityTimeString)
        {
            this.activityTimeString = activityTimeString;
        }
    }
}
