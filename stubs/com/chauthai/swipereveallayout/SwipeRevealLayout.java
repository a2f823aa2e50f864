// Stand-in for SwipeRevealLayout: its second child (the main view) slides left under a drag to reveal its first child (the secondary view, hidden while closed) at the right edge, reporting slide, open and close to a SwipeListener.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends ViewGroup {
    private final ViewDragHelper dragHelper;
    private View mainView;
    private View secondaryView;
    private int mainLeft;
    private boolean opened;
    private SwipeListener swipeListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only a right-edge reveal in normal mode exists here: attrs reach ViewGroup alone, so
     * dragEdge, mode and fling-velocity settings written in XML are ignored, whereas the library
     * reads them.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == mainView;
            }

            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return range();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return Math.max(getPaddingLeft() - range(), Math.min(getPaddingLeft(), left));
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // Any leftward release speed opens and any rightward one closes; the library
                // counts a release as a fling only above its minimum fling velocity and otherwise
                // decides by whether the main view passed the halfway point.
                boolean open = xvel < 0 || (xvel == 0 && mainLeft < -range() / 2);
                dragHelper.settleCapturedViewAt(getPaddingLeft() - (open ? range() : 0), mainView.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                mainLeft = left - getPaddingLeft();
                showSecondary();
                if (swipeListener != null && range() > 0) {
                    swipeListener.onSlide(SwipeRevealLayout.this, -mainLeft / (float) range());
                }
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_IDLE) settled();
            }
        });
    }

    private int range() {
        return secondaryView == null ? 0 : secondaryView.getWidth();
    }

    private void showSecondary() {
        if (secondaryView != null) secondaryView.setVisibility(mainLeft == 0 ? INVISIBLE : VISIBLE);
    }

    private void settled() {
        boolean nowOpen = range() > 0 && mainLeft <= -range();
        if (nowOpen == opened) return;
        opened = nowOpen;
        if (swipeListener != null) {
            if (opened) swipeListener.onOpened(this);
            else swipeListener.onClosed(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(1);
            showSecondary();
        } else if (getChildCount() == 1) {
            mainView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width = Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        height = Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        int inner = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), child.getLayoutParams().width),
                        MeasureSpec.makeMeasureSpec(inner, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        if (secondaryView != null) {
            secondaryView.layout(right - secondaryView.getMeasuredWidth(), top, right, top + secondaryView.getMeasuredHeight());
        }
        if (mainView != null) {
            int left = getPaddingLeft() + mainLeft;
            mainView.layout(left, top, left + mainView.getMeasuredWidth(), top + mainView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }

    public void close(boolean animation) {
        if (mainView == null) return;
        if (animation && mainView.getLeft() != getPaddingLeft()) {
            dragHelper.smoothSlideViewTo(mainView, getPaddingLeft(), mainView.getTop());
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            mainView.offsetLeftAndRight(getPaddingLeft() - mainView.getLeft());
            mainLeft = 0;
            showSecondary();
            settled();
        }
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    public static class SimpleSwipeListener implements SwipeListener {
        @Override
        public void onClosed(SwipeRevealLayout view) {
        }

        @Override
        public void onOpened(SwipeRevealLayout view) {
        }

        @Override
        public void onSlide(SwipeRevealLayout view, float slideOffset) {
        }
    }
}
