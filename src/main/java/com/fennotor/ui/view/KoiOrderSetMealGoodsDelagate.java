/*
 * Shows a goods package item. The delivery branch sets the status text, the tracking line and the
 * header background image. Address, title and picture are filled afterwards. For status 5, the
 * free text from getElsewhere is shown with each URL in it made tappable through getClickableSpan
 * and setLinkClickable.
 */
package com.fennotor.ui.view;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.koi.KoiOrderSetMealDetailsBean;
import com.fennotor.utils.other.ImageUtils;
import com.fennotor.utils.other.ValidateUtil;
import com.fennotor.view.widget.webview.AutoLinkSpan;

import java.util.List;

public class KoiOrderSetMealGoodsDelagate extends TitleDelegate {

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {

        setWhiteToolBar("套餐内容");
    }

    public void initData(KoiOrderSetMealDetailsBean.OrderPackListDtosBean bean) {

        // Statuses 1 to 5 are handled; any other value leaves the status views and header image as
        // the layout defines them.
        switch (bean.getCourierStatus()) {

            case 1:

                setText(R.id.tv_status, "待发货");

                setGone(R.id.tv_status_null, true);

                get(R.id.iv_pic).setBackgroundResource(R.mipmap.iv_koi_order_details_wl);

                break;

            case 2:

                setText(R.id.tv_status, "已发货");

                setGone(R.id.tv_status, true);

                setGone(R.id.tv_tracking_number, true);

                setGone(R.id.tv_express_info, true);

                // Only status 2 puts the courier number into the tracking line; statuses 3 and 4
                // use fixed text instead.
                setText(R.id.tv_tracking_number, "运单号：" + bean.getCourierNo());

                get(R.id.iv_pic).setBackgroundResource(R.mipmap.iv_koi_order_details_wl);

                break;

            case 3:

                setText(R.id.tv_status, "上门自提");

                setGone(R.id.tv_status, true);

                setGone(R.id.tv_tracking_number, true);

                setText(R.id.tv_tracking_number, "用户已上门自提");

                get(R.id.iv_pic).setBackgroundResource(R.mipmap.iv_koi_order_details_smth);

                break;

            case 4:

                setText(R.id.tv_status, "短信发送");

                setGone(R.id.tv_status, true);

                setGone(R.id.tv_tracking_number, true);

                setText(R.id.tv_tracking_number, "请注意查收短信");

                get(R.id.iv_pic).setBackgroundResource(R.mipmap.iv_koi_order_details_dxfs);

                break;

            case 5:

                // Status 5 turns off the status and tracking lines and shows the free-text line at
                // size 12.
                setGone(R.id.tv_status, false);

                setGone(R.id.tv_tracking_number, false);

                setGone(R.id.tv_status_null, true);

                ((TextView)get(R.id.tv_status_null)).setTextSize(12);

                get(R.id.iv_pic).setBackgroundResource(R.mipmap.iv_koi_order_details_wl);

                getClickableSpan(((TextView)get(R.id.tv_status_null)), bean.getElsewhere());

                break;
        }

        setText(R.id.tv_address_name, bean.getCourierName());

        setText(R.id.tv_address_tel, bean.getCourierTel());

        setText(R.id.tv_address_details, bean.getCourierAddress());

        setText(R.id.tv_title, bean.getPackName());

        setText(R.id.tv_title_sub, bean.getIntroductionBrand());

        ImageView ivImageView = ((ImageView) get(R.id.iv_img));

        if (!TextUtils.isEmpty(bean.getUrl())) {

            if (bean.getUrlHeight() == 0 || bean.getUrlWidth() == 0) {

                LoaderManager.getLoader().loadNet(ivImageView, bean.getUrl());

            } else {

                ImageUtils.scaleImageByBanner(bean.getUrlWidth(), bean.getUrlHeight(),
                        ivImageView, bean.getUrl());
            }
        }
    }

    /**
     * Uses ValidateUtil.findUrlByStr to find the URLs. When there are none, the text is set plain
     * with no spans or movement method.
     */
    private void getClickableSpan(TextView textView, String qtCnotent) {

        List<String> list = ValidateUtil.findUrlByStr(qtCnotent);

        if (list.size() > 0) {

            SpannableStringBuilder ssb = new SpannableStringBuilder(qtCnotent);

            for (String str : list) {

                setLinkClickable(ssb, qtCnotent, str);
            }

            textView.setText(ssb);

            // Without LinkMovementMethod the TextView would not pass touches to the spans, so
            // links would not respond.
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            // Sets the colour the link area takes while pressed.
            textView.setHighlightColor(getRes().getColor(R.color.color_3DBED9));

        } else {

            textView.setText(qtCnotent);
        }
    }

    private void setLinkClickable(SpannableStringBuilder clickableHtmlBuilder, String qtCnotent, String str) {

        int start = qtCnotent.indexOf(str);

        int end = start + str.length();

        AutoLinkSpan span = new AutoLinkSpan(getActivity(), str);

        // With INCLUSIVE_INCLUSIVE, text inserted at either edge of the span would extend the
        // link.
        clickableHtmlBuilder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_koi_order_set_meal_goods;
    }
}
