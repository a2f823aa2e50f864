// Stand-in for Baidu's search SDK WalkingRouteResult: the routes found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class WalkingRouteResult extends SearchResult {

    private final List<WalkingRouteLine> mRouteLines;

    WalkingRouteResult(List<WalkingRouteLine> routeLines) {
        mRouteLines = routeLines;
        // Always NO_ERROR here; Baidu results can carry failure codes.
        error = ERRORNO.NO_ERROR;
    }

    public List<WalkingRouteLine> getRouteLines() {
        return mRouteLines;
    }
}
