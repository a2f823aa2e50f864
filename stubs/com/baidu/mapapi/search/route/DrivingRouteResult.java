// Stand-in for Baidu's search SDK DrivingRouteResult: the routes found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DrivingRouteResult extends SearchResult {

    private final List<DrivingRouteLine> mRouteLines;

    DrivingRouteResult(List<DrivingRouteLine> routeLines) {
        mRouteLines = routeLines;
        // This is NO_ERROR even for an empty list; Baidu reports RESULT_NOT_FOUND when no route is
        // found.
        error = ERRORNO.NO_ERROR;
    }

    public List<DrivingRouteLine> getRouteLines() {
        return mRouteLines;
    }
}
