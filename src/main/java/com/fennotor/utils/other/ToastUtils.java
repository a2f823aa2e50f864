/*
 * Keeps one static Toast and cancels it before making the next, so rapid messages replace each
 * other instead of queuing. A null context or empty text shows nothing.
 */
package com.fennotor.utils.other;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短时提示：复用同一个 Toast，新消息替换旧消息
 */
public class ToastUtils {

    private static Toast toast;

    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) return;
        if (toast != null)
            toast.cancel();
        // The application context lets the stored toast outlive the caller's Activity without
        // holding it.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
