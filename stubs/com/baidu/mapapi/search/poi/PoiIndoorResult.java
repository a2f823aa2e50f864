// Stand-in for Baidu's search SDK PoiIndoorResult (the stand-in search service finds nothing).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
