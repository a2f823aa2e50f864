/*
 * Extends ScrollView in two ways. Each scroll-position change is reported as the new vertical
 * offset to an optional OnScrollListener. Touch interception is limited to gestures that a
 * GestureDetector, built by every constructor with YScrollDetector, judges more vertical than
 * horizontal, combined with ScrollView's own decision.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    private GestureDetector mGestureDetector;
    private OnScrollListener onScrollListener;
    public MyScrollView(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }


    @Override
    protected int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new vertical scroll offset in pixels; nothing is reported when no listener is
        // set.
        if (onScrollListener!=null) {
            onScrollListener.onScroll(t);
        }
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // True when the step moved more vertically than horizontally, for example distanceY 10
            // against distanceX 4; a tie or a wider horizontal move gives false.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both checks must agree before events are taken from the child. Because of &&, the
        // detector is fed only when ScrollView itself wants to intercept.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener){
        this.onScrollListener = onScrollListener;
    }

    public interface OnScrollListener{
        void onScroll(int scrollY);
    }
}
