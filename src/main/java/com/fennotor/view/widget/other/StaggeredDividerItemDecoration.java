/*
 * Adds spacing to items in a staggered grid. Items in odd-numbered spans get a left gap, items in
 * even-numbered spans sit flush left, and every item gets a bottom gap.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fennotor.utils.other.DisplayUtil;

/**
 * 类描述：grid 横向间距
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private int interval = 0;

    public StaggeredDividerItemDecoration(Context context, int interval) {
        this.context = context;
        this.interval = interval;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager; any other layout
        // params throw ClassCastException.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = lp.getSpanIndex();
        // A zero interval is replaced once by 10dp in pixels, and the field keeps that value for
        // later calls.
        if (interval == 0)
            interval = DisplayUtil.dip2px(view.getContext(), 10);
        // With two columns, span 0 gets left 0 and span 1 gets left interval, which gives one gap
        // between the columns.
        if (spanIndex % 2 == 0) {
            outRect.left = 0;
        } else {
            outRect.left = interval;
        }
        outRect.bottom = interval;
    }
}
