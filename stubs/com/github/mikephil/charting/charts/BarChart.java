// Stand-in for MPAndroidChart: draws each bar entry (stacked entries segment by segment) as a rectangle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        invalidate();
    }

    @Override
    protected float xPadding() {
        return fitBars ? mData.getBarWidth() / 2 : 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2;
        float base = Math.max(mMinY, 0f);
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry entry = set.getEntries().get(i);
                float left = xPx(entry.getX() - half), right = xPx(entry.getX() + half);
                mPaint.setStyle(Paint.Style.FILL);
                float[] stack = entry.getYVals();
                if (stack == null) {
                    mPaint.setColor(set.getColor(i));
                    canvas.drawRect(left, Math.min(yPx(entry.getY()), yPx(base)), right, Math.max(yPx(entry.getY()), yPx(base)), mPaint);
                } else {
                    // Stack segments are laid end to end from the base whatever their sign, so a
                    // negative segment pulls the next one back down; MPAndroidChart instead stacks
                    // positive values upward and negative values downward from zero.
                    float from = base;
                    for (int k = 0; k < stack.length; k++) {
                        mPaint.setColor(set.getColor(k));
                        float to = from + stack[k];
                        canvas.drawRect(left, Math.min(yPx(to), yPx(from)), right, Math.max(yPx(to), yPx(from)), mPaint);
                        from = to;
                    }
                }
                if (set.isDrawValuesEnabled()) drawValue(canvas, entry.getY(), (left + right) / 2, yPx(entry.getY()));
            }
        }
    }
}
