// Stand-in for Baidu's search SDK RouteStep: one stretch of a route, through its way points.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class RouteStep {

    private List<LatLng> mWayPoints;

    public List<LatLng> getWayPoints() {
        return mWayPoints;
    }

    public void setWayPoints(List<LatLng> wayPoints) {
        mWayPoints = wayPoints;
    }
}
