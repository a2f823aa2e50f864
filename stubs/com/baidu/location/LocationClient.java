// Stand-in for Baidu's location SDK LocationClient: reports the newest last-known fix of Android's
// LocationManager (none while there is none or the permission is missing) to its listeners on the
// main thread: once after start, then every scan span (1 s or more), or in auto-notify mode only
// when the fix has moved.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final LocationManager mLocationManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;
    private Location mLastReported;

    private final Runnable mReportTask = new Runnable() {
        @Override
        public void run() {
            Location fix = lastFix();
            if (fix != null && (!mOption.autoNotify || mLastReported == null
                    || fix.distanceTo(mLastReported) > mOption.autoNotifyMinDistance)) {
                mLastReported = fix;
                BDLocation location = new BDLocation(fix);
                for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
            if (mOption.autoNotify) {
                mHandler.postDelayed(this, mOption.autoNotifyMinTimeMs);
            } else if (mOption.scanSpan >= 1000) {
                mHandler.postDelayed(this, mOption.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        mLocationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        mStarted = true;
        mHandler.removeCallbacks(mReportTask);
        mHandler.post(mReportTask);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mReportTask);
    }

    public boolean isStarted() {
        return mStarted;
    }

    private Location lastFix() {
        if (mLocationManager == null) {
            return null;
        }
        Location best = null;
        try {
            // Only reads cached last-known fixes and never asks for new ones, unlike Baidu's
            // client, which locates the device itself.
            for (String provider : mLocationManager.getProviders(true)) {
                if (!mOption.openGps && LocationManager.GPS_PROVIDER.equals(provider)) {
                    continue;
                }
                Location fix = mLocationManager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
