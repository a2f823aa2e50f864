// Stand-in for Baidu's search SDK MassTransitRouteResult (the stand-in search service finds nothing).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {
}
