// Stand-in for AgentWeb: puts an android.webkit.WebView (its own, or the one of an IWebLayout)
// into a parent view with an optional progress bar and error view, in front of the caller's
// WebViewClient and WebChromeClient, applies the usual settings and loads a URL; gives access to
// the WebView, its life cycle, URL loading, JavaScript interfaces and JavaScript calls.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public final class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final WebView mWebView;
    private final WebLifeCycle mWebLifeCycle = new WebLifeCycle();
    private final WebCreator mWebCreator = new WebCreator();
    private final UrlLoader mUrlLoader = new UrlLoader();
    private final JsInterfaceHolder mJsInterfaceHolder = new JsInterfaceHolder();
    private final JsAccessEntrace mJsAccessEntrace = new JsAccessEntrace();

    private AgentWeb(WebView webView) {
        mWebView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public UrlLoader getUrlLoader() {
        return mUrlLoader;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return mJsInterfaceHolder;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return mJsAccessEntrace;
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        // AgentWeb first lets a full-screen video view take the back press, while this stub only
        // walks the page history.
        if (!mWebView.canGoBack()) return false;
        mWebView.goBack();
        return true;
    }

    public boolean handleKeyEvent(int keyCode, android.view.KeyEvent event) {
        return keyCode == android.view.KeyEvent.KEYCODE_BACK && back();
    }

    public AgentWeb clearWebCache() {
        mWebView.clearCache(true);
        return this;
    }

    public final class WebLifeCycle {

        public void onResume() {
            mWebView.onResume();
            mWebView.resumeTimers();
        }

        public void onPause() {
            mWebView.onPause();
            mWebView.pauseTimers();
        }

        public void onDestroy() {
            mWebView.stopLoading();
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        }
    }

    public final class WebCreator {

        public WebView getWebView() {
            return mWebView;
        }
    }

    public final class UrlLoader {

        public void loadUrl(String url) {
            mWebView.loadUrl(url);
        }
    }

    public final class JsInterfaceHolder {

        @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            mWebView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public final class JsAccessEntrace {

        public void quickCallJs(String method, String... params) {
            StringBuilder js = new StringBuilder(method);
            if (params.length > 0 || !method.endsWith(")")) {
                js.append('(');
                for (int i = 0; i < params.length; i++) {
                    js.append(i > 0 ? "," : "").append('\'').append(params[i].replace("\\", "\\\\").replace("'", "\\'")).append('\'');
                }
                js.append(')');
            }
            mWebView.evaluateJavascript(js.toString(), null);
        }
    }

    static final class PageViews implements Runnable {

        private final FrameLayout mParent;
        private final WebView mWebView;
        private final ProgressBar mIndicator;
        private final int mErrorLayout;
        private final int mErrorClickViewId;
        private View mErrorView;

        PageViews(FrameLayout parent, WebView webView, ProgressBar indicator, int errorLayout, int errorClickViewId) {
            mParent = parent;
            mWebView = webView;
            mIndicator = indicator;
            mErrorLayout = errorLayout;
            mErrorClickViewId = errorClickViewId;
        }

        void pageStarted() {
            if (mIndicator != null) {
                mIndicator.setVisibility(View.VISIBLE);
                mWebView.removeCallbacks(this);
                mWebView.post(this);
            }
        }

        @Override
        public void run() {
            int progress = mWebView.getProgress();
            mIndicator.setProgress(progress);
            if (progress < 100) {
                mWebView.postDelayed(this, 100);
            } else {
                mIndicator.setVisibility(View.GONE);
            }
        }

        void pageFinished(boolean mainFrameError) {
            if (mIndicator != null) {
                mWebView.removeCallbacks(this);
                mIndicator.setVisibility(View.GONE);
            }
            if (!mainFrameError && mErrorView != null) {
                mParent.removeView(mErrorView);
                mErrorView = null;
            }
        }

        void showError() {
            if (mErrorLayout == 0 || mErrorView != null) {
                return;
            }
            mErrorView = LayoutInflater.from(mParent.getContext()).inflate(mErrorLayout, mParent, false);
            View clickView = mErrorClickViewId == -1 ? mErrorView : mErrorView.findViewById(mErrorClickViewId);
            if (clickView != null) {
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mWebView.reload();
                    }
                });
            }
            mParent.addView(mErrorView);
        }
    }

    public static final class AgentBuilder {

        private final Activity mActivity;
        private ViewGroup mParent;
        private int mIndex = -1;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mIndicator = true;
        private int mIndicatorColor = 0xFF1AAD19;
        private int mIndicatorHeightDp = 2;
        private WebViewClient mWebViewClient;
        private WebChromeClient mWebChromeClient;
        private int mErrorLayout;
        private int mErrorClickViewId = -1;
        private DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        private boolean mInterceptUnknownUrl;
        private IWebLayout mWebLayout;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return setAgentWebParent(parent, -1, layoutParams);
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mIndex = index;
            mLayoutParams = layoutParams;
            return this;
        }

        public AgentBuilder closeIndicator() {
            mIndicator = false;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            mIndicator = true;
            mIndicatorColor = color;
            mIndicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            mWebViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            mWebChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            // The security type is ignored in this stub, whereas AgentWeb keeps it for its checks
            // on added JavaScript interfaces.
            return this;
        }

        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            mErrorLayout = layoutRes;
            mErrorClickViewId = clickViewId;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            mOpenOtherPageWays = openOtherPageWays;
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            mInterceptUnknownUrl = true;
            return this;
        }

        public AgentBuilder setWebLayout(IWebLayout webLayout) {
            mWebLayout = webLayout;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            FrameLayout frame = new FrameLayout(mActivity);
            final WebView webView;
            if (mWebLayout != null) {
                webView = mWebLayout.getWebView();
                frame.addView(mWebLayout.getLayout(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                webView = new WebView(mActivity);
                frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            ProgressBar indicator = null;
            if (mIndicator) {
                indicator = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
                indicator.setMax(100);
                indicator.setProgressTintList(ColorStateList.valueOf(mIndicatorColor));
                int height = (int) (mIndicatorHeightDp * mActivity.getResources().getDisplayMetrics().density + 0.5f);
                frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            }
            PageViews pageViews = new PageViews(frame, webView, indicator, mErrorLayout, mErrorClickViewId);
            webView.setWebViewClient(new DefaultWebClient(mActivity, mWebViewClient, mOpenOtherPageWays, mInterceptUnknownUrl, pageViews));
            // The caller's WebChromeClient is set as it is here, whereas AgentWeb wraps it in its
            // own chrome client, which also drives the progress bar.
            if (mWebChromeClient != null) {
                webView.setWebChromeClient(mWebChromeClient);
            }
            mParent.addView(frame, mIndex, mLayoutParams);
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    public static final class PreAgentWeb {

        private final AgentWeb mAgentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public PreAgentWeb ready() {
            WebSettings settings = mAgentWeb.mWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            settings.setMediaPlaybackRequiresUserGesture(false);
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null) {
                mAgentWeb.mWebView.loadUrl(url);
            }
            return mAgentWeb;
        }
    }
}
