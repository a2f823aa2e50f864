/*
 * Link span for text that opens its URL in the app's own WebViewActivity instead of the default
 * URLSpan handling, and draws the link in a fixed colour without an underline.
 */
package com.fennotor.view.widget.webview;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fennotor.R;
import com.fennotor.ui.activity.other.WebViewActivity;

/**
 * 文字中的网址链接：点击在应用内的网页中打开
 */
public class AutoLinkSpan extends URLSpan {
    private final Context context;

    public AutoLinkSpan(Context context, String url) {
        super(url);
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Does not call super, so the system's default handling of the URL never runs.
        WebViewActivity.newInstance(context, getURL());
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super is not called, so the colour and underline set here replace the default link
        // style.
        ds.setColor(ContextCompat.getColor(context, R.color.color_3DBED9));
        ds.setUnderlineText(false);
    }
}
