// Stand-in for Baidu's search SDK PoiResult: the places found (none from the stand-in service).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {

    public List<PoiInfo> getAllPoi() {
        return new ArrayList<>();
    }
}
