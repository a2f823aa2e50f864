/*
 * Three-item filter bar inflated from layout_filter: each item's container forwards its tap to a
 * single listener with the container's view id, and setFilter replaces an item's caption. The
 * nested OnClickListener shadows View.OnClickListener inside this class, so setOnClickListener
 * here is an overload. It stores that listener and leaves the View's own click listener untouched.
 */
package com.fennotor.view.widget.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;

/**
 * 活动列表的筛选栏：距离、费用、时间三项
 */
public class ActivityFilterView extends LinearLayout implements View.OnClickListener {
    private final TextView tv_filter1;
    private final TextView tv_filter2;
    private final TextView tv_filter3;

    private OnClickListener clickListener;

    public ActivityFilterView(Context context) {
        this(context, null);
    }

    public ActivityFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.layout_filter, this);
        tv_filter1 = findViewById(R.id.tv_filter1);
        tv_filter2 = findViewById(R.id.tv_filter2);
        tv_filter3 = findViewById(R.id.tv_filter3);
        tv_filter1.setText("距离");
        tv_filter2.setText("费用");
        tv_filter3.setText("时间");
        // The containers carry the clicks, not the text views, so the id passed on is
        // R.id.lay_filter1, lay_filter2 or lay_filter3.
        findViewById(R.id.lay_filter1).setOnClickListener(this);
        findViewById(R.id.lay_filter2).setOnClickListener(this);
        findViewById(R.id.lay_filter3).setOnClickListener(this);
    }

    /**
     * The index is 1-based; any value outside 1 to 3 is ignored.
     */
    public void setFilter(int index, String name) {
        switch (index) {
            case 1:
                tv_filter1.setText(name);
                break;
            case 2:
                tv_filter2.setText(name);
                break;
            case 3:
                tv_filter3.setText(name);
                break;
        }
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while no listener is set.
        if (clickListener != null) {
            clickListener.setFilter(v.getId());
        }
    }

    public interface OnClickListener {
        void setFilter(int id);
    }
}
