/*
 * Builds the native view that Flutter embeds for the custom web view type: a vertical LinearLayout
 * holding one CusWebView for each segment of the webUrl parameter. Flutter gets that layout
 * through getView, and dispose does nothing.
 */
package com.fennotor.flutter.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.fennotor.flutter.CusWebView;
import com.fennotor.utils.other.AppManager;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

public class MyView implements PlatformView {
    private LinearLayout linearLayout;

    @SuppressWarnings("unchecked")
    MyView(Context context, BinaryMessenger messenger, int id, Map<String, Object> params) {

        /**************************************
         * 动态创建原生视图
         ***************************************************/
        linearLayout = new LinearLayout(context);
        // Vertical orientation stacks the web views top to bottom in segment order.
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        /**************************************
         * 获取flutter传入的参数
         ***************************************************/
        if (params != null && params.get("webUrl") != null) {
            // A missing or null webUrl leaves the layout empty; a value that is not a string
            // throws ClassCastException at this cast.
            String webViewBeanString = (String) params.get("webUrl");
            // Splits on the literal separator: "a-bzx-b" gives two segments and two web views, a
            // string without it gives one, and a trailing separator adds no empty segment because
            // split drops trailing empties.
            String[] beanS = webViewBeanString.split("-bzx-");
            for (int i = 0; i < beanS.length; i++) {
                // Each web view is created on the current activity from AppManager rather than on
                // the context passed in.
                CusWebView webView = new CusWebView(AppManager.getInstance().currentActivity());
                webView.setWebViewBean(beanS[i]);
                linearLayout.addView(webView);
            }
        }
    }

    @Override
    public View getView() {

        return linearLayout;
    }

    @Override
    public void dispose() {

    }
}
