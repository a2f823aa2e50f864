// Stand-in for AgentWeb's VideoImpl: shows a page's full-screen video view over the activity in
// landscape and takes it away again.
package com.just.agentweb;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class VideoImpl {

    private final Activity mActivity;
    private final WebView mWebView;
    private FrameLayout mVideoParent;
    private WebChromeClient.CustomViewCallback mCallback;
    private int mOriginalOrientation;

    public VideoImpl(Activity activity, WebView webView) {
        mActivity = activity;
        mWebView = webView;
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mVideoParent != null) {
            callback.onCustomViewHidden();
            return;
        }
        mOriginalOrientation = mActivity.getRequestedOrientation();
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mVideoParent = new FrameLayout(mActivity);
        mVideoParent.setBackgroundColor(Color.BLACK);
        mVideoParent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) mActivity.getWindow().getDecorView()).addView(mVideoParent,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.setVisibility(View.GONE);
        mCallback = callback;
    }

    public void onHideCustomView() {
        if (mVideoParent == null) {
            return;
        }
        ((ViewGroup) mActivity.getWindow().getDecorView()).removeView(mVideoParent);
        mVideoParent = null;
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mActivity.setRequestedOrientation(mOriginalOrientation);
        mWebView.setVisibility(View.VISIBLE);
        if (mCallback != null) {
            mCallback.onCustomViewHidden();
            mCallback = null;
        }
    }
}
