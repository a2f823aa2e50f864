// Stand-in for MPAndroidChart: a chart view that holds its data and axes and draws grid, axis lines and labels on a Canvas; subclasses draw the data.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends View {
    private static final int Y_LABELS = 5;

    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF mContent = new RectF();
    protected float mPhaseY = 1f;
    protected float mMinX, mMaxX, mMinY, mMaxY;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean touchEnabled = true;
    private ValueAnimator animator;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * The right axis is kept but never drawn, and the y range and y labels come only from
     * getAxisLeft; MPAndroidChart draws the right axis by default.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Does nothing, since this stub has no zooming or dragging at all; in MPAndroidChart it turns
     * pinch and drag scaling on or off.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * Ignored as well; in MPAndroidChart it turns double-tap zoom on or off.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected float xPx(float x) {
        return mContent.left + (x - mMinX) / (mMaxX - mMinX) * mContent.width();
    }

    protected float yPx(float y) {
        return mContent.bottom - (y * mPhaseY - mMinY) / (mMaxY - mMinY) * mContent.height();
    }

    protected float xPadding() {
        return 0f;
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        List<Entry> entries = mData.getAllEntries();
        if (entries.isEmpty()) return;
        mMinX = mMaxX = entries.get(0).getX();
        mMinY = mMaxY = entries.get(0).getY();
        for (Entry e : entries) {
            mMinX = Math.min(mMinX, e.getX());
            mMaxX = Math.max(mMaxX, e.getX());
            mMinY = Math.min(mMinY, e.getY());
            mMaxY = Math.max(mMaxY, e.getY());
        }
        mMinX -= xPadding();
        mMaxX += xPadding();
        if (mMaxX == mMinX) {
            mMinX -= 0.5f;
            mMaxX += 0.5f;
        }
        if (axisLeft.isStartAtZero()) mMinY = Math.min(0f, mMinY);
        if (mMaxY == mMinY) mMaxY = mMinY + 1f;
        mMaxY += (mMaxY - mMinY) * 0.1f;

        mPaint.setTextSize(dp(axisLeft.getTextSize()));
        float leftPad = dp(6);
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            for (int i = 0; i <= Y_LABELS; i++) leftPad = Math.max(leftPad, mPaint.measureText(yLabel(i)) + dp(6));
        }
        mPaint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? mPaint.getTextSize() + dp(6) : dp(6);
        boolean xOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        mContent.set(getPaddingLeft() + leftPad, getPaddingTop() + (xOnTop ? xLabelHeight : dp(6)),
                getWidth() - getPaddingRight() - dp(6), getHeight() - getPaddingBottom() - (xOnTop ? dp(6) : xLabelHeight));
        if (mContent.width() <= 0 || mContent.height() <= 0) return;

        drawYAxis(canvas);
        drawXAxis(canvas, xOnTop);
        canvas.save();
        canvas.clipRect(mContent.left, getPaddingTop(), mContent.right, mContent.bottom);
        drawData(canvas);
        canvas.restore();
    }

    private void drawYAxis(Canvas canvas) {
        if (!axisLeft.isEnabled()) return;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1f);
        mPaint.setTextSize(dp(axisLeft.getTextSize()));
        mPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= Y_LABELS; i++) {
            float y = mContent.bottom - mContent.height() * i / Y_LABELS;
            if (axisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(0xffe0e0e0);
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            if (axisLeft.isDrawLabelsEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(axisLeft.getTextColor());
                canvas.drawText(yLabel(i), mContent.left - dp(3), y + mPaint.getTextSize() / 3, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
            }
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            mPaint.setColor(0xff999999);
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        }
        if (axisLeft.isDrawZeroLineEnabled() && mMinY <= 0 && mMaxY >= 0) {
            float zero = mContent.bottom - (0 - mMinY) / (mMaxY - mMinY) * mContent.height();
            mPaint.setColor(axisLeft.getZeroLineColor());
            mPaint.setStrokeWidth(dp(axisLeft.getZeroLineWidth()));
            canvas.drawLine(mContent.left, zero, mContent.right, zero, mPaint);
        }
    }

    private String yLabel(int index) {
        return axisLeft.format(Math.round((mMinY + (mMaxY - mMinY) * index / Y_LABELS) * 100) / 100f);
    }

    private void drawXAxis(Canvas canvas, boolean onTop) {
        if (!xAxis.isEnabled()) return;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1f);
        mPaint.setTextSize(dp(xAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        float lineY = onTop ? mContent.top : mContent.bottom;
        for (int x = (int) Math.ceil(mMinX); x <= mMaxX; x++) {
            float px = xPx(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(0xffe0e0e0);
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(xAxis.getTextColor());
                canvas.drawText(xAxis.format(x), px, onTop ? lineY - dp(3) : lineY + mPaint.getTextSize() + dp(2), mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(0xff999999);
            canvas.drawLine(mContent.left, lineY, mContent.right, lineY, mPaint);
        }
    }

    protected void drawValue(Canvas canvas, float value, float x, float y) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(dp(9));
        mPaint.setColor(0xff666666);
        canvas.drawText(value == (int) value ? String.valueOf((int) value) : String.valueOf(value), x, y - dp(4), mPaint);
    }
}
