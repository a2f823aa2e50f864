/*
 * Assigns WebViewDelegate's web container and status bar spacer from views found by id in source.
 * The container must be a LinearLayout, and a missing view makes the constructor throw. unbind
 * clears both fields and the target, and throws IllegalStateException if called again.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class WebViewDelegate_ViewBinding implements Unbinder {
    private WebViewDelegate target;

    public WebViewDelegate_ViewBinding(WebViewDelegate target, View source) {
        this.target = target;

        target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webViewLayout'", LinearLayout.class);
        target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'mStatusBar'");
    }

    @Override
    public void unbind() {
        WebViewDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webViewLayout = null;
        target.mStatusBar = null;
    }
}
