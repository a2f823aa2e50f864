/*
 * Route overlay bound to transit route lines; all drawing is inherited from RouteOverlay.
 */
package com.fennotor.ui.activity.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.TransitRouteLine;

public class TransitRouteOverlay extends RouteOverlay<TransitRouteLine> {

    public TransitRouteOverlay(BaiduMap baiduMap, String address) {
        super(baiduMap, address);
    }
}
