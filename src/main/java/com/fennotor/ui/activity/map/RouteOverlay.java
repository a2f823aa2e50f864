/*
 * Draws one planned route on a Baidu map. setData must be called before addToMap or zoomToSpan,
 * because both read the route through getPoints. addToMap adds the line and both markers.
 * zoomToSpan fits the map to the same list of points.
 */
package com.fennotor.ui.activity.map;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;
import com.fennotor.R;
import com.fennotor.app.MainApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * A planned route to the destination address, for the map: its line, a marker at its start and
 * one at its end that shows the address. MapActivity removes them with BaiduMap.clear().
 */
abstract class RouteOverlay<T extends RouteLine> {

    private final BaiduMap mBaiduMap;
    private final String mAddress;
    /**
     * Null until setData runs; addToMap or zoomToSpan called before then throws a
     * NullPointerException.
     */
    private T mRouteLine;

    RouteOverlay(BaiduMap baiduMap, String address) {
        mBaiduMap = baiduMap;
        mAddress = address;
    }

    public void setData(T routeLine) {
        mRouteLine = routeLine;
    }

    /** The route's points, from its start through the way points of its steps to its end. */
    private List<LatLng> getPoints() {
        List<LatLng> points = new ArrayList<>();
        points.add(mRouteLine.getStarting().getLocation());
        // Steps are typed only as RouteLine's raw list, so each one is cast. The way points of
        // every step are added in order between the start and end locations.
        for (Object step : mRouteLine.getAllStep()) {
            points.addAll(((RouteStep) step).getWayPoints());
        }
        points.add(mRouteLine.getTerminal().getLocation());
        return points;
    }

    public void addToMap() {
        mBaiduMap.addOverlay(new PolylineOptions().points(getPoints()).width(10)
                .color(MainApplication.getApplication().getResources().getColor(R.color.color_3DBED9)));
        mBaiduMap.addOverlay(new MarkerOptions().position(mRouteLine.getStarting().getLocation())
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_default)));
        // Inflated with no parent because the view is only rendered into a bitmap icon below,
        // never attached to a window.
        View mark = LayoutInflater.from(MainApplication.getApplication()).inflate(R.layout.lay_map_mark_view, null);
        ((TextView) mark.findViewById(R.id.tv_address)).setText(mAddress);
        mBaiduMap.addOverlay(new MarkerOptions().position(mRouteLine.getTerminal().getLocation())
                .icon(BitmapDescriptorFactory.fromView(mark)));
    }

    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : getPoints()) {
            builder.include(point);
        }
        // Builds bounds that contain every route point. For example, a route with points at two
        // corners gives a box spanning both, and the map zooms to show it.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }
}
