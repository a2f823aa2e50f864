/*
 * Holds a retweetPostId together with a type string, body text, a landmark name and a longitude
 * and latitude pair, each behind a plain getter and setter with no checks.
 */
package com.fennotor.bean.community;

import java.io.Serializable;

public class TorwardBean implements Serializable {

    private long retweetPostId;
    private String socialType;
    private String resourceBody;
    private String landmark;
    /**
     * lng and lat default to 0.0, so a bean whose location was never set reads as the point 0,0
     * rather than as having no location.
     */
    private double lng;
    private double lat;

    public long getRetweetPostId() {
        return retweetPostId;
    }

    public void setRetweetPostId(long retweetPostId) {
        this.retweetPostId = retweetPostId;
    }

    public String getSocialType() {
        return socialType;
    }

    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

    public String getResourceBody() {
        return resourceBody;
    }

    public void setResourceBody(String resourceBody) {
        this.resourceBody = resourceBody;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
