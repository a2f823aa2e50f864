// Stand-in for MPAndroidChart: draws each line series as a polyline through its entries, with optional point circles.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    private final Path path = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            path.reset();
            for (int i = 0; i < set.getEntries().size(); i++) {
                Entry entry = set.getEntries().get(i);
                if (i == 0) path.moveTo(xPx(entry.getX()), yPx(entry.getY()));
                else path.lineTo(xPx(entry.getX()), yPx(entry.getY()));
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            // Width is used unclamped here; MPAndroidChart keeps a line width within 0.2 to 10 dp.
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, mPaint);
            for (Entry entry : set.getEntries()) {
                float x = xPx(entry.getX()), y = yPx(entry.getY());
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor());
                    // A fixed 3 dp radius and the line colour are used here; MPAndroidChart uses
                    // the set's own circle radius and circle colours.
                    canvas.drawCircle(x, y, dp(3), mPaint);
                }
                if (set.isDrawValuesEnabled()) drawValue(canvas, entry.getY(), x, y);
            }
        }
    }
}
