/*
 * Read-only record of a single activity entry: names, time strings, address, status text, URL and
 * several integer codes. Without setters or an explicit constructor, every field is filled by
 * deserialization through the default constructor, so a field missing from the input stays 0 or
 * null. Incoming keys must match the field names exactly as written for values to be bound.
 */
package com.fennotor.bean.activity;

import java.io.Serializable;

public class ActiveListBean implements Serializable {

    private int type;
    private String elementSeason;
    private String packName;
    private String activityName;
    private String downOrderTime;
    private String enlementEndTime;
    private String activityAddress;
    private int oldMoney;
    private String showInfo;
    private String statusName;
    private String activityUrl;
    private String status;
    private int refoundDay;

    public int getType() {
        return type;
    }

    public String getElementSeason() {
        return elementSeason;
    }

    public String getPackName() {
        return packName;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getDownOrderTime() {
        return downOrderTime;
    }

    public String getEnlementEndTime() {
        return enlementEndTime;
    }

    public String getActivityAddress() {
        return activityAddress;
    }

    public int getOldMoney() {
        return oldMoney;
    }

    public String getShowInfo() {
        return showInfo;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getStatus() {
        return status;
    }

    public int getRefoundDay() {
        return refoundDay;
    }
}
