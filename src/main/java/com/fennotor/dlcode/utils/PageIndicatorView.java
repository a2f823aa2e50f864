/*
 * initIndicator rebuilds one child view per page and highlights page 0; setSelectedPage repaints
 * all current children, so before initIndicator runs it has no dots to paint.
 */
package com.fennotor.dlcode.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 圆点页面指示器：一页一个点，选中页的点高亮
 */
public class PageIndicatorView extends LinearLayout {

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void initIndicator(int count) {
        // Clearing first stops dots from stacking on a rebuild; a count of 0 or less leaves no
        // dots.
        removeAllViews();
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(dp(3), dp(6), dp(3), dp(6));
            addView(new View(getContext()), params);
        }
        setSelectedPage(0);
    }

    public void setSelectedPage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // Opaque white for the selected dot and half-transparent white (alpha 0x80) for the
            // rest; a page outside the range leaves every dot dim.
            dot.setColor(i == page ? 0xFFFFFFFF : 0x80FFFFFF);
            getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels, e.g. at density 1.5 dp(3) is 4.5, rounded to 5.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
