/*
 * The radius is fixed in pixels at construction; equals, hashCode and the disk cache key all
 * depend on it, so Glide's caches keep results of different radii apart.
 */
package com.fennotor.dlcode.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 变换：居中裁剪并切给定 dp 的圆角
 */
public class RoundTransform extends BitmapTransformation {

    private static final String ID = "com.fennotor.dlcode.utils.RoundTransform";

    private final int radius;

    public RoundTransform(Context context, int dp) {
        // For example, 8 dp at density 2.75 gives 22 px.
        radius = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first so the corners are cut on the final-size bitmap; rounding first
        // would let the crop trim the rounded edges away.
        return TransformationUtils.roundedCorners(pool,
                TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransform && ((RoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Equal radii give equal hashes, in line with equals.
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
