// Stand-in for Baidu's search SDK RouteLine: one planned route, from its starting node to its
// terminal node through the way points of its steps, with its distance (m) and duration (s).
package com.baidu.mapapi.search.core;

import java.util.List;

public abstract class RouteLine {

    private RouteNode mStarting;
    private RouteNode mTerminal;
    private List<RouteStep> mSteps;
    private int mDistance;
    private int mDuration;

    public RouteNode getStarting() {
        return mStarting;
    }

    public void setStarting(RouteNode starting) {
        mStarting = starting;
    }

    public RouteNode getTerminal() {
        return mTerminal;
    }

    public void setTerminal(RouteNode terminal) {
        mTerminal = terminal;
    }

    public List<RouteStep> getAllStep() {
        return mSteps;
    }

    public void setSteps(List<RouteStep> steps) {
        mSteps = steps;
    }

    public int getDistance() {
        return mDistance;
    }

    public void setDistance(int distance) {
        mDistance = distance;
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }
}
