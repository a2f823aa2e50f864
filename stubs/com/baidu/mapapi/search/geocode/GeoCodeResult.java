// Stand-in for Baidu's search SDK GeoCodeResult (the stand-in search service finds nothing).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
