/*
 * Read-only refund detail for a course order. It holds a long id, an order number, a business
 * phone, an int refoundStatus with its display name, and several time strings for the refund
 * stages. It also holds the course name, creation and enrolment end times, an address, an int
 * money, and refund type and refusal text.
 */
package com.fennotor.bean.train;

import java.io.Serializable;

public class RefundCourseDetailsBean implements Serializable {

    private long id;
    private String orderNo;
    private String businessTel;
    /**
     * The refoundStatus int and the refoundStatusName text are separate fields, and nothing checks
     * that they agree. Branch on the int, since the name is free text.
     */
    private int refoundStatus;
    private String refoundStatusName;
    /**
     * All the refund times are plain strings, so ordering them or computing a remaining time needs
     * parsing by the caller.
     */
    private String refoundResidueTime;
    private String refoundAttitudeTime;
    private String successRefoundTime;
    private String refoundRetrunTime;
    private String url;
    private String coursesName;
    private String createTime;
    private String enrolmentEndTime;
    private String address;
    /**
     * The money field is an int, so it holds whole amounts only, unlike the double and BigDecimal
     * amounts in other beans.
     */
    private int money;
    private String refoundTypeInfo;
    private String refoundCreateTime;
    private String refoundRefusedInfo;

    public long getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getBusinessTel() {
        return businessTel;
    }

    public int getRefoundStatus() {
        return refoundStatus;
    }

    public String getRefoundStatusName() {
        return refoundStatusName;
    }

    public String getRefoundResidueTime() {
        return refoundResidueTime;
    }

    public String getRefoundAttitudeTime() {
        return refoundAttitudeTime;
    }

    public String getSuccessRefoundTime() {
        return successRefoundTime;
    }

    public String getRefoundRetrunTime() {
        return refoundRetrunTime;
    }

    public String getUrl() {
        return url;
    }

    public String getCoursesName() {
        return coursesName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEnrolmentEndTime() {
        return enrolmentEndTime;
    }

    public String getAddress() {
        return address;
    }

    public int getMoney() {
        return money;
    }

    public String getRefoundTypeInfo() {
        return refoundTypeInfo;
    }

    public String getRefoundCreateTime() {
        return refoundCreateTime;
    }

    public String getRefoundRefusedInfo() {
        return refoundRefusedInfo;
    }
}
