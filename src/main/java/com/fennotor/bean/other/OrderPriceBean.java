/*
 * Holds one row of order pricing data. Title, value, orderName, price and the int fromPage sit
 * behind getters and setters. The four public fields isOrderNo, isArrow, type and activityDetail
 * are read and written directly.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class OrderPriceBean implements Serializable {

    /**
     * These public fields bypass any accessor. They start as false, 0 or null and can be changed
     * by any caller without going through a setter.
     */
    public boolean isOrderNo;
    public boolean isArrow;
    public int type;
    public String activityDetail;
    private String value;
    private String title;
    private int fromPage;
    private String orderName;
    private String price;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFromPage() {
        return fromPage;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
