/*
 * Read-only holder for one named place, with its address and its latitude and longitude stored as
 * strings. It has only getters and is Serializable.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;

public class KoiMapListBean implements Serializable {

    private String name;
    private String address;
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
