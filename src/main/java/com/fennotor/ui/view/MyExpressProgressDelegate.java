/*
 * Shows the shipping progress of one order. setData writes the item picture, title, count, order
 * number and address, turns the numeric shipping state into a status line, and either fills the
 * tracking list or reveals the empty placeholder. For state 5, the status text comes from the
 * bean, with any URLs in it made clickable through AutoLinkSpan. initView must run first, since it
 * creates the adapter that setData feeds.
 */
package com.fennotor.ui.view;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.koi.MyExpressProgressAdapter;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.koi.KoiExpressProgressBean;
import com.fennotor.utils.other.ValidateUtil;
import com.fennotor.view.widget.webview.AutoLinkSpan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MyExpressProgressDelegate extends TitleDelegate {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MyExpressProgressAdapter adapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("物流信息");
        // The empty placeholder text is set once here and reused whenever setData finds no
        // tracking entries.
        setText(R.id.empty_text, "暂无数据");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyExpressProgressAdapter();
        mRecyclerView.setAdapter(adapter);
        // With nested scrolling off, the list scrolls with its parent rather than on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    public void setData(KoiExpressProgressBean bean) {
        LoaderManager.getLoader()
                .RoundedCornersTransformation(bean.getActivityUrl(), (ImageView) get(R.id.iv_pic), new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), dipTopx(3));

        setText(R.id.tv_title, bean.getActivityName());
        setText(R.id.tv_express_count, bean.getActivityNum() + "件");
        setText(R.id.tv_order_no, "订单编号：" + bean.getOrderNo());

        if (bean.getActivityAddressExpressDto() != null) {
            setText(R.id.tv_address, bean.getActivityAddressExpressDto().getAddressName());
        }
        // A null state returns early, so the status, tracking number and list are all left as they
        // were.
        if (bean.getExpState() == null) {
            return;
        }
        // The state is a numeric string, and a non-numeric value makes parseInt throw. States 1, 3
        // and 4 show fixed labels, 2 shows the carrier name plus the delivery stage, and 5 shows
        // the free-text elsewhere field.
        switch (Integer.parseInt(bean.getExpState())) {
            case 1:// 待发货
                setText(R.id.tv_experss_name, "物流状态：");
                setText(R.id.tv_express_status, "待发货");
                break;
            case 2:
                String status = "";
                // Delivery stages 0 to 6 map to a label with a leading colon, so it reads after
                // the carrier name; any other value leaves the status empty.
                switch (Integer.valueOf(bean.getDeliverystatus())) {
                    case 0:
                        status = "：快递收件(揽件)";
                        break;
                    case 1:
                        status = "：在途中";
                        break;
                    case 2:
                        status = "：正在派件";
                        break;
                    case 3:
                        status = "：已签收";
                        break;
                    case 4:
                        status = "：派送失败";
                        break;
                    case 5:
                        status = "：疑难件";
                        break;
                    case 6:
                        status = "：退件签收";
                        break;
                }
                setText(R.id.tv_experss_name, bean.getExpName());
                setText(R.id.tv_express_status, status);
                break;
            case 3:
                setText(R.id.tv_experss_name, "物流状态：");
                setText(R.id.tv_express_status, "上门提货");
                break;
            case 4:
                setText(R.id.tv_experss_name, "物流状态：");
                setText(R.id.tv_express_status, "短信发送 （请查看短信）");
                break;
            case 5:
                setText(R.id.tv_experss_name, "物流状态：");
                getClickableSpan((TextView) get(R.id.tv_express_status), bean.getElsewhere());
                break;
        }
        // The flag is true only when a tracking number exists, while the text on the next line is
        // written either way.
        setGone(R.id.tv_express_no, !TextUtils.isEmpty(bean.getNumber()));
        setText(R.id.tv_express_no, "快递单号：" + bean.getNumber());

        // A non-empty list replaces the adapter's rows and passes true; a null or empty list
        // passes false and keeps the previous rows.
        if (bean.getList() != null && bean.getList().size() > 0) {
            replaceData(bean.getList());
            statusEmptyContentView(true);
        } else {
            statusEmptyContentView(false);
        }

    }

    public void replaceData(List<KoiExpressProgressBean.ListBean> list) {
        adapter.replaceData(list);
    }

    public void statusEmptyContentView(boolean isData) {
        setGone(R.id.recyclerView, isData);
        setGone(R.id.lt_empty, !isData);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    /**
     * Finds the URLs in the text and attaches an AutoLinkSpan to each. LinkMovementMethod is
     * needed so the spans receive taps, and text without URLs is set plainly.
     */
    private void getClickableSpan(TextView contentView, String content) {
        final List<String> urls = ValidateUtil.findUrlByStr(content);
        if (urls.size() > 0) {
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            for (String url : urls) {
                setLinkClickable(style, content, url);
            }
            contentView.setText(style);
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setHighlightColor(getRes().getColor(R.color.color_FE6747));
        } else {
            contentView.setText(content);
        }
    }

    private void setLinkClickable(SpannableStringBuilder clickableHtmlBuilder, String originalText, String url) {
        // indexOf returns the first occurrence, so a URL that appears twice is linked only at its
        // first position. For a 10-character URL at index 4, the span covers 4 to 14.
        int start = originalText.indexOf(url);
        int end = start + url.length();
        AutoLinkSpan urlSpan = new AutoLinkSpan(getActivity(), url);
        // SPAN_INCLUSIVE_INCLUSIVE lets the span grow if text is later inserted at either edge.
        clickableHtmlBuilder.setSpan(urlSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_express_progress;
    }
}
