// Stand-in for Baidu's map SDK MapStatus: the map's centre and zoom level.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {

    final LatLng target;
    final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static class Builder {

        private float mZoom = 12;

        public Builder zoom(float zoom) {
            mZoom = zoom;
            return this;
        }

        public MapStatus build() {
            // The target is always null here, as this builder has no target(); Baidu's
            // MapStatus.Builder can also set the centre.
            return new MapStatus(null, mZoom);
        }
    }
}
