// Stand-in for Baidu's map SDK BaiduMap: holds the overlays, info window, map status and location
// layer of a MapView, and tells its listener which marker was tapped.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mMapView;
    final List<Overlay> overlays = new ArrayList<>();
    MapStatus mapStatus = new MapStatus(null, 12);
    InfoWindow infoWindow;
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    MyLocationConfiguration myLocationConfiguration;
    OnMarkerClickListener markerClickListener;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        mMapView.invalidateMap();
        return overlay;
    }

    public void clear() {
        overlays.clear();
        infoWindow = null;
        mMapView.invalidateMap();
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        mMapView.invalidateMap();
    }

    /**
     * Does nothing in this stub; Baidu's map shows or hides its compass.
     */
    public void setCompassEnable(boolean enable) {
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
        if (update.bounds != null) {
            mapStatus = new MapStatus(mapStatus.target, mMapView.zoomToFit(update.bounds, mapStatus.zoom));
        }
        mMapView.invalidateMap();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        // Jumps straight to the new status here; Baidu's map animates the change.
        setMapStatus(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mMapView.invalidateMap();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        if (myLocationConfiguration != null && myLocationConfiguration.locationMode == MyLocationConfiguration.LocationMode.FOLLOWING) {
            mapStatus = new MapStatus(data.position, mapStatus.zoom);
        }
        mMapView.invalidateMap();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }
}
