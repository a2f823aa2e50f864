/*
 * A title bar that inflates its layout into this FrameLayout and forwards clicks on the back area
 * and the rule text to optional listeners. Both constructors run init, so the child views and
 * tvTitle exist before any setter is called. Each listener setter replaces the previous listener.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.utils.other.ColorUtils;
import com.fennotor.utils.other.DisplayUtil;

/**
 * 类描述：标题
 */
public class TitleToolbar extends FrameLayout {

    private OnBackListener mOnBackListener;
    private OnRuleListener onRuleListener;
    private TextView tvTitle;

    public TitleToolbar(Context context) {
        super(context);
        init(context, null);
    }

    public TitleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * 设置背景色
     *
     * @param color
     */
    public void setBackgroundColor(String color) {
        // The first child is the view added by the inflate in init, and ColorUtils turns the
        // colour string into an int.
        getChildAt(0).setBackgroundColor(ColorUtils.stringToIntType(color));
        // Besides setting the colour, this adds 24dp of top padding to the bar and the title and
        // removes the divider line.
        findViewById(R.id.parent).setPadding(0, DisplayUtil.dip2px(getContext(), 24), 0, 0);
        findViewById(R.id.tv_title).setPadding(0, DisplayUtil.dip2px(getContext(), 24), 0, 0);
        findViewById(R.id.line).setVisibility(View.GONE);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(getContext(), R.layout.layout_title_toolbar, this);
        findViewById(R.id.ll_left_btn).setOnClickListener((new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no back listener registered, a click does nothing.
                if (mOnBackListener != null) {
                    mOnBackListener.onBack();
                }
            }
        }));

        findViewById(R.id.tv_rule).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRuleListener != null) {
                    onRuleListener.onRule();
                }
            }
        });
        // The title view is cached here because both setTitle overloads write to it.
        tvTitle = findViewById(R.id.tv_title);
    }

    public void setRuleVisiable(boolean show) {
        // GONE frees the rule text's layout space as well as hiding it.
        findViewById(R.id.tv_rule).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnBackListener(OnBackListener l) {
        mOnBackListener = l;
    }

    public void setOnRuleListener(OnRuleListener l) {
        onRuleListener = l;
    }

    public void setTitle(Integer resId) {
        // The Integer is unboxed for getString, so a null resId throws NullPointerException.
        setTitle(getResources().getString(resId));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public interface OnBackListener {
        void onBack();
    }

    public interface OnRuleListener {
        void onRule();
    }
}
