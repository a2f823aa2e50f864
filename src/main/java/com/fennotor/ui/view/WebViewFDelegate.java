/*
 * Hosts an AgentWeb page inside the delegate's LinearLayout and keeps the URL, version string and
 * touch flag it needs. setBasicsData stores the values and calls initAgentWeb, which sizes the
 * container, builds the AgentWeb instance, loads the stored URL, sets the user agent and installs
 * a touch listener; the other web calls depend on mAgentWeb being built by then. setUrl and
 * JoiningUrl build a token-carrying address that loadUrl loads later. setHtml pushes JSON content
 * into the loaded page after a delay, and isOnTouch decides whether touches in the web view stop
 * the parent from intercepting them.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.view.BaseDelegate;
import com.fennotor.comm.RelyConfig;
import com.fennotor.impl.AbswebViewAgentWebSettings;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.utils.other.StatusBarUtils;
import com.fennotor.view.widget.webview.WebInteractionBean;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.vise.log.ViseLog;

/**
 * Function　　: 通用加载ｗｅｂ
 */
public class WebViewFDelegate extends BaseDelegate {
    /**
     * Default version string; setBasicsData overwrites it, and setUserAgentString and
     * getWebSettings read it.
     */
    private String version = "20190321";
    private String random = "02";
    private String head = "shaoke://";
    private String token = "";
    /**
     * Address loaded by initAgentWeb and loadUrl; setBasicsData sets it as passed, while setUrl
     * sets it with a token query added.
     */
    private String mUrl;
    /**
     * When true, the touch listener asks the web view's parent not to intercept touch events;
     * false until setOnTouch changes it.
     */
    private boolean isOnTouch = false;
    LinearLayout webViewLayout;
    AgentWeb mAgentWeb;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initBaseView() {
        // Looks up the container the web view is attached into; this must run before initAgentWeb,
        // which resizes the container.
        webViewLayout = (LinearLayout) get(R.id.web_view);
    }

    /**
     * 基础数据初始化
     *
     * @param url
     * @param _token
     * @param webViewClient
     * @param webChromeClient
     */
    public void setBasicsData(String url, String _token, String version, String random, String head, WebViewClient webViewClient, WebChromeClient webChromeClient, Fragment fragment) {
        this.version = version;
        this.random = random;
        this.head = head;
        mUrl = url;
        ViseLog.e(mUrl);
        // The url is loaded as passed here; it is not run through JoiningUrl.
        initAgentWeb(webViewClient, webChromeClient, fragment);
    }

    public void initAgentWeb(WebViewClient webViewClient, WebChromeClient webChromeClient, Fragment fragment) {
        // Height left for the page is the screen height minus the status bar, a 48dp bar and the
        // navigation bar when present, for example 1920 - 72 - 144 (48dp at density 3) - 0 = 1704
        // px.
        int height = AppUtils.getScreenHeights(MainApplication.getActivity()) - StatusBarUtils.getStatusBarHeight(MainApplication.getActivity()) - DisplayUtil.dip2px(48f) - AppUtils.getNavigationBarHeightIfRoom(MainApplication.getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        webViewLayout.setLayoutParams(lp);
        mAgentWeb = AgentWeb.with(fragment)
                .setAgentWebParent(webViewLayout, new LinearLayout.LayoutParams(-1, height))
                .useDefaultIndicator(getRes().getColor(R.color.color_there), 1)//设置进度条颜色与高度
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)//参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl()//拦截找不到相关页面的Url
                .createAgentWeb()//创建AgentWeb。
                .ready()//设置 WebSettings。
                .go(getUrl());
        // Turns on AgentWeb debugging unless RelyConfig.ISPRD is true.
        if (!RelyConfig.ISPRD) {
            AgentWebConfig.debug();
        }
        // Runs only after createAgentWeb, so getWebView finds a non-null mAgentWeb.
        setUserAgentString();
        mAgentWeb.getWebCreator().getWebView().setClickable(true);
        mAgentWeb.getWebCreator().getWebView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViseLog.e(mAgentWeb.getWebCreator().getWebView().getTop());
                ViewGroup parent = (ViewGroup) v.getParent();
                requestDisallowInterceptTouchEvents(parent);
                // Returning false leaves the event to the web view, so scrolling and clicks inside
                // the page still work.
                return false;
            }
        });
    }
    /**
     * 获取webview Linearlayout 布局
     */
    public LinearLayout getWrbViewLayout() {
        return webViewLayout;
    }

    public void requestDisallowInterceptTouchEvents(ViewGroup vg) {
        // Only the immediate parent is told, and nothing happens while isOnTouch is false.
        if (isOnTouch) {
            vg.requestDisallowInterceptTouchEvent(true);
        }
    }


    /**
     * 延时向h5注入内容
     */
    public void setHtml(WebInteractionBean webInteractionBean) {
        // When mAgentWeb has not been built yet, the call is dropped, not queued.
        if (mAgentWeb != null) {
            RxTimerUtil.timer(1000, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    // Switches the web view off any hardware or software layer before the script
                    // runs.
                    mAgentWeb.getWebCreator().getWebView().setLayerType(View.LAYER_TYPE_NONE, null);
                    // Calls the page function injectArticleContent with the bean's JSON as its
                    // argument, so the page must define that function by the time the one-second
                    // timer fires.
                    final String js = "injectArticleContent(" + webInteractionBean.toJson() + ")";
                    mAgentWeb.getJsAccessEntrace().quickCallJs(js);
                }
            });
        }
    }

    public void setOnTouch(boolean onTouch) {
        isOnTouch = onTouch;
    }

    public void loadUrl() {
        if (mAgentWeb != null) {
            // Reloads whatever mUrl holds, so setUrl has to be called first to load a new address.
            mAgentWeb.getUrlLoader().loadUrl(mUrl);
        }
    }

    /**
     * 对地址进行拼接
     *
     * @param url
     * @param _token
     */
    public void setUrl(String url, String _token) {
        mUrl = JoiningUrl(url, _token);
    }

    /**
     * 设置web加载地址User-Agent
     */
    public void setUserAgentString() {
        // The user agent is a fixed prefix followed by version, so setBasicsData must set version
        // before initAgentWeb runs this.
        getWebView().getSettings().setUserAgentString("ShaoKe/Android/" + version);
    }

    /**
     * 获取加载web地址
     *
     * @return
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * 对URL地址拼接
     *
     * @param url
     * @param _token
     * @return
     */
    public String JoiningUrl(String url, String _token) {
        String wkey = "";
        String joiningUrl = "";
        // An empty or null url returns an empty string with no separator added.
        if (TextUtils.isEmpty(url)) {
            return wkey;
        }
        wkey = "?";
        // Uses & when the url already has a query string, otherwise ?.
        if (url.indexOf("?") != -1) {
            wkey = "&";
        }
        // Any occurrence of the text token, even inside a path or another parameter name, counts
        // as an existing token parameter.
        int tn_token = url.indexOf("token");
        if (!TextUtils.isEmpty(_token)) {
            joiningUrl = url + wkey + (tn_token == -1 ? "token=" + _token : "");
        } else {
            //添加token
            joiningUrl = url + wkey + (tn_token == -1 ? "token=" : "");
        }
        return joiningUrl;
    }

    /**
     * 获取web框
     *
     * @return
     */
    public AgentWeb getAgentWeb() {
        return mAgentWeb;
    }

    public WebView getWebView() {
        // Throws NullPointerException if called before initAgentWeb has built mAgentWeb.
        return getAgentWeb().getWebCreator().getWebView();
    }

    /**
     * 获取web设置框
     *
     * @return
     */
    public IAgentWebSettings getWebSettings() {
        // Returns a new settings object on each call; its version reads the field when asked, and
        // it binds nothing extra to AgentWeb.
        return new AbswebViewAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {

            }

            @Override
            protected String getVersions() {
                return version;
            }
        };
    }
}
