/*
 * A ViewPager that treats a tap on a visible neighbouring page as a request to go to that page.
 * dispatchTouchEvent records the down x. On an up that moved less than the touch slop, it finds
 * the child page under the finger and selects it. Every event is still passed on to the ViewPager
 * afterwards.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

/**
 * 显示相邻页的 ViewPager：点击露出的相邻页时切换到该页
 */
public class ClipViewPager extends ViewPager {
    private float downX;

    public ClipViewPager(Context context) {
        super(context);
    }

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates are used so they compare directly with getLocationOnScreen
            // results.
            downX = ev.getRawX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP
                && Math.abs(ev.getRawX() - downX) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            int position = pageAt(ev.getRawX(), ev.getRawY());
            if (position >= 0 && position != getCurrentItem()) {
                setCurrentItem(position);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private int pageAt(float rawX, float rawY) {
        // Distance between the origins of adjacent pages; e.g. width 1000, padding 100 on each
        // side and a margin of 20 give 820.
        int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin();
        int[] location = new int[2];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.getLocationOnScreen(location);
            if (pageWidth > 0 && rawX >= location[0] && rawX < location[0] + child.getWidth()
                    && rawY >= location[1] && rawY < location[1] + child.getHeight()) {
                // Turns the child's left offset into a page index; e.g. left 1740 with padding 100
                // and page width 820 gives 1640 / 820 = 2.
                return Math.round((child.getLeft() - getPaddingLeft()) / (float) pageWidth);
            }
        }
        // No child is under the point; the caller ignores negative positions.
        return -1;
    }
}
