/*
 * A ScrollView that shows a "back to top" button once content has scrolled more than 10 px from
 * the top, and hides it again near the top. setScrollListener hands over the button and makes its
 * tap smooth-scroll to the top. onScrollChanged uses the button with no null check, so
 * setScrollListener must be called before the view can scroll.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

public class GoTopScrollView extends ScrollView implements View.OnClickListener {

    private ImageView goTopBtn;

    public GoTopScrollView(Context context) {
        super(context);
    }

    public GoTopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoTopScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ImageView goTopBtn) {
        this.goTopBtn = goTopBtn;
        goTopBtn.setOnClickListener(this);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new vertical offset in pixels: 11 shows the button, and 10 or less hides it.
        if (t > 10) {
            // Visibility is set only when it changes, so the many scroll callbacks do not repeat
            // the same update.
            if (goTopBtn.getVisibility() != View.VISIBLE) {
                goTopBtn.setVisibility(View.VISIBLE);
            }
        } else {
            if (goTopBtn.getVisibility() != View.GONE) {
                goTopBtn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        this.smoothScrollTo(0, 0);
    }
}
