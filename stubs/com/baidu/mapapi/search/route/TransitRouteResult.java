// Stand-in for Baidu's search SDK TransitRouteResult: the routes found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class TransitRouteResult extends SearchResult {

    private final List<TransitRouteLine> mRouteLines;

    TransitRouteResult(List<TransitRouteLine> routeLines) {
        mRouteLines = routeLines;
        // Always NO_ERROR here; Baidu results can carry failure codes.
        error = ERRORNO.NO_ERROR;
    }

    public List<TransitRouteLine> getRouteLines() {
        return mRouteLines;
    }
}
