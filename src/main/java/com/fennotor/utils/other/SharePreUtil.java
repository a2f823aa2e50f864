/*
 * Typed String and Boolean access to the "config" preferences file, with each write applied in the
 * background through apply(). This file is separate from SPUtils's "share_data", so SPUtils.clear
 * leaves these flags untouched.
 */
package com.fennotor.utils.other;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 标记类数据（引导页、提示、已处理的兑换码、推送弹窗记录）的 SharedPreferences 存取
 */
public class SharePreUtil {

    public static final String FILE_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        // defValue is returned only when the key is absent from the file.
        return sp(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }
}
