/*
 * Draws a horizontal strike line through the middle of the text view after its normal drawing, in
 * a color resource that setResId can change.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.fennotor.comm.Res;

public class OriginalPriceTextView extends TextView {

    private Context context;
    /**
     * 中横线的颜色
     */
    private int resId = android.R.color.holo_red_light;

    public OriginalPriceTextView(Context context) {
        super(context);
        this.context = context;
    }

    public OriginalPriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public OriginalPriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 绘制中划线，中划线的高度以TextView的中间为准；中划线的宽度为TextView的宽度
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // super runs first, so the line is painted over the text instead of under it.
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Res.getRes().getColor(getResId()));
        paint.setStrokeWidth(dip2px(context, 1.5f));
        paint.setAntiAlias(true);
        // The y value uses integer division, so a 41 px tall view gets its line at y = 20.
        canvas.drawLine(0, getMeasuredHeight() / 2, getMeasuredWidth(), getMeasuredHeight() / 2, paint);
    }

    private int dip2px(Context context, float dpValue) {
        // The cast truncates: 1.5 dp at density 1.5 is 2.25 px and becomes 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
