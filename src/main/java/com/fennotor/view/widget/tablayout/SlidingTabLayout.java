/*
 * Adds no behaviour: both constructors pass straight to the library SlidingTabLayout, giving
 * layouts a class under this package.
 */
package com.fennotor.view.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 滑动 TabLayout，由 FlycoTabLayout 的 SlidingTabLayout 实现
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
