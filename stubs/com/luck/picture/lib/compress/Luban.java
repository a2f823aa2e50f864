// Stand-in for PictureSelector 2.2.x Luban: compresses an image to a JPEG in a target folder,
// scaled so its long side is at most 1280 px; files no bigger than ignoreBy KB are returned as they are.
package com.luck.picture.lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {

    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static File compress(File source, File targetDir, int ignoreByKb, int quality) throws IOException {
        if (source.length() <= ignoreByKb * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until the long side is at most 1280 px, e.g. 4000 px needs 4
        // (1000 px), unlike Luban, which picks its sample size from the image's side ratio.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        targetDir.mkdirs();
        File target = new File(targetDir, "compress_" + System.currentTimeMillis() + "_" + source.getName().hashCode() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            bitmap.recycle();
        }
        return target;
    }

    public static class Builder {

        private final Context mContext;
        private int mIgnoreBy = 100;
        private String mTargetDir;

        Builder(Context context) {
            mContext = context;
        }

        /**
         * The path is ignored in this stub; only the file passed to get is compressed.
         */
        public Builder load(String path) {
            return this;
        }

        public Builder ignoreBy(int size) {
            mIgnoreBy = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        public File get(String path) throws IOException {
            File dir = mTargetDir != null ? new File(mTargetDir) : mContext.getCacheDir();
            return compress(new File(path), dir, mIgnoreBy, 60);
        }
    }
}
