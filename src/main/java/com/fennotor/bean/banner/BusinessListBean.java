/*
 * Holds a business listing as a read-only serializable record: names, address, price and course
 * descriptions, a float score, a long id and int flags, each exposed only by a getter.
 */
package com.fennotor.bean.banner;

import java.io.Serializable;

/**
 * With no setters or constructor, every field keeps its Java default (null, 0, 0f or 0L) unless
 * reflection or deserialization fills it. Callers must null-check the String getters.
 */
public class BusinessListBean implements Serializable {

    private String businessPic;
    private String businessName;
    private String address;
    private String coursesPriceDesc;
    private int businessUnion;
    private float score;
    private long businessId;
    private int businessCoupon;
    private String coursesDesc;
    private int indexs;

    public String getBusinessPic() {
        return businessPic;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getAddress() {
        return address;
    }

    public String getCoursesPriceDesc() {
        return coursesPriceDesc;
    }

    public int getBusinessUnion() {
        return businessUnion;
    }

    public float getScore() {
        return score;
    }

    public long getBusinessId() {
        return businessId;
    }

    public int getBusinessCoupon() {
        return businessCoupon;
    }

    public String getCoursesDesc() {
        return coursesDesc;
    }

    public int getIndexs() {
        return indexs;
    }
}
