// Stand-in for Baidu's search SDK IndoorRouteResult (the stand-in search service finds nothing).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
