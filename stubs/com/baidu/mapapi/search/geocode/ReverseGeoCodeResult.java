// Stand-in for Baidu's search SDK ReverseGeoCodeResult: the places around a point (none from the stand-in service).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    public List<PoiInfo> getPoiList() {
        return new ArrayList<>();
    }
}
