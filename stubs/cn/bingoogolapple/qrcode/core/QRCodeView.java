// Stand-in for BGAQRCode's QRCodeView: the scanner view. The camera part is a plain stand-in (a
// dark preview area with the scan box while spotting; no camera frames); decoding a picture file
// is left to the subclass and its result goes to the Delegate on the main thread.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        /**
         * Never called in this stub, which opens no camera; BGAQRCode's view calls it when the
         * camera fails to open.
         */
        void onScanQRCodeOpenCameraError();
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Delegate mDelegate;
    private boolean mCameraOn;
    private boolean mShowRect;
    private boolean mDestroyed;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mBoxPaint.setColor(Color.GREEN);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Only turns the view black in this stub; BGAQRCode's view opens the camera here and scans its
     * preview frames.
     */
    public void startCamera() {
        mCameraOn = true;
        setBackgroundColor(Color.BLACK);
    }

    public void stopCamera() {
        mCameraOn = false;
        mShowRect = false;
        setBackgroundColor(Color.TRANSPARENT);
        invalidate();
    }

    public void startSpotAndShowRect() {
        mShowRect = true;
        invalidate();
    }

    public void stopSpot() {
        mShowRect = false;
        invalidate();
    }

    public void onDestroy() {
        stopCamera();
        mDestroyed = true;
        mDelegate = null;
    }

    public void decodeQRCode(final String picturePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = processPicture(picturePath);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mDestroyed && mDelegate != null) {
                            mDelegate.onScanQRCodeSuccess(result);
                        }
                    }
                });
            }
        }).start();
    }

    protected abstract String processPicture(String picturePath);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCameraOn && mShowRect) {
            float side = Math.min(getWidth(), getHeight()) * 0.65f;
            float left = (getWidth() - side) / 2;
            float top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, mBoxPaint);
        }
    }
}
