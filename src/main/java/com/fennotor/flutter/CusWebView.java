/*
 * Embeds web content in this LinearLayout by building an AgentWeb inside the lay_web container
 * from the inflated view_anchor layout, then loading a URL into it. Link taps open a new
 * WebViewActivity instead of navigating in place. When a page finishes loading, its content height
 * is sent to Flutter over the static KoiDetailsMethodChannelHandler.channel. The constructors run
 * init, which binds the views and the Activity, so init always runs before setWebViewBean can use
 * them.
 */
package com.fennotor.flutter;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.flutter.methodChannel.KoiDetailsMethodChannelHandler;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.view.widget.webview.BaseWebChromeClient;
import com.fennotor.view.widget.webview.LayoutWebView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.VideoImpl;

public class CusWebView extends LinearLayout {

    /**
     * Kept as an Activity rather than a plain Context because AgentWeb.with is given this value to
     * build the web view.
     */
    private Activity context;

    LinearLayout lay_web;

    LayoutWebView mLayoutWebView;

    WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Intent URLs that name this particular package are consumed and nothing loads. Every
            // other URL opens in a new WebViewActivity on the app's current activity, and
            // returning true stops this WebView from loading it.
            if (url.startsWith("intent://")) {
                if (url.contains("com.youku.phone")) {
                    return true;
                }
            }
            WebViewActivity.newInstance(MainApplication.getActivity(), url);
            return true;
        }

        // This request-based overload blocks only the same intent URLs and passes every other
        // request to the superclass implementation.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (request.getUrl().toString().startsWith("intent://")) {
                if (request.getUrl().toString().contains("com.youku.phone")) {
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The channel is a static field and may be null, and a content height of 0 means no
            // measured content yet, so nothing is sent in either case. The height is cast to
            // double so the Flutter side receives a floating-point number.
            if (null != KoiDetailsMethodChannelHandler.channel && view.getContentHeight() > 0) {
                int height = view.getContentHeight();
                KoiDetailsMethodChannelHandler.channel.invokeMethod("getAndroidWebViewHeight",
                        (double) height);
            }
        }

    };

    /**
     * It is passed to the AgentWeb builder, but initAgentWeb then installs a BaseWebChromeClient
     * on the same WebView, which takes its place.
     */
    WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }
    };

    public CusWebView(Activity context) {
        this(context, null);
    }

    public CusWebView(Activity context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors call this one with null attributes and a zero style, so init runs
     * for every instance.
     */
    public CusWebView(Activity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Activity context) {
        // attachToRoot is true, so the returned view is this layout and the child lookups search
        // the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_anchor, this, true);
        lay_web = view.findViewById(R.id.lay_web);
        mLayoutWebView = view.findViewById(R.id.layout_webview);
        this.context = context;
    }

    public void setWebViewBean(String url) {
        // Each call shows lay_web, hides the other web layout and builds a new AgentWeb inside
        // lay_web for the URL.
        lay_web.setVisibility(VISIBLE);
        mLayoutWebView.setVisibility(GONE);
        initAgentWeb(lay_web, url, mWebViewClient, mWebChromeClient);
    }

    /**
     * Returns null if any step throws, so callers must handle a null result.
     */
    public AgentWeb initAgentWeb(LinearLayout group, String url, WebViewClient webViewClient,
                                 WebChromeClient webChromeClient) {
        try {
            AgentWeb mAgentWeb = AgentWeb.with(context)
                    .setAgentWebParent(group, new LinearLayout.LayoutParams(-1,
                            -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                    .useDefaultIndicator(context.getResources().getColor(R.color.transparent),
                            1)//设置进度条颜色与高度
                    .setWebViewClient(webViewClient)//设置 WebViewClient
                    .setWebChromeClient(webChromeClient)//设置 WebChromeClient
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //设置安全类型。
                    .setMainFrameErrorView(R.layout.agentweb_error_page,
                            -1)   //参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                    .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                    .createAgentWeb()//创建AgentWeb。
                    .ready()   //设置 WebSettings。
                    .go(url);   //WebView载入该url地址的页面并显示。
            WebView webView = mAgentWeb.getWebCreator().getWebView();
            //WebView支持H5播放视频
            webView.setLayerType(View.LAYER_TYPE_NONE, null);
            // The video client is built on MainApplication.getActivity() rather than on the stored
            // context.
            webView.setWebChromeClient(new BaseWebChromeClient(new VideoImpl(MainApplication.getActivity(), webView)));
            return mAgentWeb;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
