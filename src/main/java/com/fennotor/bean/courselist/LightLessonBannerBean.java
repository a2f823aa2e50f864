/*
 * Holds a serializable homeBannerDtos list and a settable homeSearchText. Each list entry carries
 * an int bannerType, a long totalId and a bannerUrl string.
 */
package com.fennotor.bean.courselist;

import java.io.Serializable;
import java.util.List;

public class LightLessonBannerBean implements Serializable {

    /**
     * There is no setter, so the list is null unless filled from outside the class. Callers
     * iterating it must check for null first.
     */
    private List<HomeBannerDtosBean> homeBannerDtos;
    private String homeSearchText;

    public List<HomeBannerDtosBean> getHomeBannerDtos() {
        return homeBannerDtos;
    }

    public String getHomeSearchText() {
        return homeSearchText;
    }

    public void setHomeSearchText(String homeSearchText) {
        this.homeSearchText = homeSearchText;
    }

    public static class HomeBannerDtosBean implements Serializable {

        private int bannerType;
        private long totalId;
        private String bannerUrl;

        public int getBannerType() {
            return bannerType;
        }

        public long getTotalId() {
            return totalId;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }
    }
}
