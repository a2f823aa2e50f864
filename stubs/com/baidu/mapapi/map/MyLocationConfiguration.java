// Stand-in for Baidu's map SDK MyLocationConfiguration: how the location layer behaves (FOLLOWING
// keeps the map centred on the user).
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        FOLLOWING
    }

    final LocationMode locationMode;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        // enableDirection and customMarker are ignored here; Baidu's location layer uses them for
        // a heading arrow and its own icon.
        locationMode = mode;
    }
}
