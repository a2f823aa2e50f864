/*
 * Builds a post submission payload. Callers set the title, location, socialType and a list of
 * resource entries. Each entry is a setter-only SocialPostResourceListBean with body, type and url
 * strings.
 */
package com.fennotor.bean.community;

import java.io.Serializable;
import java.util.List;

public class SubmitDynamicBean implements Serializable {

    private String title;
    /**
     * The setter keeps the caller's list reference, so entries added to that list later are still
     * part of this bean.
     */
    private List<SocialPostResourceListBean> socialPostResourceList;
    private String landmark;
    /**
     * lat and lng default to 0.0 when never set, which cannot be told apart from a real zero
     * coordinate.
     */
    private double lat;
    private double lng;
    /**
     * videoId has a getter but no setter, so it stays null unless reflection or deserialization
     * fills it.
     */
    private String videoId;
    private String socialType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SocialPostResourceListBean> getSocialPostResourceList() {
        return socialPostResourceList;
    }

    public void setSocialPostResourceList(List<SocialPostResourceListBean> socialPostResourceList) {
        this.socialPostResourceList = socialPostResourceList;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getSocialType() {
        return socialType;
    }

    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

    /**
     * Offers setters only, so its values come back out only through serialization or reflection.
     * It must stay Serializable for the outer list to serialize.
     */
    public static class SocialPostResourceListBean implements Serializable {

        private String resourceBody;
        private String resourceType;
        private String resourceUrl;

        public void setResourceBody(String resourceBody) {
            this.resourceBody = resourceBody;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }
    }
}
