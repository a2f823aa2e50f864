/*
 * Glide bitmap transformation that centre-crops the source to the requested size and then rounds
 * only the corners chosen by the CornerType, all with the same radius. transform gives each corner
 * either radius or 0 and passes both steps to Glide's TransformationUtils with the shared
 * BitmapPool. equals, hashCode and updateDiskCacheKey all use the same two fields, so Glide can
 * tell transformations apart in its memory and disk caches.
 */
package com.fennotor.view.glides;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 变换：居中裁剪后，按 CornerType 把选中的角切成半径 radius（像素）的圆角
 */
public class GlideRoundTransforms extends BitmapTransformation {

    public enum CornerType {
        ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, LEFT, RIGHT
    }

    /**
     * Prefix of the disk cache key and seed of hashCode, so changing it gives every instance a new
     * cache key.
     */
    private static final String ID = "com.fennotor.view.glides.GlideRoundTransforms";

    private final float radius;
    private final CornerType cornerType;

    public GlideRoundTransforms(float radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        boolean all = cornerType == CornerType.ALL;
        // LEFT rounds both left corners and RIGHT rounds both right ones; e.g. RIGHT with radius
        // 12 gives 0 for top-left, 12 for top-right, 12 for bottom-right and 0 for bottom-left.
        float topLeft = all || cornerType == CornerType.TOP_LEFT || cornerType == CornerType.LEFT ? radius : 0;
        float bottomLeft = all || cornerType == CornerType.BOTTOM_LEFT || cornerType == CornerType.LEFT ? radius : 0;
        float topRight = all || cornerType == CornerType.TOP_RIGHT || cornerType == CornerType.RIGHT ? radius : 0;
        float bottomRight = all || cornerType == CornerType.BOTTOM_RIGHT || cornerType == CornerType.RIGHT ? radius : 0;
        // Arguments go clockwise from top-left, which is not the order the locals are declared in
        // above.
        return TransformationUtils.roundedCorners(pool, cropped, topLeft, topRight, bottomRight, bottomLeft);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransforms && ((GlideRoundTransforms) o).radius == radius
                && ((GlideRoundTransforms) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(radius) * 7 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + cornerType.name()).getBytes(Charset.forName("UTF-8")));
        // The radius is fed as its 4 raw float bytes, so two instances that differ only in radius
        // get different disk keys.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}
