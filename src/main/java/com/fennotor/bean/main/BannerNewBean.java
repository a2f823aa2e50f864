/*
 * Read-only holder for a banner image link and a background colour string.
 */
package com.fennotor.bean.main;

import java.io.Serializable;

public class BannerNewBean implements Serializable {

    private String bannerUrl;
    private String backgroundColor;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
