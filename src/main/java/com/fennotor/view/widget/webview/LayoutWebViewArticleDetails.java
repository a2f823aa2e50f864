/*
 * Article web content that makes every image clickable. It registers the articleImages object the
 * page script looks for. open turns the script's JSON list of image sources and the clicked index
 * into a full-screen viewer that starts at that image.
 */
package com.fennotor.view.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.ImageUrlUtil;

import java.util.ArrayList;

/**
 * 文章详情的网页内容：点击文章中的图片，从该图开始浏览文章全部图片
 */
public class LayoutWebViewArticleDetails extends LayoutWebView {

    public LayoutWebViewArticleDetails(Context context) {
        super(context);
    }

    public LayoutWebViewArticleDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addJavascriptInterfaces(Activity activity) {
        // Runs from initWebView after AgentWeb is created, so getAgentWeb is not null here.
        getAgentWeb().getJsInterfaceHolder().addJavaObject("articleImages", new Object() {
            @JavascriptInterface
            public void open(String listJson, int index) {
                ArrayList<String> list = new ArrayList<>(GsonUtil.jsonToList(listJson, String.class));
                // JavaScript interface methods are called on a WebView background thread, so the
                // viewer is opened on the UI thread.
                activity.runOnUiThread(() -> ImageUrlUtil.openBigPicByIndex(activity, list, index));
            }
        });
    }
}
