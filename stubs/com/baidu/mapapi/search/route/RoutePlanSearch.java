// Stand-in for Baidu's search SDK RoutePlanSearch: a plain stand-in of the route service that
// answers every search, on the main thread, with one route line straight from the plan's from point
// to its to point: its distance, and a duration from that distance at a plain speed per way of
// travel (driving 40 km/h, transit 20 km/h, walking 5 km/h).
package com.baidu.mapapi.search.route;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener mListener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        mListener = listener;
    }

    /** The one route line from one node to the other, at the speed in km/h. */
    private static <T extends RouteLine> List<T> route(T line, PlanNode from, PlanNode to, double speed) {
        float[] distance = new float[1];
        Location.distanceBetween(from.location.latitude, from.location.longitude, to.location.latitude, to.location.longitude, distance);
        RouteStep step = new RouteStep();
        step.setWayPoints(Arrays.asList(from.location, to.location));
        line.setStarting(RouteNode.location(from.location));
        line.setTerminal(RouteNode.location(to.location));
        line.setSteps(Collections.singletonList(step));
        line.setDistance(Math.round(distance[0]));
        line.setDuration((int) Math.round(distance[0] / (speed / 3.6)));
        return Collections.singletonList(line);
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult(route(new DrivingRouteLine(), option.from, option.to, 40));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetDrivingRouteResult(result);
                }
            }
        });
        // Always reports the search as sent; Baidu's SDK returns false when it cannot send the
        // request.
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        final TransitRouteResult result = new TransitRouteResult(route(new TransitRouteLine(), option.from, option.to, 20));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetTransitRouteResult(result);
                }
            }
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult(route(new WalkingRouteLine(), option.from, option.to, 5));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetWalkingRouteResult(result);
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
