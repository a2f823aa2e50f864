/*
 * Route overlay bound to walking route lines; all drawing is inherited from RouteOverlay.
 */
package com.fennotor.ui.activity.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.WalkingRouteLine;

public class WalkingRouteOverlay extends RouteOverlay<WalkingRouteLine> {

    public WalkingRouteOverlay(BaiduMap baiduMap, String address) {
        super(baiduMap, address);
    }
}
