/*
 * Content sent to the web page: a style type and HTML. toJson gives the argument that
 * LayoutWebView.setHtml passes to injectArticleContent.
 */
package com.fennotor.view.widget.webview;

import com.fennotor.utils.other.GsonUtil;

import java.io.Serializable;

public class WebInteractionBean implements Serializable {

    private int cssType;
    private String html;

    public WebInteractionBean(int cssType, String html) {
        this.cssType = cssType;
        this.html = html;
    }

    public String toJson() {
        return GsonUtil.toJson(this);
    }
}
