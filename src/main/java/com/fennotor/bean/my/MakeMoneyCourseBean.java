/*
 * Holds a course's title, description, cover image, picture list and two price strings for
 * display.
 */
package com.fennotor.bean.my;

import java.io.Serializable;

public class MakeMoneyCourseBean implements Serializable {

    private String totalName;
    private String desc;
    private String coverPic;
    private String[] pics;
    /**
     * Prices are strings, so comparing or summing them needs parsing first.
     */
    private String sharePrice;
    private String lockPrice;

    public String getTotalName() {
        return totalName;
    }

    public void setTotalName(String totalName) {
        this.totalName = totalName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller's writes change this bean.
     */
    public String[] getPics() {
        return pics;
    }

    public String getSharePrice() {
        return sharePrice;
    }

    public String getLockPrice() {
        return lockPrice;
    }
}
