package com.fennotor.ui.activity.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.RouteLine;

/**
 * A planned route to the destination address, for the map. The route lines of the search service
 * carry only their duration (shown by MapActivity), no nodes, so there is nothing to draw on the
 * map or to zoom to.
 */
abstract class RouteOverlay<T extends RouteLine> {

    RouteOverlay(BaiduMap baiduMap, String address) {
    }

    public void setData(T routeLine) {
    }

    public void addToMap() {
    }

    public void zoomToSpan() {
    }
}
