/*
 * Text view for marquee scrolling that always reports itself focused. TextView only runs a marquee
 * while the view is focused or selected, so it keeps scrolling without real focus.
 */
package com.fennotor.view.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自定义跑马灯
 */

public class CustomPMDText extends AppCompatTextView {
    public CustomPMDText(Context context) {
        super(context);
    }

    public CustomPMDText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPMDText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true unconditionally means several of these views can scroll at once, even though
     * only one view can hold focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
