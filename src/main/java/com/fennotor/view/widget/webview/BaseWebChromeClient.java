/*
 * WebChromeClient that passes a page's fullscreen video requests to AgentWeb's VideoImpl, which
 * shows and later removes the custom view.
 */
package com.fennotor.view.widget.webview;

import android.view.View;
import android.webkit.WebChromeClient;

import com.just.agentweb.VideoImpl;

/**
 * 支持网页视频全屏播放的 WebChromeClient
 */
public class BaseWebChromeClient extends WebChromeClient {
    private final VideoImpl video;

    public BaseWebChromeClient(VideoImpl video) {
        this.video = video;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // The callback goes along with the view so VideoImpl can end fullscreen when it hides it.
        video.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        video.onHideCustomView();
    }
}
