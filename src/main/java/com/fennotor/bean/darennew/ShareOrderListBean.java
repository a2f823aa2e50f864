/*
 * Holds a read-only serializable share order entry of eight strings: user image and name, sequence
 * and order numbers, time, picture, total name and reward.
 */
package com.fennotor.bean.darennew;

import java.io.Serializable;

public class ShareOrderListBean implements Serializable {

    private String userImage;
    private String userName;
    private String showSeqNo;
    private String orderNo;
    private String showTimeString;
    private String showPic;
    private String totalName;
    /**
     * showReward is a String, so any numeric use of it needs parsing by the caller.
     */
    private String showReward;

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }

    public String getShowSeqNo() {
        return showSeqNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getShowTimeString() {
        return showTimeString;
    }

    public String getShowPic() {
        return showPic;
    }

    public String getTotalName() {
        return totalName;
    }

    public String getShowReward() {
        return showReward;
    }
}
