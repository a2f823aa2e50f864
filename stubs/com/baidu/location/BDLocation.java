// Stand-in for Baidu's location SDK BDLocation: one device fix (WGS84, from Android's LocationManager).
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

public class BDLocation {

    private static final int TYPE_GPS_LOCATION = 61;
    private static final int TYPE_NETWORK_LOCATION = 161;

    private final Location mLocation;

    BDLocation(Location location) {
        mLocation = location;
    }

    public double getLatitude() {
        return mLocation.getLatitude();
    }

    public double getLongitude() {
        return mLocation.getLongitude();
    }

    public float getRadius() {
        return mLocation.getAccuracy();
    }

    public String getCoorType() {
        // Always wgs84 here, whatever setCoorType asked for; Baidu's SDK gives fixes in the
        // requested type, such as bd09ll.
        return "wgs84";
    }

    public int getLocType() {
        return LocationManager.GPS_PROVIDER.equals(mLocation.getProvider()) ? TYPE_GPS_LOCATION : TYPE_NETWORK_LOCATION;
    }
}
