/*
 * Hosts an AgentWeb web view in a layout container, beneath a status bar spacer sized to the
 * device status bar. setBasicsData is the entry point. It stores the page settings and builds the
 * request URL by appending a token parameter and two AppUtils strings. It then creates AgentWeb,
 * which loads that URL and has " ShaoKe/Android/" plus the version appended to its user agent.
 * getWebView and loadUrl both need that AgentWeb: getWebView dereferences it unchecked, while
 * loadUrl does nothing until it exists.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.comm.RelyConfig;
import com.fennotor.utils.other.AppUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.vise.log.ViseLog;

/**
 * 控制WebViewLayout相关
 */

public class WebViewDelegate extends TitleDelegate {

    /**
     * Appended to the user agent. This default holds until setBasicsData replaces it.
     */
    private String version = "20190321";
    private String random = "02";
    private String head = "shaoke://";
    private String pageType;
    private String token = "";
    private String title;

    AgentWeb mAgentWeb;
    private String mUrl;

    @BindView(R.id.status_bar)
    View mStatusBar;

    @BindView(R.id.web_view)//核心容器
            LinearLayout webViewLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        setStatusHeight();
        // Shows the under_load string in the title until setTitleText replaces it.
        setText(R.id.title_text, getRes().getString(R.string.under_load));
    }

    /**
     * 设置沉浸栏高度
     */
    public void setStatusHeight() {
        ViewGroup.LayoutParams lp = mStatusBar.getLayoutParams();
        // The spacer takes the status bar height, so page content starts below the system bar.
        lp.height = AppUtils.getStatusHeight(getActivity());
        mStatusBar.setLayoutParams(lp);
        mStatusBar.requestLayout();
        mStatusBar.setVisibility(View.VISIBLE);
    }

    public void hiddleStatusBar() {
        mStatusBar.setVisibility(View.GONE);
        // Hides the spacer and passes false for the whole title container.
        setGone(R.id.rl_title_container, false);
    }

    public void setLeftClose(boolean has) {

    }

    /**
     * @param ur  链接
     * @param ti  title
     * @param t   token
     * @param var 预留
     * @param v   版本
     * @param r   随机数
     * @param h   语意化协议
     * @param wc  返回control
     * @param wcl 请求control
     *            根据版本号设置声明UA
     */

    public void setBasicsData(String ur, String ti, String t, String var, String v, String r, String h, WebViewClient wc, WebChromeClient wcl) {

        this.title = ti;
        this.version = v;
        this.pageType = var;
        this.random = r;
        this.head = h;
        // setUrl must run before initAgentWeb, because initAgentWeb loads getUrl(). version must
        // also be stored first, since initAgentWeb ends by appending it to the user agent.
        this.setUrl(ur, t);
        // 只记录原始链接，不输出拼接后的token
        ViseLog.e(ur);

        this.initAgentWeb(wc, wcl);
    }

    /**
     * @param wc  返回control
     * @param wcl 请求control
     *            初始化AgentWeb
     */
    public void initAgentWeb(WebViewClient wc, WebChromeClient wcl) {
        mAgentWeb = AgentWeb.with(this.getActivity())
                .setAgentWebParent(webViewLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getRes().getColor(R.color.color_there), 1)
                .setWebViewClient(wc)
                .setWebChromeClient(wcl)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getUrl());

        // AgentWeb debugging is enabled only when RelyConfig.ISPRD is false.
        if (!RelyConfig.ISPRD) {
            AgentWebConfig.debug();
        }
        this.setUserAgentString();
    }

    /**
     * @param vis 控制 左侧自定义文本 显示或隐藏
     */
    public void setLeftTextVisible(boolean vis) {
        setGone(R.id.left_text, vis);
    }

    /**
     * @param t titile文本
     */
    public void setTitleText(String t) {
        setText(R.id.title_text, t);
        // Passes true for the title view so the new text is in its shown state.
        setGone(R.id.title_text, true);
    }

    /**
     * @param v 右侧文本
     * @param l 文本control事件
     */
    public void setRightTitleListener(String v, View.OnClickListener l) {
        // Delegates to the base class: one call sets the right-hand text and the other sets its
        // click listener.
        this.setRightTitles(v);
        this.setRightTitleListener(l);
    }

    public void loadUrl() {
        if (mAgentWeb != null) {
            // Reloads the stored mUrl. Before initAgentWeb has run, this does nothing.
            mAgentWeb.getUrlLoader().loadUrl(mUrl);
        }
    }

    public void setUrl(String url, String token) {
        mUrl = JoiningUrl(url, token);
    }

    public void setUserAgentString() {
        // Each call appends the suffix to the current agent string again, so two calls leave it
        // there twice.
        getWebView().getSettings().setUserAgentString(getWebView().getSettings().getUserAgentString() + "  ShaoKe/Android/" + this.version);
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * @param url   拼接前链接
     * @param token 拼接token
     * @return 拼接完成链接
     */
    public String JoiningUrl(String url, String token) {
        // A null or empty url returns "". Otherwise "?" starts the parameters, or "&" if url
        // already contains "?". A url containing "token" anywhere gets no token parameter.
        // Example: url "page" with token "abc" gives "page?token=abc" followed by the two AppUtils
        // strings. url "page?id=1" with an empty token gives "page?id=1&token=" followed by the
        // same strings.
        if (TextUtils.isEmpty(url)) return "";
        String symbol = "?";
        if (url.indexOf("?") != -1) {
            symbol = "&";
        }
        int t = url.indexOf("token");
        if (!TextUtils.isEmpty(token)) {
            return url + symbol + (t == -1 ? "token=" + token : "") + AppUtils.getWebViewStatusStr(getActivity()) + AppUtils.getWebViewLocationStr(getActivity());
        } else {
            return url + symbol + (t == -1 ? "token=" : "") + AppUtils.getWebViewStatusStr(getActivity()) + AppUtils.getWebViewLocationStr(getActivity());
        }
    }

    public AgentWeb getAgentWeb() {
        return mAgentWeb;
    }

    public WebView getWebView() {
        // Throws NullPointerException if AgentWeb has not been created yet.
        return getAgentWeb().getWebCreator().getWebView();
    }


}
