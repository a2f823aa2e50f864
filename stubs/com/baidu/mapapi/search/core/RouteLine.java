// Stand-in for Baidu's search SDK RouteLine: one planned route.
package com.baidu.mapapi.search.core;

public abstract class RouteLine {

    private int mDuration;

    public int getDuration() {
        return mDuration;
    }
}
