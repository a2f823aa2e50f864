// Stand-in for Baidu's search SDK GeoCoder: a plain stand-in of the search service that answers
// every reverse geocode, on the main thread, from the places file (search/core/Places): the places
// nearest to the point first, and the nearest one's address.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;

public class GeoCoder {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        // The places file is read and sorted on the calling thread; Baidu's GeoCoder queries its
        // online service and answers later.
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(Places.nearest(option.location, Places.find(null)));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
        mHandler.removeCallbacksAndMessages(null);
    }
}
