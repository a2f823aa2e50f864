/*
 * Resizes the activity's content view to the part of the window left visible, so the soft keyboard
 * does not cover input fields. assistActivity must run after setContentView, because it takes the
 * first child of android.R.id.content. It then hooks a global-layout listener that rewrites that
 * child's layout height and requests a new layout whenever the visible bottom changes.
 */
package com.fennotor.view.editor;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 解决Android输入法遮挡EditText
 */
public class AndroidBug5497Workaround {

    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.

    public static void assistActivity(Activity activity) {
        // The instance is not kept; the registered listener holds the only reference to it.
        new AndroidBug5497Workaround(activity);
    }

    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap over a quarter of the root height counts as an open keyboard. For example,
            // root 2000 with visible bottom 1200 gives a gap of 800, which is over 500, so the
            // height becomes 1200. A visible bottom of 1900 gives a gap of 100, so the height
            // returns to 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘弹出

                 frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘隐藏

                 frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            // This stops the requested layout from resizing again when nothing moved. It starts at
            // 0, so the first layout pass always applies a height.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }

}
