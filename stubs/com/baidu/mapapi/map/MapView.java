// Stand-in for Baidu's map SDK MapView: a plain map renderer without tiles. Child 0 draws the map's
// lines, markers, location layer and info window on a blank background in Web Mercator around the map
// centre (or the first point while there is none) and hands taps on them to the listeners; child 1
// is the logo.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapView extends FrameLayout {

    private final BaiduMap mBaiduMap = new BaiduMap(this);
    private final MapSurface mSurface;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurface = new MapSurface(context);
        addView(mSurface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView logo = new TextView(context);
        logo.setText("Baidu");
        logo.setTextColor(Color.GRAY);
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM));
    }

    public BaiduMap getMap() {
        return mBaiduMap;
    }

    public void onResume() {
        // This only hides or shows the drawing surface; Baidu's MapView pauses and resumes its map
        // rendering here.
        mSurface.setVisibility(VISIBLE);
    }

    public void onPause() {
        mSurface.setVisibility(INVISIBLE);
    }

    public void onDestroy() {
        // This only clears the map's overlays; Baidu's MapView also releases its map engine on
        // destroy.
        mBaiduMap.clear();
    }

    void invalidateMap() {
        mSurface.invalidate();
    }

    /** The zoom at which the box fills four fifths of the view, or the given zoom while the view has no size. */
    float zoomToFit(LatLngBounds bounds, float zoom) {
        double span = Math.max((mSurface.worldX(bounds.northeast) - mSurface.worldX(bounds.southwest)) / getWidth(),
                (mSurface.worldY(bounds.southwest) - mSurface.worldY(bounds.northeast)) / getHeight());
        if (getWidth() == 0 || getHeight() == 0 || span == 0) {
            return zoom;
        }
        return (float) Math.min(21, Math.log(0.8 / (span * 256 * getResources().getDisplayMetrics().density)) / Math.log(2));
    }

    private class MapSurface extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float mDensity = getResources().getDisplayMetrics().density;

        MapSurface(Context context) {
            super(context);
            setBackgroundColor(0xFFEDEAE2);
        }

        private LatLng centre() {
            if (mBaiduMap.mapStatus.target != null) {
                return mBaiduMap.mapStatus.target;
            }
            if (mBaiduMap.myLocationEnabled && mBaiduMap.myLocationData != null) {
                return mBaiduMap.myLocationData.position;
            }
            for (Overlay overlay : mBaiduMap.overlays) {
                if (overlay instanceof Marker) {
                    return ((Marker) overlay).getPosition();
                }
            }
            return mBaiduMap.infoWindow != null ? mBaiduMap.infoWindow.position : null;
        }

        private PointF toScreen(LatLng point, LatLng centre) {
            double scale = 256 * Math.pow(2, mBaiduMap.mapStatus.zoom) * mDensity;
            return new PointF((float) ((worldX(point) - worldX(centre)) * scale) + getWidth() / 2f,
                    (float) ((worldY(point) - worldY(centre)) * scale) + getHeight() / 2f);
        }

        private double worldX(LatLng point) {
            return (point.longitude + 180) / 360;
        }

        private double worldY(LatLng point) {
            double lat = Math.toRadians(point.latitude);
            return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
        }

        private RectF markerBounds(Marker marker, LatLng centre) {
            Bitmap icon = marker.icon == null ? null : marker.icon.getBitmap(getContext());
            PointF p = toScreen(marker.getPosition(), centre);
            float w = icon == null ? 12 * mDensity : icon.getWidth();
            float h = icon == null ? 12 * mDensity : icon.getHeight();
            return new RectF(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
        }

        private RectF infoWindowBounds(InfoWindow window, Bitmap bitmap, LatLng centre) {
            PointF p = toScreen(window.position, centre);
            float top = p.y + window.yOffset - bitmap.getHeight();
            return new RectF(p.x - bitmap.getWidth() / 2f, top, p.x + bitmap.getWidth() / 2f, top + bitmap.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            LatLng centre = centre();
            if (centre == null) {
                return;
            }
            for (Overlay overlay : mBaiduMap.overlays) {
                if (overlay instanceof Polyline) {
                    Polyline line = (Polyline) overlay;
                    Path path = new Path();
                    for (int i = 0; i < line.points.size(); i++) {
                        PointF p = toScreen(line.points.get(i), centre);
                        if (i == 0) {
                            path.moveTo(p.x, p.y);
                        } else {
                            path.lineTo(p.x, p.y);
                        }
                    }
                    mPaint.setColor(line.color);
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(line.width);
                    canvas.drawPath(path, mPaint);
                    mPaint.setStyle(Paint.Style.FILL);
                } else if (overlay instanceof Marker) {
                    Marker marker = (Marker) overlay;
                    RectF bounds = markerBounds(marker, centre);
                    Bitmap icon = marker.icon == null ? null : marker.icon.getBitmap(getContext());
                    if (icon != null) {
                        canvas.drawBitmap(icon, bounds.left, bounds.top, null);
                    } else {
                        mPaint.setColor(Color.RED);
                        canvas.drawOval(bounds, mPaint);
                    }
                }
            }
            if (mBaiduMap.myLocationEnabled && mBaiduMap.myLocationData != null) {
                PointF p = toScreen(mBaiduMap.myLocationData.position, centre);
                double metersPerPixel = 156543.03 * Math.cos(Math.toRadians(mBaiduMap.myLocationData.position.latitude))
                        / Math.pow(2, mBaiduMap.mapStatus.zoom) / mDensity;
                mPaint.setColor(0x403385FF);
                canvas.drawCircle(p.x, p.y, (float) Math.max(8 * mDensity, mBaiduMap.myLocationData.accuracy / metersPerPixel), mPaint);
                mPaint.setColor(0xFF3385FF);
                canvas.drawCircle(p.x, p.y, 6 * mDensity, mPaint);
            }
            InfoWindow window = mBaiduMap.infoWindow;
            Bitmap bitmap = window == null || window.bitmap == null ? null : window.bitmap.getBitmap(getContext());
            if (bitmap != null) {
                RectF bounds = infoWindowBounds(window, bitmap, centre);
                canvas.drawBitmap(bitmap, bounds.left, bounds.top, null);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only the lifted finger is examined, so a drag acts as a tap where it ends and the
            // map never pans or zooms by gesture, unlike Baidu's MapView.
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            LatLng centre = centre();
            if (centre == null) {
                return true;
            }
            InfoWindow window = mBaiduMap.infoWindow;
            Bitmap bitmap = window == null || window.bitmap == null ? null : window.bitmap.getBitmap(getContext());
            if (bitmap != null && window.listener != null && infoWindowBounds(window, bitmap, centre).contains(event.getX(), event.getY())) {
                window.listener.onInfoWindowClick();
                return true;
            }
            for (int i = mBaiduMap.overlays.size() - 1; i >= 0; i--) {
                Overlay overlay = mBaiduMap.overlays.get(i);
                if (overlay instanceof Marker && mBaiduMap.markerClickListener != null
                        && markerBounds((Marker) overlay, centre).contains(event.getX(), event.getY())) {
                    mBaiduMap.markerClickListener.onMarkerClick((Marker) overlay);
                    return true;
                }
            }
            return true;
        }
    }
}
