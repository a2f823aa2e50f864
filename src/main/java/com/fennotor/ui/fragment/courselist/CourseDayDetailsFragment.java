/*
 * Displays one daily lesson's detail page in an embedded AgentWeb browser inside the lay_web
 * container. onCreateView inflates the layout, but the browser is built only when a caller passes
 * a daily id to setWebviewDate, so that call must come after the view exists. The page URL is
 * loaded once. The lifecycle overrides forward pause, resume and destroy to the browser when it
 * exists. Link taps are diverted: intent links for one app package are swallowed, and other links
 * open in WebViewActivity instead of in this page.
 */
package com.fennotor.ui.fragment.courselist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fennotor.R;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.view.widget.webview.BaseWebChromeClient;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.VideoImpl;

/**
 * 课程详情
 */

public class CourseDayDetailsFragment extends Fragment {

    /**
     * Null until setWebviewDate succeeds, and it stays null if initAgentWeb throws, so a later
     * setWebviewDate call retries the build; the lifecycle methods skip forwarding while it is
     * null.
     */
    private AgentWeb mAgentWeb;
    /**
     * Root view kept from onCreateView so setWebviewDate can look up lay_web later; it is null
     * before onCreateView runs.
     */
    private View view;

    public static CourseDayDetailsFragment newInstance() {
        return new CourseDayDetailsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_course_day_details, null);

        return view;
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    public void setWebviewDate(long dailyId) {
        if (mAgentWeb == null) {
            LinearLayout lay_web = view.findViewById(R.id.lay_web);
            // For dailyId 42 this yields BASE_SHARE_HOST followed by
            // apphtmlview?id=42&type=0&sourceType=2.
            String uriPath = RelyConfig.BASE_SHARE_HOST + "apphtmlview?id=" + dailyId + "&type=0&sourceType=2";
            mAgentWeb = initAgentWeb(lay_web, uriPath, mWebViewClient, mWebChromeClient);
        }
    }

    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Both branches return true, so the WebView itself never navigates; any link other
            // than the blocked intent is handed to WebViewActivity.
            if (url.startsWith("intent://") && url.contains("com.youku.phone")) {
                // 屏蔽唤起优酷客户端
                return true;
            } else {
                //跳转新页面
                WebViewActivity.newInstance(getActivity(), url);
                return true;
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            final String url = webResourceRequest.getUrl().toString();

            if (url.startsWith("intent://") && url.contains("com.youku.phone")) {
                // 屏蔽唤起优酷客户端
                return true;
            } else {
                // The platform's default for this overload calls the String overload above with
                // the same URL, so ordinary links still end up in WebViewActivity.
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }
    };

    WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }

    };



    public AgentWeb initAgentWeb(LinearLayout webView, String url, WebViewClient mWebViewClient, WebChromeClient mChromeClient) {

        try {

            // LayoutParams(-2, -2) means wrap content in both directions; go(url) starts loading
            // before the WebView settings below are applied.
            AgentWeb mAgentWeb = AgentWeb.with(getActivity())//传入Activity or Fragment
                    .setAgentWebParent(webView, new LinearLayout.LayoutParams(-2, -2))//传入父布局
                    .useDefaultIndicator(getResources().getColor(R.color.transparent), 1)//设置进度条颜色与高度
                    .setWebViewClient(mWebViewClient)
                    .setWebChromeClient(mChromeClient)
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)//严格模式
                    .setMainFrameErrorView(R.layout.agentweb_error_page, -1)//设置加载出错页面
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                    .interceptUnkownUrl() //拦截找不到相关页面的Url
                    .createAgentWeb()//创建AgentWeb
                    .ready()//设置 WebSettings
                    .go(url);          //WebView载入该url地址的页面并显示。

            WebView mWebView = mAgentWeb.getWebCreator().getWebView();
            // 不使用独立图层
            mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
            // Setting the chrome client directly on the WebView replaces the one the builder
            // installed, so chrome callbacks go to BaseWebChromeClient wrapping a VideoImpl for
            // this activity and WebView.
            mWebView.setWebChromeClient(new BaseWebChromeClient(new VideoImpl(getActivity(), mWebView)));

            if (!RelyConfig.ISPRD) {
                //开启web调试状态
                AgentWebConfig.debug();
            }

            return mAgentWeb;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during setup yields null, which leaves mAgentWeb unset.
            return null;
        }
    }
}
