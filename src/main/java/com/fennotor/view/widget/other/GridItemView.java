/*
 * A grid cell with an icon, a text label and a red count badge. The badge has two views, a circle
 * for single digits and a wider view for larger numbers. setRedTipCount keeps at most one of them
 * visible. All child views are bound in the constructor, so the setters can be used as soon as the
 * view is created.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotor.R;

public class GridItemView extends FrameLayout {
    public GridItemView(Context context) {
        this(context, null);
    }

    public GridItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout is inflated during construction, so the child views exist before any setter
        // runs.
        initView(attrs);
    }

    private TextView tvLabel;
    private ImageView iv_logo;
    private TextView tv_red_tip;
    private TextView tv_red_tip_circle;

    private void initView(AttributeSet attrs) {
        inflate(getContext(), R.layout.item_column_view, this);
        iv_logo = findViewById(R.id.iv_logo);
        tvLabel = findViewById(R.id.tv_name);
        tv_red_tip = findViewById(R.id.tv_red_tip);
        tv_red_tip_circle = findViewById(R.id.tv_red_tip_circle);
    }

    /**
     * 设置图标
     */
    public void setImage(int res) {
        // The icon is set as the view's background, not its image source, so it fills the view's
        // bounds.
        iv_logo.setBackgroundResource(res);
    }


    public void setTvLabel(String text) {
        tvLabel.setText(text);
    }

    public void setRedTipCount(long count) {
        // Zero or negative counts hide both badges.
        if (count > 0) {
            // One to nine shows the circle badge, e.g. 7 shows "7". Ten and above shows the wider
            // badge with the full number, e.g. 150 shows "150".
            if (count < 10) {
                tv_red_tip_circle.setVisibility(VISIBLE);
                tv_red_tip.setVisibility(GONE);
                tv_red_tip_circle.setText("" + count);
            } else {
                tv_red_tip_circle.setVisibility(GONE);
                tv_red_tip.setVisibility(VISIBLE);
                tv_red_tip.setText("" + count);
            }
        } else {
            tv_red_tip_circle.setVisibility(GONE);
            tv_red_tip.setVisibility(GONE);
        }
    }
}
