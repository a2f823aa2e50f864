// Stand-in for Baidu's search SDK DrivingRouteResult: the routes found (none from the stand-in service).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {

    public List<DrivingRouteLine> getRouteLines() {
        return new ArrayList<>();
    }
}
