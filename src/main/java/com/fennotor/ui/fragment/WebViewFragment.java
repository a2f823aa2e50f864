package com.fennotor.ui.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseFragment;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.view.WebViewFDelegate;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.ImageUrlUtil;
import com.fennotor.view.widget.webview.ImgListObjBean;
import com.fennotor.view.widget.webview.WebInteractionBean;
import com.vise.log.ViseLog;

import java.util.Map;

@ViewBinderRouter(viewDelegate = WebViewFDelegate.class)
public class WebViewFragment extends BaseFragment<WebViewFDelegate> {


    private String mUrl;
    private String version = "01";
    private String random = "01";
    /**
     * initWebViewMutual strips this prefix from custom-scheme URLs; its length, 9 characters, is
     * where the event code starts.
     */
    private String head = "shaoke://";
    private String token = "";

    @Override
    protected void initBasic() {
        super.initBasic();
    }

    public void setBasicsData(String mUrl) {
        this.mUrl = mUrl;
        // The token is read again on each call, so it reflects the login state at the moment the
        // URL is set.
        token = MainApplication.getToken();
        getViewDelegate().setBasicsData(this.mUrl, token, version, random, head, mWebViewClient, mWebChromeClient, WebViewFragment.this);
    }

    public void setOnTouch(boolean isOnTouch) {
        getViewDelegate().setOnTouch(isOnTouch);
    }

    public void setHtml(WebInteractionBean webInteractionBean) {
        getViewDelegate().setHtml(webInteractionBean);
    }

    public LinearLayout getWrbViewLayout() {
        return getViewDelegate().getWrbViewLayout();
    }


    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (shouldOverrideUrl(url)) {
                return true;
            }

            if (url.startsWith("intent://") && url.contains("com.youku.phone")) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // This overload is the request-based variant used on newer Android versions, and it
            // applies the same two checks to the request URL.
            if (shouldOverrideUrl(request.getUrl().toString())) {
                return true;
            }

            if (request.getUrl().toString().startsWith("intent://") && request.getUrl().toString().contains("com.youku.phone")) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String newTitle) {
            super.onReceivedTitle(view, newTitle);

        }
    };

    public boolean shouldOverrideUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.indexOf("http://") > -1 || url.indexOf("https://") > -1) {
                WebViewActivity.newInstance(getContext(), url);
                return true;
            } else if (Uri.parse(url).getScheme() != null) {
                String scheme = Uri.parse(url).getScheme().trim();
                if (scheme.equalsIgnoreCase("shaoke") || scheme.equalsIgnoreCase("shaoke")) {
                    initWebViewMutual(url);
                    return true;
                }
            }
        }
        return false;
    }

    public boolean initWebViewMutual(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        StringBuffer path = new StringBuffer();

        Map<String, String> params = null;
        if (url.indexOf(head) == -1) {
            return false;
        }
        int index = head.length();
        int endIndex = url.indexOf("?");
        if (endIndex == -1) {
            path.append(url.subSequence(index, url.length()));
        } else {
            path.append(url.subSequence(index, endIndex));
            params = AppUtils.urlSplit(url);

        }
        eventDelivery(path.toString(), params);
        return false;
    }

    public void eventDelivery(String eventCode, Map<String, String> params) {
        // The path is never null here, and unknown event codes are ignored.
        switch (eventCode) {
            case "imgList":
                if (params != null) {
                    if (!TextUtils.isEmpty(params.get("img"))) {
                        // The img value is URL-decoded before JSON parsing; if parsing yields
                        // null, no viewer opens. The viewer is started with the application
                        // context.
                        ImgListObjBean imgListObjBean = GsonUtil.fromJson(AppUtils.URLDecode(params.get("img")), ImgListObjBean.class);
                        if (imgListObjBean != null) {
                            ImageUrlUtil.openBigPicByIndex(MainApplication.getApplication(), imgListObjBean.getList(), imgListObjBean.getIndex());
                        }
                    }
                }
                break;
            case "location":
                if (params != null) {
                    String scrollTop = params.get("scrollTop");
                    ViseLog.e(scrollTop);
                    if (!TextUtils.isEmpty(scrollTop)) {
                        // Boolean.valueOf returns true only for "true" in any letter case. A
                        // scrollTop of "true" therefore turns touch handling off, and any other
                        // non-empty value turns it on.
                        getViewDelegate().setOnTouch(!Boolean.valueOf(scrollTop));
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onPause() {
        // The web component may not exist yet, so each lifecycle call is guarded by a null check.
        if (getViewDelegate().getAgentWeb() != null) {
            getViewDelegate().getAgentWeb().getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (getViewDelegate().getAgentWeb() != null) {
            getViewDelegate().getAgentWeb().getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (getViewDelegate().getAgentWeb() != null) {
            // The web cache is cleared before the component's own onDestroy, and both run before
            // the fragment's super.onDestroy.
            getViewDelegate().getAgentWeb().clearWebCache();
            getViewDelegate().getAgentWeb().getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
