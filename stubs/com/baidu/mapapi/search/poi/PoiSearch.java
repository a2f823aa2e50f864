// Stand-in for Baidu's search SDK PoiSearch: a plain stand-in of the search service that answers
// every search, on the main thread, from the places file (search/core/Places) with the places whose
// name or address holds the keyword: in the city search in the file's order (the city is not
// checked; one page holds them all), in the nearby search those within the radius, nearest first.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;

import java.util.Iterator;
import java.util.List;

public class PoiSearch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        // The places file is read on the calling thread before the answer is posted; Baidu's
        // PoiSearch returns at once and answers after querying its online service.
        answer(Places.find(option.keyword));
        return true;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> places = Places.nearest(option.location, Places.find(option.keyword));
        for (Iterator<PoiInfo> it = places.iterator(); it.hasNext(); ) {
            if (Places.distance(option.location, it.next().getLocation()) > option.radius) {
                it.remove();
            }
        }
        answer(places);
        return true;
    }

    private void answer(List<PoiInfo> places) {
        final PoiResult result = new PoiResult(places);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetPoiResult(result);
                }
            }
        });
    }

    public void destroy() {
        mListener = null;
        mHandler.removeCallbacksAndMessages(null);
    }
}
