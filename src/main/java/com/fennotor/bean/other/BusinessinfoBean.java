/*
 * Holds a business's id, url, name and introduction, plus two int flags, businessUnion and
 * isFocues, which read as 0 when the data omits them.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class BusinessinfoBean implements Serializable {

    /**
     * A long id, so values past the int range fit.
     */
    private long businessId;
    private String url;
    private String name;
    private String businessIntroduce;
    private int businessUnion;
    private int isFocues;

    public long getBusinessId() {
        return businessId;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getBusinessIntroduce() {
        return businessIntroduce;
    }

    public int getBusinessUnion() {
        return businessUnion;
    }

    public int getIsFocues() {
        return isFocues;
    }
}
