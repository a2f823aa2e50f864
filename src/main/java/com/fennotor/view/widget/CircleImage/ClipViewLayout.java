/*
 * Crop view that shows the loaded bitmap through a child ImageView driven by a single Matrix. Drag
 * and pinch gestures change that matrix, and keepCovering then corrects it so the image always
 * covers a centred 16:9 frame. onSizeChanged computes the frame and refits, setImageSrc decodes a
 * downsampled bitmap and refits, dispatchDraw darkens everything outside the frame, and clip
 * renders the bitmap through the same matrix to get the framed pixels. The matrix and clipRect are
 * shared by all of these, so fitImage and clip do nothing until the frame has been laid out.
 */
package com.fennotor.view.widget.CircleImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * 图片裁剪：拖动、双指缩放图片，使要保留的部分落在中间 16:9 的裁剪框内，clip() 取出框内的图像
 */
public class ClipViewLayout extends FrameLayout {
    private final ImageView imageView;
    /**
     * Maps bitmap pixels to view coordinates; every change is pushed to the ImageView with
     * setImageMatrix and clip draws with it too, so the preview and the result agree.
     */
    private final Matrix matrix = new Matrix();
    private final RectF clipRect = new RectF();
    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private float lastX;
    private float lastY;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskPaint.setColor(0x99000000);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales about the fingers' focal point, then keepCovering undoes any shrinking or
                // sliding that would leave an image edge inside the frame.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepCovering();
                return true;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is forced to equal the width, limited only by the parent's height spec; e.g.
        // width 1080 with an unspecified height gives a 1080 x 1080 view.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(resolveSize(width, heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float margin = 20 * getResources().getDisplayMetrics().density;
        // The frame spans the width minus 20dp on each side, has 16:9 proportions and is centred
        // vertically; at density 3 and 1080 x 1080, the margin of 60 gives a 960 x 540 frame from
        // y 270 to 810.
        float clipHeight = (w - 2 * margin) * 9 / 16;
        clipRect.set(margin, (h - clipHeight) / 2, w - margin, (h + clipHeight) / 2);
        fitImage();
    }

    public void setImageSrc(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, so the full image is never decoded at its
            // original size.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // Kept at least 1, because with 0 the loop condition below would hold forever.
            int maxSide = Math.max(1, Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels));
            options.inSampleSize = 1;
            // Doubles the sample size while halving once more would still leave the longest side
            // at least the longer screen side; e.g. 8000 px against a 2400 px screen stops at 2
            // and decodes 4000 px, so the decoded longest side stays under twice the screen's
            // longer side.
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxSide) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            // The bounds pass consumed the first stream, so the URI is opened again.
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // Any failure, such as an unreadable URI, leaves no bitmap; the ImageView is cleared
            // and fitImage returns early.
            bitmap = null;
        }
        imageView.setImageBitmap(bitmap);
        fitImage();
    }

    /**
     * Scales the image so it just covers the clip frame, centred on it.
     */
    private void fitImage() {
        if (bitmap == null || clipRect.isEmpty()) {
            return;
        }
        // The larger ratio makes the image cover the frame in both directions; e.g. 4000 x 3000
        // into 960 x 540 gives max(0.24, 0.18) = 0.24, so 960 x 720, centred with 90 px hanging
        // over the top and bottom.
        float scale = Math.max(clipRect.width() / bitmap.getWidth(), clipRect.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(clipRect.centerX() - bitmap.getWidth() * scale / 2, clipRect.centerY() - bitmap.getHeight() * scale / 2);
        imageView.setImageMatrix(matrix);
    }

    /**
     * Keeps the image at least as large as the clip frame and covering it.
     */
    private void keepCovering() {
        if (bitmap == null) {
            return;
        }
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        // This is the factor that brings the short dimension back up to the frame, and it is above
        // 1 only when the image has shrunk below covering it.
        float scale = Math.max(clipRect.width() / bounds.width(), clipRect.height() / bounds.height());
        if (scale > 1) {
            // Grows about the frame centre, then remaps the bounds so the edge checks below see
            // the new size.
            matrix.postScale(scale, scale, clipRect.centerX(), clipRect.centerY());
            bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(bounds);
        }
        // If the left edge has moved inside the frame the image slides left to meet it, otherwise
        // it slides right only when the right edge is inside; e.g. a left edge at 100 against a
        // frame at 60 gives dx = -40. Once the image is at least frame-sized both cases can't hold
        // together.
        float dx = bounds.left > clipRect.left ? clipRect.left - bounds.left : Math.max(0, clipRect.right - bounds.right);
        float dy = bounds.top > clipRect.top ? clipRect.top - bounds.top : Math.max(0, clipRect.bottom - bounds.bottom);
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always fed first so it can follow pinches; single-finger drags are ignored while it
        // reports a scale in progress.
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            keepCovering();
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // When one of two fingers lifts, the drag continues from the other finger's position
            // instead of jumping by the distance between them.
            int remaining = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(remaining);
            lastY = event.getY(remaining);
        }
        // Every event is consumed so the rest of the gesture keeps arriving.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the mask over the image.
        super.dispatchDraw(canvas);
        Path mask = new Path();
        // EVEN_ODD turns the inner rectangle into a hole, so only the area outside the frame is
        // darkened.
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addRect(clipRect, Path.Direction.CW);
        canvas.drawPath(mask, maskPaint);
        canvas.drawRect(clipRect, borderPaint);
    }

    /**
     * The part of the image inside the clip frame, or null when no image is loaded.
     */
    public Bitmap clip() {
        if (bitmap == null || clipRect.isEmpty()) {
            return null;
        }
        // The output has the frame's size in view pixels, not the source resolution; e.g. a 960 x
        // 540 frame yields a 960 x 540 bitmap whatever size was decoded.
        Bitmap result = Bitmap.createBitmap(Math.round(clipRect.width()), Math.round(clipRect.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Moves the frame's top-left to the origin; the ImageView fills this layout from its
        // origin, so the matrix maps to the same coordinates here as on screen.
        canvas.translate(-clipRect.left, -clipRect.top);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
