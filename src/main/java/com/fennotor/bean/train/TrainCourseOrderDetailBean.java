/*
 * Read-only snapshot of one course order: ids for the order, course, business and enrolment, money
 * amounts, status codes, time strings, a gift coupon as ShopCouponBean, and nested student and
 * parent info. status is the only field with a setter, so it is the only value a caller can change
 * on an existing instance. The nested StudentInfoDtoBean and ParentInfoDtoBean hold names, plus a
 * phone for the parent, and their getters return null when absent.
 */
package com.fennotor.bean.train;

import java.io.Serializable;
import java.math.BigDecimal;

public class TrainCourseOrderDetailBean implements Serializable {

    private long coursesId;
    private String coursesName;
    private String coursesQrCode;
    /**
     * An int code with statusString carrying separate text; setStatus does not touch statusString,
     * so the two can disagree after a local change.
     */
    private int status;
    private int isSevenDay;
    /**
     * id, coursesId, businessId and enrolmentId are longs, while prizeId is an int and limited to
     * the int range.
     */
    private long id;
    private String orderNo;
    private int isScore;
    private long businessId;
    private String businessTel;
    private int prizeId;
    private String activationCode;
    private String createTime;
    private String paySuccessTime;
    private String businessName;
    private String url;
    private String coursesAdd;
    /**
     * money is a BigDecimal but oldMoney, couponMoney and deductibleMoeny are strings, so
     * comparing or summing them needs a parse step first.
     */
    private BigDecimal money;
    private String oldMoney;
    private String couponMoney;
    private String deductibleMoeny;
    private String giftStateName;
    /**
     * ShopCouponBean has no import, so it resolves from this same package.
     */
    private ShopCouponBean giftDto;
    private String closeTime;
    private String activeTime;
    private String refoundingTime;
    private String statusString;
    /**
     * isShowButton, activationState and isSevenDay are int codes rather than booleans; this class
     * assigns no meaning to particular values.
     */
    private int isShowButton;
    private int activationState;
    private long enrolmentId;
    private StudentInfoDtoBean studentInfoDto;
    private ParentInfoDtoBean parentInfoDto;
    private String prizeTime;

    public long getCoursesId() {
        return coursesId;
    }

    public String getCoursesName() {
        return coursesName;
    }

    public String getCoursesQrCode() {
        return coursesQrCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsSevenDay() {
        return isSevenDay;
    }

    public long getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getIsScore() {
        return isScore;
    }

    public long getBusinessId() {
        return businessId;
    }

    public String getBusinessTel() {
        return businessTel;
    }

    public int getPrizeId() {
        return prizeId;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPaySuccessTime() {
        return paySuccessTime;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getUrl() {
        return url;
    }

    public String getCoursesAdd() {
        return coursesAdd;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public String getOldMoney() {
        return oldMoney;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getDeductibleMoeny() {
        return deductibleMoeny;
    }

    public String getGiftStateName() {
        return giftStateName;
    }

    public ShopCouponBean getGiftDto() {
        return giftDto;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public String getRefoundingTime() {
        return refoundingTime;
    }

    public String getStatusString() {
        return statusString;
    }

    public int getIsShowButton() {
        return isShowButton;
    }

    public int getActivationState() {
        return activationState;
    }

    public long getEnrolmentId() {
        return enrolmentId;
    }

    public StudentInfoDtoBean getStudentInfoDto() {
        return studentInfoDto;
    }

    public ParentInfoDtoBean getParentInfoDto() {
        return parentInfoDto;
    }

    public String getPrizeTime() {
        return prizeTime;
    }

    /**
     * Holds only the student's name; a null name stays null through the getter.
     */
    public static class StudentInfoDtoBean implements Serializable {

        private String studentName;

        public String getStudentName() {
            return studentName;
        }
    }

    /**
     * Parent contact: name and phone as plain strings with no format check.
     */
    public static class ParentInfoDtoBean implements Serializable {

        private String parentName;
        private String parentPhone;

        public String getParentName() {
            return parentName;
        }

        public String getParentPhone() {
            return parentPhone;
        }
    }
}
