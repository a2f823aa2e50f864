/*
 * Shows the content of a booked set meal. initView titles the toolbar. setData then picks the
 * booking button state and the tip text, and fills the title, subtitle and picture from one
 * OrderPackListDtosBean. Views are looked up by id through the TitleDelegate helpers, so setData
 * must run after the layout exists.
 */
package com.fennotor.ui.view;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.koi.KoiOrderSetMealDetailsBean;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.ImageUtils;

public class KoiSetMealMessageDelegate extends TitleDelegate {

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_koi_set_meal_message;
    }

    @Override
    public void initView() {
        setWhiteToolBar("套餐内容");
    }

    public void setData(KoiOrderSetMealDetailsBean.OrderPackListDtosBean bean) {
        TextView tv_tip = (TextView) get(R.id.tv_tip);
        //预约场次展示
        if (bean.getAppointmentType() == 1 && bean.getIsAppointment() == 1) {
            setGone(R.id.view_plan, true);
            setGone(R.id.layout_plan, true);
            get(R.id.tv_plan_status).setEnabled(true);
            setText(R.id.tv_plan_status, "预约场次");
            get(R.id.tv_plan_status).setBackground(getRes().getDrawable(R.drawable.btn_there));
            tv_tip.setText("您至少提前一天预约，才可以到店使用，预约成功后，相关入场券码将以短信形式发送至您的预留手机号码请您注意查收。");
        } else {
            setGone(R.id.view_plan, true);
            setGone(R.id.layout_plan, true);
            get(R.id.tv_plan_status).setEnabled(false);
            setText(R.id.tv_plan_status, "已全部预约");
            get(R.id.tv_plan_status).setBackground(getRes().getDrawable(R.drawable.btn_there_b3b3b3));
            // The tip includes the user's contact from getUserConcat and ends with the hotline
            // number, which becomes the link.
            String contents = "相关入场卷码，稍后将通过短信形式，发放至您的预留 手机号码" + bean.getUserConcat() + "，请您注意查收，如未收到短信 请联系示例客服400 000 0000";
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            // indexOf finds the hotline inside contents, and adding its 12-character length gives
            // end, so the span covers exactly the number. For example, a start of 60 gives an end
            // of 72.
            int start = contents.indexOf("400 000 0000");
            int end = start + "400 000 0000".length();
            spannableString.append(contents);
            // Tapping the number opens the customer-service dialog. SPAN_EXCLUSIVE_EXCLUSIVE keeps
            // any text added at either edge outside the span.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    DialogManager.sendCustomerServiceDialog(getActivity(), getRes());
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_tip.setText(spannableString);

            // The colour span goes on the same builder, and the text is set again below so the
            // view shows both spans.
            spannableString.setSpan(new ForegroundColorSpan(getRes().getColor(R.color.color_there)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A ClickableSpan gets no taps unless the TextView uses LinkMovementMethod.
            tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
            tv_tip.setText(spannableString);
        }
        setText(R.id.tv_title, bean.getPackName());
        setText(R.id.tv_title_sub, bean.getIntroductionBrand());
        ImageView iv_pic = (ImageView) get(R.id.iv_pic);
        //加载图片
        if (bean.getUrlHeight() != 0 && bean.getUrlWidth() != 0) {
            ImageUtils.scaleImageByBanner(bean.getUrlWidth(), bean.getUrlHeight(), iv_pic, bean.getUrl());
        } else {
            LoaderManager.getLoader().loadNet(iv_pic, bean.getUrl());
        }
    }
}
