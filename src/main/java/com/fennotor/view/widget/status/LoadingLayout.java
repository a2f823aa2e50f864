package com.fennotor.view.widget.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps one content view. Status 0 shows the content, 1 an empty notice, 3 a no-network notice.
 */
public class LoadingLayout extends FrameLayout {
    private int status = 0;
    private final TextView statusView;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        statusView.setTextColor(0xFF999999);
        statusView.setVisibility(GONE);
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != statusView) {
                child.setVisibility(status == 0 ? VISIBLE : GONE);
            }
        }
        statusView.setText(status == 3 ? "网络不可用，请检查网络设置" : "暂无数据");
        statusView.setVisibility(status == 0 ? GONE : VISIBLE);
    }
}
