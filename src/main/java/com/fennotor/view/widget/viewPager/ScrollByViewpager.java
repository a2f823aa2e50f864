/*
 * ViewPager whose height follows its pages, measured in two passes. The first pass gets the width.
 * The current page is then found from child positions and measured at its natural height. The
 * second pass fixes the height to that value plus vertical padding.
 */
package com.fennotor.view.widget.viewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度随当前页内容变化的 ViewPager，可放在 ScrollView 中整体滚动
 */
public class ScrollByViewpager extends ViewPager {

    public ScrollByViewpager(Context context) {
        super(context);
    }

    public ScrollByViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Distance between the left edges of neighbouring pages. Example: width 1080, no padding,
        // page margin 20 gives 1100, so a child whose left is 2200 rounds to index 2.
        int pageWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin();
        int height = 0;
        // A zero or negative stride skips the loop, which would otherwise divide by it.
        for (int i = 0; i < getChildCount() && pageWidth > 0; i++) {
            View child = getChildAt(i);
            // Before the first layout the pages have no position yet; the tallest one is used.
            boolean laidOut = getWidth() > 0;
            if (!laidOut || Math.round((child.getLeft() - getPaddingLeft()) / (float) pageWidth) == getCurrentItem()) {
                // An UNSPECIFIED height lets the child report its full content height rather than
                // one clipped to the pager.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = laidOut ? child.getMeasuredHeight() : Math.max(height, child.getMeasuredHeight());
            }
        }
        // If no page reported a height, the first pass's measurement is kept.
        if (height > 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }
}
