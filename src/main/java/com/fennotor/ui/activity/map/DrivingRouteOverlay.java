/*
 * Route overlay bound to driving route lines; all drawing is inherited from RouteOverlay.
 */
package com.fennotor.ui.activity.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

public class DrivingRouteOverlay extends RouteOverlay<DrivingRouteLine> {

    public DrivingRouteOverlay(BaiduMap baiduMap, String address) {
        super(baiduMap, address);
    }
}
