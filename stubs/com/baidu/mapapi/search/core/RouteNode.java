// Stand-in for Baidu's search SDK RouteNode: a route's starting or terminal point.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteNode {

    private LatLng mLocation;

    public static RouteNode location(LatLng location) {
        RouteNode node = new RouteNode();
        node.mLocation = location;
        return node;
    }

    public LatLng getLocation() {
        return mLocation;
    }
}
