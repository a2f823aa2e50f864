/*
 * Banner entry for the banner loader: the constructor stores an image path and a title, and the
 * BannerEntry hook returns the path.
 */
package com.fennotor.dlcode.utils;

import com.pelvivel.banner.loader.BannerEntry;

public class BannerNewBeanDl implements BannerEntry {

    private String bannerPath;
    private String bannerTitle;

    public BannerNewBeanDl(String bannerPath, String bannerTitle) {
        this.bannerPath = bannerPath;
        this.bannerTitle = bannerTitle;
    }

    @Override
    public String getBannerPath() {
        return bannerPath;
    }
}
