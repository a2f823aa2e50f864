// Stand-in for Baidu's map SDK PolylineOptions: points, colour and width of a Polyline.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class PolylineOptions extends OverlayOptions {

    private List<LatLng> mPoints;
    private int mColor = 0xFF000000;
    private int mWidth = 5;

    public PolylineOptions points(List<LatLng> points) {
        // Null or one-point lists are accepted here; Baidu's PolylineOptions rejects fewer than
        // two points.
        mPoints = points;
        return this;
    }

    public PolylineOptions color(int color) {
        mColor = color;
        return this;
    }

    public PolylineOptions width(int width) {
        mWidth = width;
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Polyline(mPoints, mColor, mWidth);
    }
}
