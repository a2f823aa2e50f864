// Stand-in for Baidu's search SDK ReverseGeoCodeResult: the address of a point (the nearest
// place's) and the places around it, nearest first.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    private final List<PoiInfo> mPoiList;

    ReverseGeoCodeResult(List<PoiInfo> poiList) {
        mPoiList = poiList;
        error = poiList.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public String getAddress() {
        return mPoiList.isEmpty() ? null : mPoiList.get(0).getAddress();
    }

    public List<PoiInfo> getPoiList() {
        return mPoiList;
    }
}
