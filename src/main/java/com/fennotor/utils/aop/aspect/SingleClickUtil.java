/*
 * Keeps the last allowed click, as a view and a time, in static state shared by every caller and
 * guarded by the class lock.
 */
package com.fennotor.utils.aop.aspect;

import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 记录上一次放行的点击（控件与时间），判断本次是否为快速重复点击
 */
final class SingleClickUtil {

    private static WeakReference<View> lastView = new WeakReference<>(null);
    private static long lastClickTime;

    private SingleClickUtil() {
    }

    /**
     * 与上次放行的点击是同一控件且间隔小于 interval 毫秒时为 true；否则记下本次并返回 false
     */
    static synchronized boolean isFastDoubleClick(View view, long interval) {
        long now = SystemClock.elapsedRealtime();
        // Only the same view counts: a click on another view within the interval passes and
        // becomes the new last click.
        if (lastView.get() == view && now - lastClickTime < interval)
            return true;
        // Weak reference, so the remembered view can still be collected. A rejected click does not
        // move the time: clicks at t, t+600 and t+1100 with 1000 give pass, block, pass.
        lastView = new WeakReference<>(view);
        lastClickTime = now;
        return false;
    }
}
