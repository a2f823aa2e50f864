/*
 * Lays tiled, rotated text over an Activity by adding a full-size View whose background is a
 * custom Drawable. The shared instance keeps the text, colour, size and rotation set through the
 * chained setters. show copies those values into a new WatermarkDrawable, so settings changed
 * later need another show call. The drawable repeats the text across a grid rotated about the view
 * centre.
 */
package com.fennotor.utils.other;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 页面水印：在 Activity 内容之上平铺旋转的文字，不拦截触摸
 */
public class Watermark {

    private static final Watermark instance = new Watermark();

    private String text = "";
    private int textColor = 0xAEAEAEAE;
    private float textSize = 18;
    private float rotation = -25;

    public static Watermark getInstance() {
        return instance;
    }

    public Watermark setText(String text) {
        this.text = text;
        return this;
    }

    public Watermark setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    /**
     * 字号（sp）
     */
    public Watermark setTextSize(float size) {
        this.textSize = size;
        return this;
    }

    public Watermark setRotation(float degrees) {
        this.rotation = degrees;
        return this;
    }

    public void show(Activity activity) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        // The layer is tagged with the Watermark class object, so a repeated show finds and
        // replaces the old layer instead of stacking a second one.
        View old = root.findViewWithTag(Watermark.class);
        if (old != null)
            root.removeView(old);
        View layer = new View(activity);
        layer.setTag(Watermark.class);
        // A view that is not clickable does not consume touches, so events reach the content
        // underneath.
        layer.setClickable(false);
        layer.setFocusable(false);
        layer.setBackground(new WatermarkDrawable(text, textColor,
                textSize * activity.getResources().getDisplayMetrics().scaledDensity, rotation));
        // Added last to the content FrameLayout, so it is drawn above the existing content.
        root.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static class WatermarkDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String text;
        private final float rotation;

        WatermarkDrawable(String text, int color, float textSizePx, float rotation) {
            this.text = text;
            this.rotation = rotation;
            paint.setColor(color);
            paint.setTextSize(textSizePx);
        }

        @Override
        public void draw(Canvas canvas) {
            int width = getBounds().width();
            int height = getBounds().height();
            // Rows and columns run half a diagonal past each edge, so the rotated grid still
            // covers the corners. A 1080×1920 view has a diagonal of about 2202, so y runs from
            // -1101 to about 3021.
            int diagonal = (int) Math.sqrt(width * width + height * height);
            float textWidth = paint.measureText(text);
            // Each copy is followed by a gap of three text sizes, and rows are five text sizes
            // apart; at 54 px that puts 270 px between baselines.
            float stepX = textWidth + paint.getTextSize() * 3;
            float stepY = paint.getTextSize() * 5;
            canvas.save();
            // Rotating about the centre tilts the whole grid; save and restore keep the rotation
            // from carrying over to later drawing on the same canvas.
            canvas.rotate(rotation, width / 2f, height / 2f);
            for (float y = -diagonal / 2f; y < height + diagonal / 2f; y += stepY)
                for (float x = -diagonal / 2f; x < width + diagonal / 2f; x += stepX)
                    canvas.drawText(text, x, y, paint);
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent so the content under the layer is still composited.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
