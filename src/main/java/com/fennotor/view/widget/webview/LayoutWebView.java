/*
 * Web content embedded in a page, built by AgentWeb inside a vertical LinearLayout. initWebView
 * loads the fixed page. setHtml stores the JSON of a WebInteractionBean, and inject passes it to
 * injectArticleContent once the page has loaded. Subclasses add JavaScript objects through
 * addJavascriptInterfaces before the page loads. The host must forward onPause, onResume and
 * onDestroy.
 */
package com.fennotor.view.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.view.BaseFrameLayout;
import com.just.agentweb.AgentWeb;

/**
 * 嵌在页面中的网页内容：载入一个只有 injectArticleContent(data) 的空白页，setHtml 把
 * {cssType, html} 交给它显示；页面中的链接在新的网页界面打开
 */
public class LayoutWebView extends BaseFrameLayout {
    /**
     * The script gives images a click handler only when a window.articleImages object exists. It
     * then calls articleImages.open with all image sources as JSON plus the clicked index; the
     * closure fixes each index.
     */
    private static final String PAGE = "<html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
            + "<style>body{margin:0;padding:0 15px;word-wrap:break-word}img,video{max-width:100%;height:auto}</style>"
            + "<script>function injectArticleContent(data){document.body.innerHTML=data.html;"
            + "if(window.articleImages){var imgs=document.getElementsByTagName('img'),list=[];"
            + "for(var i=0;i<imgs.length;i++){list.push(imgs[i].src);"
            + "(function(k){imgs[k].onclick=function(){articleImages.open(JSON.stringify(list),k);};})(i);}}}</script>"
            + "</head><body></body></html>";

    private LinearLayout linearLayout;
    private AgentWeb agentWeb;
    /**
     * Set once the fixed page reports finished. Until then, content passed to setHtml is only
     * held.
     */
    private boolean pageLoaded;
    /**
     * Only the latest content is held: a second setHtml before load replaces the first.
     */
    private String pendingJson;

    public LayoutWebView(Context context) {
        super(context);
    }

    public LayoutWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        // initView has to run before initWebView, because this layout becomes the parent of the
        // AgentWeb view.
        linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(linearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds the web view once; later calls keep it.
     */
    public void initWebView(Activity activity) {
        if (agentWeb != null) {
            return;
        }
        agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(-1, -2))
                .closeIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Every navigation the page starts opens a new WebViewActivity and returns
                        // true, so the embedded view stays on its own page.
                        WebViewActivity.newInstance(activity, url);
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        pageLoaded = true;
                        inject();
                    }
                })
                .createAgentWeb()
                .ready()
                .go(null);
        // Objects are registered before the page is loaded, so window.articleImages is already
        // there when the script runs.
        addJavascriptInterfaces(activity);
        agentWeb.getWebCreator().getWebView().loadDataWithBaseURL(null, PAGE, "text/html", "utf-8", null);
    }

    protected void addJavascriptInterfaces(Activity activity) {
    }

    /**
     * Content set before the page has loaded is shown once it has.
     */
    public void setHtml(WebInteractionBean bean) {
        pendingJson = bean.toJson();
        inject();
    }

    private void inject() {
        // Injecting needs all three: the view built, the page loaded and content waiting.
        // Whichever of setHtml and onPageFinished comes last does the injection.
        if (agentWeb != null && pageLoaded && pendingJson != null) {
            // The JSON object is a valid JavaScript expression, so it can be passed straight in as
            // the argument.
            agentWeb.getWebCreator().getWebView().evaluateJavascript("injectArticleContent(" + pendingJson + ")", null);
            // Cleared so that a later onPageFinished does not inject the same content twice.
            pendingJson = null;
        }
    }

    public AgentWeb getAgentWeb() {
        return agentWeb;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public void setLinearLayout(LinearLayout linearLayout) {
        // Only the field changes; a web view already built stays in the old layout.
        this.linearLayout = linearLayout;
    }

    public void onPause() {
        // The null checks make these lifecycle calls do nothing before initWebView.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
    }

    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
    }

    public void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }
}
