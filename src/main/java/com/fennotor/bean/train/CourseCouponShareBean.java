/*
 * Read-only share data holding a name, a description, a cover picture, a pics array and a share
 * price kept as a string.
 */
package com.fennotor.bean.train;

import java.io.Serializable;

public class CourseCouponShareBean implements Serializable {

    private String totalName;
    private String desc;
    private String coverPic;
    private String[] pics;
    private String sharePrice;

    public String getTotalName() {
        return totalName;
    }

    public String getDesc() {
        return desc;
    }

    public String getCoverPic() {
        return coverPic;
    }

    /**
     * Returns the internal array, so element changes made by a caller show in this object.
     */
    public String[] getPics() {
        return pics;
    }

    public String getSharePrice() {
        return sharePrice;
    }
}
