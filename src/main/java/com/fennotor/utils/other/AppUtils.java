/*
 * Static helpers used across the app: styled text spans, screen and bar sizes, asset reading,
 * query parsing, Intent extras, a global click throttle, H5 parameters, version info and system
 * intents. Several read app-wide state: MainApplication for the context, the current activity and
 * the WXAPI, and HttpManager's lng and lat. lastClickTime is the one mutable static, shared by
 * every isFastClick caller.
 */
package com.fennotor.utils.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.fennotor.app.MainApplication;
import com.fennotor.base.network.HttpManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 应用级工具：屏幕尺寸、版本信息、文字着色、链接参数解析等
 */
public class AppUtils {

    /**
     * isFastClick 判定为连续点击的间隔（毫秒）
     */
    public static final long FAST_CLICK_INTERVAL = 1000;
    /**
     * Starts at 0, which isFastClick treats as no earlier click.
     */
    private static long lastClickTime;

    /**
     * 把 text 中第一次出现的 key 染成 colorRes 的颜色；key 为空或找不到时原样返回
     */
    public static SpannableStringBuilder fillColor(Context context, String text, String key, int colorRes) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text == null ? "" : text);
        // Null text returns an empty builder before indexOf could throw.
        if (text == null) return spannable;
        // Only the first match is colored; e.g. text "共3件" with key "3" colors one character at
        // index 1.
        int start = TextUtils.isEmpty(key) ? -1 : text.indexOf(key);
        if (start >= 0)
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                    start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 同上，并把 key 设为 keySizeSp 大小、style 字形（Typeface 常量，0 为常规）
     */
    public static SpannableStringBuilder fillColor(Context context, String text, String key, int colorRes,
                                                   int keySizeSp, int style) {
        SpannableStringBuilder spannable = fillColor(context, text, key, colorRes);
        // Finds the same first match again, since the four-argument fillColor does not return its
        // index.
        int start = TextUtils.isEmpty(key) || text == null ? -1 : text.indexOf(key);
        if (start >= 0) {
            // true reads keySizeSp in density-independent units, not pixels.
            spannable.setSpan(new AbsoluteSizeSpan(keySizeSp, true), start, start + key.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // BOLD, ITALIC or BOLD_ITALIC add a StyleSpan; NORMAL adds none.
            if (style != Typeface.NORMAL)
                spannable.setSpan(new StyleSpan(style), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static int getScreenWidth(Context context) {
        // Usable size from the resources' display metrics, which can leave out system bars, unlike
        // getScreenHeights.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕物理高度（含导航栏）
     */
    public static int getScreenHeights(Activity activity) {
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics measures the whole display, including areas taken by system bars.
        display.getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 导航栏占用的高度：物理高度与可用高度之差
     */
    public static int getNavigationBarHeightIfRoom(Activity activity) {
        // Example: a real height of 2340 and a usable height of 2208 give 132. Clamped at 0 when
        // the usable height is not smaller.
        return Math.max(0, getScreenHeights(activity) - getScreenHeight(activity));
    }

    public static int getStatusHeight(Context context) {
        // Looks up the system status_bar_height dimension by name; returns 0 when the platform has
        // none.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 一行宽 maxWidth 像素时能放下的字符数
     */
    public static int getLineMaxNumber(String text, TextPaint paint, int maxWidth) {
        if (TextUtils.isEmpty(text)) return 0;
        // true measures from the start of text; e.g. with each character 40 px wide and maxWidth
        // 300, 7 fit.
        return paint.breakText(text, true, maxWidth, null);
    }

    public static String getAssetsData(Context context, String fileName) {
        // try-with-resources closes the stream; a missing file or read error returns an empty
        // string.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1)
                out.write(buffer, 0, n);
            // Decoded only after all bytes are read, so UTF-8 characters split across 4096-byte
            // chunks stay whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * 解析链接 "?" 后的参数：a=1&b=2 得到 {a=1, b=2}；无参数时为空表
     */
    public static Map<String, String> urlSplit(String url) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(url)) return map;
        int index = url.indexOf('?');
        // Without ? the whole string is parsed as the query.
        String query = index >= 0 ? url.substring(index + 1) : url;
        for (String pair : query.split("&")) {
            if (TextUtils.isEmpty(pair)) continue;
            int eq = pair.indexOf('=');
            // Only the first = splits, so a=1=2 gives a mapped to 1=2; a pair starting with = is
            // skipped. Values are not decoded, and a repeated key keeps its last value.
            if (eq > 0)
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            else if (eq < 0 && index >= 0)
                map.put(pair, "");
        }
        return map;
    }

    public static String URLDecode(String s) {
        if (s == null) return null;
        try {
            // Turns + into a space. Malformed percent escapes throw IllegalArgumentException, and
            // then the input is returned unchanged.
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    public static void setValueToIntent(Intent intent, String key, Object value) {
        // String, boxed numbers and Boolean are all Serializable, so they are checked first and go
        // in as typed extras. Any other non-null value goes in as its toString, and null adds
        // nothing.
        if (value instanceof String)
            intent.putExtra(key, (String) value);
        else if (value instanceof Integer)
            intent.putExtra(key, (Integer) value);
        else if (value instanceof Long)
            intent.putExtra(key, (Long) value);
        else if (value instanceof Boolean)
            intent.putExtra(key, (Boolean) value);
        else if (value instanceof Double)
            intent.putExtra(key, (Double) value);
        else if (value instanceof Float)
            intent.putExtra(key, (Float) value);
        else if (value instanceof Bundle)
            intent.putExtra(key, (Bundle) value);
        else if (value instanceof Serializable)
            intent.putExtra(key, (Serializable) value);
        else if (value != null)
            intent.putExtra(key, value.toString());
    }

    /**
     * 距上次（非连续）点击不足 FAST_CLICK_INTERVAL 毫秒时为 true
     */
    public static boolean isFastClick() {
        // elapsedRealtime is unaffected by wall-clock changes.
        long now = SystemClock.elapsedRealtime();
        // Unlike SingleClickUtil, it ignores which view was tapped, and rejected clicks do not
        // move the time: with 1000 ms, clicks at t, t+500 and t+1200 give false, true, false.
        if (lastClickTime != 0 && now - lastClickTime < FAST_CLICK_INTERVAL)
            return true;
        lastClickTime = now;
        return false;
    }

    /**
     * 给 H5 页面的状态栏高度参数（dp）
     */
    public static String getWebViewStatusStr(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Pixels divided by density and rounded, e.g. 72 px at density 2.75 gives 26.
        return "&statusHeight=" + Math.round(getStatusHeight(context) / density);
    }

    /**
     * 给 H5 页面的定位参数；未定位时为空串
     */
    public static String getWebViewLocationStr(Context context) {
        // Both coordinates must be present; if either is empty, neither is sent.
        if (TextUtils.isEmpty(HttpManager.lng) || TextUtils.isEmpty(HttpManager.lat)) return "";
        return "&longitude=" + HttpManager.lng + "&latitude=" + HttpManager.lat;
    }

    /**
     * FileProvider 的 authority
     */
    public static String getVersionPackage() {
        // getUriForFile throws when no provider has this authority.
        return MainApplication.getApplication().getPackageName() + ".fileprovider";
    }

    private static PackageInfo packageInfo() {
        Context context = MainApplication.getApplication();
        try {
            // NameNotFoundException yields null, which getVersionName turns into "" and
            // getVersionCode into 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static void callPhone(String phone) {
        Activity activity = MainApplication.getActivity();
        // Needs MainApplication's current activity; with none, or with an empty number, nothing
        // happens. Starting from an Activity needs no NEW_TASK flag.
        if (activity == null || TextUtils.isEmpty(phone)) return;
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.replace(" ", ""))));
    }

    public static boolean isWxAppInstalledAndSupported(Context context) {
        IWXAPI api = MainApplication.getWXApi();
        // Falls back to a new WXAPI with no app id when the shared one is null; only installation
        // is checked.
        if (api == null)
            api = WXAPIFactory.createWXAPI(context, null);
        return api.isWXAppInstalled();
    }

    public static void installApk(Context context, String authority, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, authority, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 视频第一帧
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // A bad path or unreadable file throws a RuntimeException and yields null; the frame
            // itself may also be null.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            // release runs on every path; its IOException and runtime errors are swallowed so they
            // never replace the result.
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    public static String getAndroidIMEI(Context context) {
        // Returns Settings.Secure.ANDROID_ID, or "" when that is null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String GetSdPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
