// Stand-in for Baidu's search SDK WalkingRouteResult: the routes found (none from the stand-in service).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class WalkingRouteResult extends SearchResult {

    public List<WalkingRouteLine> getRouteLines() {
        return new ArrayList<>();
    }
}
