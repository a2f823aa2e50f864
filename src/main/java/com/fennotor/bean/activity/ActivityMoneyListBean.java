/*
 * Read-only price and title pair; price is a string, so its format stays as received.
 */
package com.fennotor.bean.activity;

import java.io.Serializable;

public class ActivityMoneyListBean implements Serializable {

    private String price;
    private String title;

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }
}
