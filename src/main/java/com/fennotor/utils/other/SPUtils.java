/*
 * Stores and reads values in the "share_data" preferences file. The typed SharedPreferences call
 * is chosen from the runtime type of the value passed to put or of the default passed to get.
 * Boolean, Integer, Long and Float map to their typed slots; anything else is kept as its
 * toString(), and a null value in put deletes the key. Writes use apply(), so the in-memory value
 * changes at once while the disk write happens in the background.
 */
package com.fennotor.utils.other;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取：按默认值的类型决定读取方式
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    /**
     * Going through the application context makes every caller reach the same file, whichever
     * Activity or Service it is.
     */
    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Types not listed, such as a Double 1.5, fall to the last branch and are stored as the
        // string "1.5", so they must be read back with a String default.
        if (object instanceof Boolean)
            editor.putBoolean(key, (Boolean) object);
        else if (object instanceof Integer)
            editor.putInt(key, (Integer) object);
        else if (object instanceof Long)
            editor.putLong(key, (Long) object);
        else if (object instanceof Float)
            editor.putFloat(key, (Float) object);
        else if (object == null)
            editor.remove(key);
        else
            editor.putString(key, object.toString());
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        // The default's type must match what was stored: reading a key saved as a String with an
        // Integer default makes SharedPreferences throw ClassCastException. A null default reads
        // as a String and yields null when the key is missing.
        if (defaultObject instanceof Boolean)
            return sp.getBoolean(key, (Boolean) defaultObject);
        if (defaultObject instanceof Integer)
            return sp.getInt(key, (Integer) defaultObject);
        if (defaultObject instanceof Long)
            return sp.getLong(key, (Long) defaultObject);
        if (defaultObject instanceof Float)
            return sp.getFloat(key, (Float) defaultObject);
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
