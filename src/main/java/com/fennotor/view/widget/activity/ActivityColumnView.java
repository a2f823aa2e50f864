/*
 * Section header built entirely in code: a hidden grey 10dp spacer sits above a row that holds a
 * title, a count in parentheses, a right-aligned "more" text and an arrow. The setters only change
 * the text and visibility of those child views. A tap anywhere on the row, not just on the arrow,
 * calls the listener's onMoreClickListener if one is set.
 */
package com.fennotor.view.widget.activity;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 栏目标题行：左侧标题和数量，右侧“更多”文字和箭头，点击整行回调 onMoreClickListener
 */
public class ActivityColumnView extends LinearLayout {
    private final View spacing;
    private final TextView label;
    private final TextView num;
    private final TextView more;
    private final ImageView arrow;
    private OnColumnClickListener listener;

    public ActivityColumnView(Context context) {
        this(context, null);
    }

    public ActivityColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        spacing = new View(context);
        spacing.setBackgroundColor(0xFFF5F5F5);
        spacing.setVisibility(GONE);
        // Hidden until showSpacing is called; GONE so it takes no height until then.
        addView(spacing, new LayoutParams(LayoutParams.MATCH_PARENT, dp(10)));

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(15), dp(12), dp(15), dp(12));
        label = new TextView(context);
        label.setTextColor(0xFF333333);
        label.setTextSize(16);
        row.addView(label);
        num = new TextView(context);
        num.setTextColor(0xFF999999);
        num.setPadding(dp(4), 0, 0, 0);
        row.addView(num);
        more = new TextView(context);
        more.setTextColor(0xFF999999);
        more.setGravity(Gravity.END);
        // Zero width with weight 1 lets this text take the leftover row width, and END gravity
        // pushes its text against the arrow.
        row.addView(more, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        arrow = new ImageView(context);
        arrow.setImageResource(android.R.drawable.ic_media_play);
        row.addView(arrow, new LayoutParams(dp(14), dp(14)));
        // The listener is read at click time, so setColumnClickListener may be called at any
        // point.
        row.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMoreClickListener();
            }
        });
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setColumnClickListener(OnColumnClickListener listener) {
        this.listener = listener;
    }

    public void setLable(String text) {
        label.setText(text);
    }

    public void setNum(String text) {
        // For example, "12" shows as "(12)".
        num.setText("(" + text + ")");
    }

    public void setMore(String text) {
        more.setText(text);
    }

    public void setMoreVisib(boolean visible) {
        // INVISIBLE rather than GONE keeps the weighted space, so the arrow stays at the right
        // edge.
        more.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void goneMore() {
        // Hides the text but keeps its space, and removes the arrow entirely.
        more.setVisibility(INVISIBLE);
        arrow.setVisibility(GONE);
    }

    /**
     * true 隐藏右侧箭头
     */
    public void setGoMoreArrow(boolean gone) {
        arrow.setVisibility(gone ? GONE : VISIBLE);
    }

    public void showSpacing() {
        spacing.setVisibility(VISIBLE);
    }

    /**
     * 标题左侧加一条竖线
     */
    public void setCompoundDrawablesWithIntrinsicBounds() {
        // A new 3 x 14 dp solid bar is made on each call and replaces the label's previous left
        // drawable.
        GradientDrawable bar = new GradientDrawable();
        bar.setColor(0xFFFF6A3D);
        bar.setSize(dp(3), dp(14));
        label.setCompoundDrawablePadding(dp(6));
        label.setCompoundDrawablesWithIntrinsicBounds(bar, null, null, null);
    }

    private int dp(int value) {
        // Rounded to the nearest pixel; e.g. 15 at density 2.75 is 41.25, giving 41.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public interface OnColumnClickListener {
        void onMoreClickListener();
    }
}
