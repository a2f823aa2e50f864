/*
 * Read-only banner record: an image url string, a bannerType string and an int businessId, exposed
 * through getters.
 */
package com.fennotor.dlcode.bean;

import java.io.Serializable;

public class BannerDetailNewBeanDl implements Serializable {

    private String bannerUrl;
    private String bannerType;
    private int businessId;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getBannerType() {
        return bannerType;
    }

    public int getBusinessId() {
        return businessId;
    }
}
