/*
 * A vertical section inflated from a layout that shows one heading, taken from a bean's list
 * title, inside its web container. The layout's web view part is hidden at construction, and each
 * setWebViewBean call replaces the previous heading.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.bean.koi.KoiDetailsWebViewBean;

/**
 * 商品详情中的一个锚点段落（由标签页定位），显示该段的标题
 */
public class AnchorView extends LinearLayout {
    private final LinearLayout layWeb;

    public AnchorView(Context context) {
        this(context, null);
    }

    public AnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_anchor, this, true);
        layWeb = findViewById(R.id.lay_web);
        findViewById(R.id.layout_webview).setVisibility(GONE);
    }

    public void setWebViewBean(KoiDetailsWebViewBean bean) {
        // Clears the earlier title so repeated calls never stack headings.
        layWeb.removeAllViews();
        TextView title = new TextView(getContext());
        title.setTextColor(0xFF333333);
        title.setTextSize(16);
        // 15 dp converted to pixels; e.g. a density of 3 gives 45 px on every side.
        int padding = Math.round(15 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        title.setText(bean.getListTitle());
        layWeb.addView(title);
    }
}
