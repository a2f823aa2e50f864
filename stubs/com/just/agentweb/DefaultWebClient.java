// Stand-in for AgentWeb's DefaultWebClient: the WebViewClient AgentWeb puts in front of the
// caller's one. It hands every event on to it; links the caller leaves alone that are not web
// pages are opened in another app as OpenOtherPageWays says (or blocked when no app takes them
// and unknown URLs are intercepted); main-frame errors show the error view until a page loads; the progress bar runs while a page loads.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

public class DefaultWebClient extends WebViewClient {

    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }

    private final Activity mActivity;
    private final WebViewClient mDelegate;
    private final OpenOtherPageWays mOpenOtherPageWays;
    private final boolean mInterceptUnknownUrl;
    private final AgentWeb.PageViews mPageViews;
    private boolean mMainFrameError;

    DefaultWebClient(Activity activity, WebViewClient delegate, OpenOtherPageWays openOtherPageWays,
                     boolean interceptUnknownUrl, AgentWeb.PageViews pageViews) {
        mActivity = activity;
        mDelegate = delegate != null ? delegate : new WebViewClient();
        mOpenOtherPageWays = openOtherPageWays;
        mInterceptUnknownUrl = interceptUnknownUrl;
        mPageViews = pageViews;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return mDelegate.shouldOverrideUrlLoading(view, url) || handleOtherPage(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return mDelegate.shouldOverrideUrlLoading(view, request) || handleOtherPage(request.getUrl().toString());
    }

    private boolean handleOtherPage(String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
                || scheme.equals("about") || scheme.equals("data") || scheme.equals("javascript")) {
            return false;
        }
        final Intent intent;
        try {
            intent = url.startsWith("intent:") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME) : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (URISyntaxException e) {
            return mInterceptUnknownUrl;
        }
        if (mActivity == null || intent.resolveActivity(mActivity.getPackageManager()) == null) {
            return mInterceptUnknownUrl;
        }
        if (mOpenOtherPageWays == OpenOtherPageWays.DERECT) {
            startOther(intent);
        } else if (mOpenOtherPageWays == OpenOtherPageWays.ASK) {
            // The prompt is a fixed English text in this stub; AgentWeb builds its prompt from its
            // own string resources.
            new AlertDialog.Builder(mActivity)
                    .setMessage("Open this link in another app?")
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startOther(intent);
                        }
                    })
                    .show();
        }
        return true;
    }

    private void startOther(Intent intent) {
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mMainFrameError = false;
        mPageViews.pageStarted();
        mDelegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mPageViews.pageFinished(mMainFrameError);
        mDelegate.onPageFinished(view, url);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mMainFrameError = true;
        mPageViews.showError();
        mDelegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            mMainFrameError = true;
            mPageViews.showError();
        }
        mDelegate.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        mDelegate.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        mDelegate.onReceivedSslError(view, handler, error);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return mDelegate.shouldInterceptRequest(view, request);
    }

    @Override
    @SuppressWarnings("deprecation")
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return mDelegate.shouldInterceptRequest(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        mDelegate.onLoadResource(view, url);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        mDelegate.doUpdateVisitedHistory(view, url, isReload);
    }
}
