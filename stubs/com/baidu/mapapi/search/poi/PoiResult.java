// Stand-in for Baidu's search SDK PoiResult: the places found (RESULT_NOT_FOUND when none).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {

    private final List<PoiInfo> mAllPoi;

    PoiResult(List<PoiInfo> allPoi) {
        mAllPoi = allPoi;
        error = allPoi.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public List<PoiInfo> getAllPoi() {
        return mAllPoi;
    }
}
