// Stand-in for ViseLog (com.vise.log): writes its arguments, space-joined, to android.util.Log under the tag "ViseLog".
package com.vise.log;

import android.util.Log;

public final class ViseLog {

    private static final String TAG = "ViseLog";

    private ViseLog() {
    }

    /**
     * Always logs; ViseLog itself prints nothing until a log tree is planted.
     */
    public static void d(Object... objects) {
        Log.d(TAG, join(objects));
    }

    public static void i(Object... objects) {
        Log.i(TAG, join(objects));
    }

    public static void e(Object... objects) {
        Log.e(TAG, join(objects));
    }

    private static String join(Object[] objects) {
        StringBuilder builder = new StringBuilder();
        for (Object object : objects) {
            if (builder.length() > 0) builder.append(' ');
            builder.append(object);
        }
        return builder.toString();
    }
}
