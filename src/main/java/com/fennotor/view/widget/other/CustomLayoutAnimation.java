/*
 * A ViewGroup that offers the three standard constructors and an empty onLayout. Children added to
 * it are therefore never positioned, and it adds no other behavior.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class CustomLayoutAnimation extends ViewGroup {

    public CustomLayoutAnimation(Context context) {
        this(context, null);
    }

    public CustomLayoutAnimation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLayoutAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

}
