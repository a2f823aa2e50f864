/*
 * Groups unrelated helpers: clipboard read and write, redeem code classification by prefix, choice
 * of the download directory, recursive deletion, and saving bitmaps to the cache directory or the
 * media store. Each method is static and independent. Several reach the application through
 * MainApplication.getApplication() rather than a passed Context. Methods that can fail return null
 * or an empty value instead of throwing.
 */
package com.fennotor.utils.other;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.fennotor.app.MainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

/**
 * 文件与剪贴板工具
 */
public class FileUtils {

    /**
     * 复制到剪贴板
     */
    public static void copyCode(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null manager is skipped silently, so the copy can do nothing without telling the
        // caller.
        if (cm != null)
            cm.setPrimaryClip(ClipData.newPlainText("code", text));
    }

    /**
     * 剪贴板中的文字，没有时为 ""
     */
    public static String getCopyString(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip()) return "";
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return "";
        // coerceToText turns a non-text item such as a URI into text. Only the first item is read,
        // and the result is trimmed.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString().trim();
    }

    /**
     * 不带下划线的新版兑换码：JL 开头为 1（锦鲤活动），KF/KB 开头为 2（课程），其它为 0
     */
    public static int newCodeRule(Context context, String code) {
        if (TextUtils.isEmpty(code)) return 0;
        String upper = code.trim().toUpperCase(Locale.ROOT);
        // After trimming and upper-casing, the code must be two letters followed by at least one
        // letter or digit. So "jl12" becomes "JL12" and returns 1, while "JL" alone or "JL-1"
        // returns 0.
        if (!upper.matches("[A-Z]{2}[A-Z0-9]+")) return 0;
        if (upper.startsWith("JL")) return 1;
        if (upper.startsWith("KF") || upper.startsWith("KB")) return 2;
        return 0;
    }

    /**
     * 安装包下载目录
     */
    public static String getSavePath() {
        File dir = MainApplication.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // External app storage can be missing. The fallback is a Download folder inside internal
        // files, which may not exist yet and is not created here.
        if (dir == null)
            dir = new File(MainApplication.getApplication().getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        return dir.getAbsolutePath();
    }

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getFileName(String path) {
        if (path == null) return "";
        // With no slash, lastIndexOf gives -1, so the whole string comes back.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 删除文件；是目录时删除其中全部内容（目录本身保留）
     */
    public static void delteFiles(File file) {
        if (file == null || !file.exists()) return;
        // Recursion empties each subdirectory before child.delete removes it, since File.delete
        // fails on a non-empty directory; the top directory stays.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null)
                for (File child : children) {
                    delteFiles(child);
                    child.delete();
                }
        } else {
            file.delete();
        }
    }

    /**
     * 删除 dir 下除 keep 以外的全部文件
     */
    public static void deleteRecursively(File dir, File keep) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // File.equals compares path strings, so keep must use the same path form that
            // listFiles produces.
            if (child.equals(keep)) continue;
            if (child.isDirectory())
                deleteRecursively(child, keep);
            // A subdirectory that still holds keep is not empty, so its delete fails and the
            // subdirectory stays.
            child.delete();
        }
    }

    /**
     * 保存到缓存目录，返回文件路径；失败时为 null
     */
    public static String saveBitmapToLocal(Bitmap bitmap) {
        if (bitmap == null) return null;
        // The timestamp name means repeated saves create new files instead of replacing earlier
        // ones.
        File file = new File(MainApplication.getApplication().getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 保存到系统相册
     */
    public static Uri saveBmp2Gallery(Context context, Bitmap bitmap, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ContentResolver resolver = context.getContentResolver();
        // The insert creates the gallery entry first; the JPEG bytes are then written through the
        // returned uri.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return null;
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out != null)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return uri;
    }

    /**
     * uri 对应的本地路径（file:// 或媒体库 content://）
     */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        // A uri with no scheme is treated as a plain file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme))
            return uri.getPath();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // If the provider has no DATA column the index is -1, and the method falls
                    // through to null.
                    if (index > -1)
                        return cursor.getString(index);
                }
            }
        }
        return null;
    }
}
