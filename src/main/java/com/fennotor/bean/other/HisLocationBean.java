/*
 * Holds a latitude and longitude pair as plain strings with getters and setters. Nothing here
 * parses or range-checks the values.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class HisLocationBean implements Serializable {

    private String lat;
    private String lon;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
