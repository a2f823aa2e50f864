/*
 * Hosts an HTML fragment from a Tangram cell inside a LayoutWebView, framed above and below by
 * grey 10 dp divider strips. initView builds that frame and registers a WebViewLifeCycle local
 * service through Andromeda, so pause, resume and destroy calls made elsewhere reach this view.
 * postBindView creates the web view on the first bind that carries html, then loads the html from
 * a timer callback.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.comm.Res;
import com.fennotor.impl.WebViewLifeCycle;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.view.widget.webview.LayoutWebView;
import com.fennotor.view.widget.webview.WebInteractionBean;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import org.qiyi.video.svg.Andromeda;

public class LayoutWebViewModule extends LayoutWebView implements ITangramViewLifeCycle {

    public LayoutWebViewModule(Context context) {
        super(context);
    }

    public LayoutWebViewModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutWebViewModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        // Builds a vertical column of divider, content container stored through setLinearLayout,
        // then divider.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(getLinKView());
        setLinearLayout(new LinearLayout(getContext()));
        getLinearLayout().setLayoutParams(params);
        layout.addView(getLinearLayout());
        layout.addView(getLinKView());
        addView(layout);
        // Each forwarding method calls the method of the same name that this instance inherits
        // from LayoutWebView.
        Andromeda.registerLocalService(WebViewLifeCycle.class, new WebViewLifeCycle() {
            @Override
            public void onPause() {
                LayoutWebViewModule.this.onPause();
            }

            @Override
            public void onResume() {
                LayoutWebViewModule.this.onResume();
            }

            @Override
            public void onDestroy() {
                LayoutWebViewModule.this.onDestroy();
            }
        });
    }

    /**
     * Returns a new divider on every call; an Android view can have only one parent, so the two
     * dividers added in initView must be separate instances.
     */
    private View getLinKView() {
        View view = new View(getContext());
        view.setBackgroundColor(Res.getRes().getColor(R.color.color_f5f5f5));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(getContext(), 10)));
        return view;
    }

    @Override
    public void postBindView(BaseCell cell) {
        final String html = cell.extras.optString("html");
        if (!TextUtils.isEmpty(html)) {
            // The web view is set up only while getAgentWeb is still null, so a later bind, even
            // with different html, loads nothing new.
            if (getAgentWeb() == null) {
                initWebView(MainApplication.getActivity());
                // The html is set from a timer callback with the value 800 rather than straight
                // after initWebView; html is final so the anonymous callback can capture it.
                RxTimerUtil.timers(800, new RxTimerUtil.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        setHtml(new WebInteractionBean(0, html));
                    }
                });
            }
        }
    }

    @Override
    public void cellInited(BaseCell cell) {

    }



    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
