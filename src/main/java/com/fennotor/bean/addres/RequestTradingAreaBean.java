/*
 * Carries a trading area as two Strings, its id and its name, each null until its setter runs, and
 * is Serializable so it can be passed whole.
 */
package com.fennotor.bean.addres;

import java.io.Serializable;

public class RequestTradingAreaBean implements Serializable {

    private String tradingAreaId;
    private String tradingArea;

    public String getTradingAreaId() {
        return tradingAreaId;
    }

    public void setTradingAreaId(String tradingAreaId) {
        this.tradingAreaId = tradingAreaId;
    }

    public String getTradingArea() {
        return tradingArea;
    }

    public void setTradingArea(String tradingArea) {
        this.tradingArea = tradingArea;
    }
}
