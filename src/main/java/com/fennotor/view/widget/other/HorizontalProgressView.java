/*
 * A rounded horizontal bar showing progress out of max. The full width is drawn as the track, then
 * the filled part is drawn over it in a second color. The height defaults to 6 dp unless the
 * parent requires another.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水平进度条
 */
public class HorizontalProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public HorizontalProgressView(Context context) {
        super(context);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped into the range 0 to max, using max as it is at this call; e.g. 150 with a max of
        // 100 stores 100.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(6 * getResources().getDisplayMetrics().density);
        // resolveSize lets an exact or at-most height from the parent win over the 6 dp default.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(0xFFE5E5E5);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Skipped when max is 0 or less, which also avoids dividing by zero.
        if (max > 0 && progress > 0) {
            // E.g. width 300 and progress 25 of 100 put the filled part's right edge at 75.
            rect.right = getWidth() * progress / (float) max;
            paint.setColor(0xFFFF6A3D);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
