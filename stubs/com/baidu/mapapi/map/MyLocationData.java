// Stand-in for Baidu's map SDK MyLocationData: the user's position for the location layer.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MyLocationData {

    final LatLng position;
    final float accuracy;

    MyLocationData(LatLng position, float accuracy) {
        this.position = position;
        this.accuracy = accuracy;
    }

    public static class Builder {

        private double mLatitude;
        private double mLongitude;
        private float mAccuracy;

        public Builder accuracy(float accuracy) {
            mAccuracy = accuracy;
            return this;
        }

        public Builder latitude(double latitude) {
            mLatitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            mLongitude = longitude;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(new LatLng(mLatitude, mLongitude), mAccuracy);
        }
    }
}
