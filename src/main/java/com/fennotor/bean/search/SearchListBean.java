/*
 * Read-only search hit holding these strings: url, totalName, totalType, view, ageString and
 * stateMsg. It also has double money and oldMoney, int isEnd and isActivation, and a long totalId.
 * No setters exist, so any field that is not filled keeps its default.
 */
package com.fennotor.bean.search;

import java.io.Serializable;

public class SearchListBean implements Serializable {

    private String url;
    private String totalName;
    /**
     * The money and oldMoney fields are doubles, so exact equality checks and sums can show binary
     * rounding. Round or format them before display or comparison.
     */
    private double money;
    private double oldMoney;
    private String totalType;
    private String view;
    private int isEnd;
    private String ageString;
    private String stateMsg;
    private int isActivation;
    private long totalId;

    public String getUrl() {
        return url;
    }

    public String getTotalName() {
        return totalName;
    }

    public double getMoney() {
        return money;
    }

    public double getOldMoney() {
        return oldMoney;
    }

    public String getTotalType() {
        return totalType;
    }

    public String getView() {
        return view;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public String getAgeString() {
        return ageString;
    }

    public String getStateMsg() {
        return stateMsg;
    }

    public int getIsActivation() {
        return isActivation;
    }

    public long getTotalId() {
        return totalId;
    }
}
