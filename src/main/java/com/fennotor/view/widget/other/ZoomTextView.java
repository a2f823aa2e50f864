/*
 * A text view that is either expanded, showing every line, or collapsed to three lines ending in
 * an ellipsis. The caller sets the state, and it starts collapsed.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开/收起的文本：收起时最多显示 3 行
 */
public class ZoomTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 3;
    private boolean expandable;

    public ZoomTextView(Context context) {
        this(context, null);
    }

    public ZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setExpandable(false);
    }

    public boolean getExpandableStatus() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
        // Integer.MAX_VALUE lifts the line limit.
        setMaxLines(expandable ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
