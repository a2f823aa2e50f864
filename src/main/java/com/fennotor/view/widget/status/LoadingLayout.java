/*
 * Switches between its content and two built-in message pages. The constructor adds the empty page
 * and the no-network page as hidden children. setStatus shows or hides every other child depending
 * on the status and shows at most one message page.
 */
package com.fennotor.view.widget.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps one content view. Status 0 shows the content, 1 the empty page, 3 the no-network page.
 */
public class LoadingLayout extends FrameLayout {
    private int status = 0;
    private final TextView emptyPage;
    private final TextView networkPage;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPage = page(context, "暂无数据");
        networkPage = page(context, "网络不可用，点击重试");
    }

    private TextView page(Context context, String text) {
        TextView page = new TextView(context);
        page.setGravity(Gravity.CENTER);
        page.setTextColor(0xFF999999);
        page.setText(text);
        page.setVisibility(GONE);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return page;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any status other than 0 hides the content; statuses other than 0, 1 and 3 show no message
     * page either, which leaves the layout blank.
     */
    public void setStatus(int status) {
        this.status = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != emptyPage && child != networkPage) {
                // Children are compared by identity, so every other child, however many, counts as
                // content.
                child.setVisibility(status == 0 ? VISIBLE : GONE);
            }
        }
        emptyPage.setVisibility(status == 1 ? VISIBLE : GONE);
        networkPage.setVisibility(status == 3 ? VISIBLE : GONE);
    }

    /**
     * Exposed so callers can change the page or attach click handling, e.g. a retry action on the
     * network page.
     */
    public View getEmptyPage() {
        return emptyPage;
    }

    public View getNetworkPage() {
        return networkPage;
    }
}
