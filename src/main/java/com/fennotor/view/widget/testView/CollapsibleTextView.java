/*
 * Shows text collapsed to three lines, with a toggle below it when the text runs longer.
 * setFullString resets the text to unlimited lines and flags a check. The next onMeasure reads the
 * real line count from the measured layout, collapses the text and shows the toggle if needed,
 * then measures again. After that the toggle flips between expanded and collapsed.
 */
package com.fennotor.view.widget.testView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 超过 3 行时收起并显示“全文”，点击在“全文”和“收起”之间切换
 */
public class CollapsibleTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 3;
    private final TextView content;
    private final TextView toggle;
    /**
     * Set by setFullString and cleared after a single check, so later measures do not collapse
     * text the user has expanded.
     */
    private boolean checkLines;
    private boolean expanded;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setTextColor(0xFF333333);
        addView(content);
        toggle = new TextView(context);
        toggle.setTextColor(0xFF4A90E2);
        toggle.setVisibility(GONE);
        toggle.setOnClickListener(v -> {
            expanded = !expanded;
            content.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            toggle.setText(expanded ? "收起" : "全文");
        });
        addView(toggle);
    }

    public void setFullString(String text) {
        content.setText(text);
        // Lines must be unlimited during the check, or getLineCount would be capped at the limit.
        content.setMaxLines(Integer.MAX_VALUE);
        toggle.setVisibility(GONE);
        expanded = false;
        checkLines = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getLayout is null until the text has been laid out, and the flag stays set until then.
        if (checkLines && content.getLayout() != null) {
            checkLines = false;
            if (content.getLineCount() > COLLAPSED_LINES) {
                content.setMaxLines(COLLAPSED_LINES);
                toggle.setText("全文");
                toggle.setVisibility(VISIBLE);
                // Measured again because collapsing changed the content height and made the toggle
                // visible.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
