/*
 * Holds one match for a list: its name, order time, enlementEndTime, address, old price, display
 * info, status label and image url.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class GameListBean implements Serializable {

    private String matchName;
    private String downOrderTime;
    private String enlementEndTime;
    private String matchAddress;
    /**
     * A double, unlike the string prices in the other beans, so decimal values carry binary
     * rounding error and formatting is left to the caller.
     */
    private double oldMoney;
    private String showInfo;
    private String statusName;
    private String matchUrl;

    public String getMatchName() {
        return matchName;
    }

    public String getDownOrderTime() {
        return downOrderTime;
    }

    public String getEnlementEndTime() {
        return enlementEndTime;
    }

    public String getMatchAddress() {
        return matchAddress;
    }

    public double getOldMoney() {
        return oldMoney;
    }

    public String getShowInfo() {
        return showInfo;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getMatchUrl() {
        return matchUrl;
    }
}
