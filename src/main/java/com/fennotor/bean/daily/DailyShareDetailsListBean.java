/*
 * Holds a read-only serializable entry: a user image, a user name and an int orderStatus that
 * defaults to 0 when unfilled.
 */
package com.fennotor.bean.daily;

import java.io.Serializable;

public class DailyShareDetailsListBean implements Serializable {

    private String userImage;
    private String userName;
    private int orderStatus;

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }

    public int getOrderStatus() {
        return orderStatus;
    }
}
