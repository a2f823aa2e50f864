/*
 * Forwards each scroll change to a single optional listener after the base view has updated,
 * passing the view itself along with the new and old offsets.
 */
package com.fennotor.dlcode.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 可监听滚动位置的 NestedScrollView
 */
public class MyNestedScrollView extends NestedScrollView {
    private MyNestedScrollViewListener scrollViewListener;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setScrollViewListener(MyNestedScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first so the base class handles the scroll before the listener sees it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface MyNestedScrollViewListener {
        void onScrollChanged(MyNestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
