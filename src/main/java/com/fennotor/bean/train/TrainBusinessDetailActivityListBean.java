/*
 * Read-only activity entry. It holds these strings: name, start and end times, state message,
 * address and url. It also holds a BigDecimal money and the two ints businessUnion and
 * cooperationShow.
 */
package com.fennotor.bean.train;

import java.io.Serializable;
import java.math.BigDecimal;

public class TrainBusinessDetailActivityListBean implements Serializable {

    private String activityName;
    private String startTime;
    private String endTime;
    /**
     * The money field is a BigDecimal, so it keeps exact decimal values. Compare amounts with
     * compareTo, because equals also checks scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal money;
    private String stateMsg;
    private String address;
    private int businessUnion;
    private int cooperationShow;
    private String url;

    public String getActivityName() {
        return activityName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public String getStateMsg() {
        return stateMsg;
    }

    public String getAddress() {
        return address;
    }

    public int getBusinessUnion() {
        return businessUnion;
    }

    public int getCooperationShow() {
        return cooperationShow;
    }

    public String getUrl() {
        return url;
    }
}
