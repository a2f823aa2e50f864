/*
 * A smooth scroller that stops with the target item's start edge aligned to the start of the list,
 * both horizontally and vertically.
 */
package com.fennotor.view.widget.other;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * 类描述：顶部悬停
 */
public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
