/*
 * Draws a cheap frosted-glass copy of another view. onDraw renders that view into a bitmap one
 * eighth its size, stretches the bitmap across this view with bitmap filtering, then paints a
 * translucent overlay on top. Until setBlurredView is called, or while the source has no size,
 * only the overlay is drawn.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 毛玻璃：把被模糊的 View 缩小绘制再放大铺满本 View，并盖上一层半透明的颜色（-1 为白色）
 */
public class BlurringView extends View {
    /**
     * Scale factor for the copy; e.g. a 400 by 800 source becomes a 50 by 100 bitmap.
     */
    private static final int DOWNSAMPLE = 8;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dst = new Rect();
    private View blurredView;
    private int overlayColor;
    private Bitmap bitmap;

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView, int overlayColor) {
        this.blurredView = blurredView;
        // Keeps the caller's RGB and forces the alpha byte to 0xB0; e.g. -1 becomes 0xB0FFFFFF.
        this.overlayColor = (overlayColor & 0x00FFFFFF) | 0xB0000000;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView != null && blurredView.getWidth() > 0 && blurredView.getHeight() > 0) {
            int w = Math.max(1, blurredView.getWidth() / DOWNSAMPLE);
            int h = Math.max(1, blurredView.getHeight() / DOWNSAMPLE);
            // The bitmap is reused across frames and recreated only when the source size changes.
            if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            // Cleared so that transparent parts of the source do not keep the previous frame.
            bitmap.eraseColor(0);
            Canvas small = new Canvas(bitmap);
            // Scaling the canvas lets the source draw in its own coordinates while landing in the
            // small bitmap. The translate cancels the source's scroll, so the visible part is what
            // gets captured.
            small.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
            small.translate(-blurredView.getScrollX(), -blurredView.getScrollY());
            blurredView.draw(small);
            dst.set(0, 0, getWidth(), getHeight());
            // A null source rect means the whole bitmap, stretched to this view's bounds; the
            // filter flag smooths the enlargement.
            canvas.drawBitmap(bitmap, null, dst, paint);
        }
        canvas.drawColor(overlayColor);
    }
}
