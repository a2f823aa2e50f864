/*
 * A row of equal-width title tabs bound to a ViewPager, with the selected title recoloured and
 * underlined. setViewPager builds one tab per adapter page, makes each tab's click select its
 * page, and listens for page changes. Every change goes through updateTabs, which recolours the
 * tabs and invalidates the view so onDraw can place the underline under the current tab.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 的标签栏：每页一个标题，选中页标题变色并在文字下方画下划线
 */
public class TabPageIndicator extends LinearLayout {
    private final Paint linePaint = new Paint();
    private ViewPager viewPager;
    private IndicatorMode indicatorMode = IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default, and the underline depends on it.
        setWillNotDraw(false);
        linePaint.setColor(0xFFFF6A3D);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Tabs are rebuilt from scratch for the new pager.
        removeAllViews();
        // A pager with no adapter gets no tabs.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(12), 0, dp(12));
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            // position is captured separately for each tab, so each click selects its own page.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Width 0 with weight 1 splits the row evenly.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
            }
        });
        // Colours the initial selection, since onPageSelected fires only on later changes.
        updateTabs();
    }

    /**
     * Only MODE_WEIGHT_NOEXPAND_NOSAME: tabs share the width equally and the underline is as wide
     * as the selected title.
     */
    public void setIndicatorMode(IndicatorMode mode) {
        indicatorMode = mode;
        updateTabs();
    }

    private void updateTabs() {
        // Before a pager is set the index is -1, so every tab takes the unselected color.
        int current = viewPager == null ? -1 : viewPager.getCurrentItem();
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == current ? 0xFFFF6A3D : 0xFF333333);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Guards against a current item with no tab, e.g. when there are no tabs yet.
        if (viewPager == null || indicatorMode == null || viewPager.getCurrentItem() >= getChildCount()) {
            return;
        }
        TextView tab = (TextView) getChildAt(viewPager.getCurrentItem());
        // The underline is as wide as the measured title and centred on the tab; e.g. tab left
        // 200, width 300 and text width 120 give a line from 290 to 410.
        float textWidth = tab.getPaint().measureText(tab.getText().toString());
        float center = tab.getLeft() + tab.getWidth() / 2f;
        // A 2 dp strip along this view's bottom edge.
        canvas.drawRect(center - textWidth / 2, getHeight() - dp(2), center + textWidth / 2, getHeight(), linePaint);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public enum IndicatorMode {
        MODE_WEIGHT_NOEXPAND_NOSAME
    }
}
