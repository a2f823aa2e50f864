/*
 * Reports the status bar height through AppUtils and switches the status bar icons between light
 * and dark by editing the decor view's system UI flags. StatusBarLightMode first sets up the
 * window so the app draws the bar background itself, then turns the dark icons on.
 */
package com.fennotor.utils.other;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：高度与文字图标的深浅色
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        return AppUtils.getStatusHeight(context);
    }

    /**
     * dark 为 true 时状态栏文字图标为深色（用于浅色背景）
     */
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; any other visibility flags already set on the
        // decor view are kept.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 透明状态栏并使用深色文字，返回 1 表示已设置
     */
    public static int StatusBarLightMode(Activity activity) {
        Window window = activity.getWindow();
        // Removing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
        // window paint the bar with its own status bar colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setStatusBarDarkTheme(activity, true);
        return 1;
    }
}
