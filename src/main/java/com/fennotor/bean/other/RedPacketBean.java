/*
 * Describes one red packet: jdiscount as a double, mdiscount as a string, business name, title,
 * end time, status and status text. Only status has a setter, so a caller can change it locally
 * while statusDesc keeps its old text.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class RedPacketBean implements Serializable {

    private double jdiscount;
    private String mdiscount;
    private String businessName;
    private String title;
    private String endTime;
    private int status;
    private String statusDesc;

    public double getJdiscount() {
        return jdiscount;
    }

    public String getMdiscount() {
        return mdiscount;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getTitle() {
        return title;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }
}
