// Stand-in for Baidu's search SDK BikingRouteResult (the stand-in search service finds nothing).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
}
