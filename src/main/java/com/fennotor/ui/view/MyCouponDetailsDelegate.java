/*
 * Shows one coupon's details. setData fills the title, validity period and rule text from a
 * CouponDetailsBean, then reveals the sections that suit the gift type. The code, pass code, QR
 * image and exchange sections keep whatever visibility the layout gives them until setData makes
 * them visible; nothing here hides them.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.my.CouponDetailsBean;
import com.fennotor.utils.other.AppUtils;

public class MyCouponDetailsDelegate extends TitleDelegate {
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.lay_code)
    LinearLayout lay_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.lay_code_pass)
    LinearLayout lay_code_pass;
    @BindView(R.id.tv_code_pass)
    TextView tv_code_pass;
    @BindView(R.id.tv_exchange_value)
    TextView tv_exchange_value;
    @BindView(R.id.lay_exchange)
    LinearLayout lay_exchange;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_limit_time)
    TextView tv_limit_time;
    @BindView(R.id.tv_rule)
    TextView tv_rule;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.my_coupon_details));
    }

    public void setData(CouponDetailsBean bean) {
        tv_title.setText(TextUtils.isEmpty(bean.getGiftName()) ? "" : bean.getGiftName());
        // The period line is written only when both the start and end times are non-empty;
        // otherwise tv_limit_time keeps its layout text.
        if (!TextUtils.isEmpty(bean.getExpireStartTime()) && !TextUtils.isEmpty(bean.getExpireEndTime())) {
            setGone(R.id.tv_limit_time, true);
            tv_limit_time.setText("使用期限  " + bean.getExpireStartTime() + "—" + bean.getExpireEndTime());
        }

        // ScrollingMovementMethod lets a long rule text scroll inside the TextView.
        tv_rule.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_rule.setText(bean.getInstruction());

        // Without a gift coupon object, no type-specific section is revealed, even though the
        // title, period and rules are already set.
        if (bean.getGiftCouponDto() == null) {
            return;
        }
        CouponDetailsBean.GiftCouponDtoBean giftCoupon = bean.getGiftCouponDto();
        // Gift types: 1 shows the code; 2 adds the pass code and an exchange link; 3 loads a QR
        // image from passQrcode with a placeholder; 4 shows only the link. Any other type reveals
        // nothing.
        switch (bean.getGiftType()) {
            case 1:
                lay_code.setVisibility(View.VISIBLE);
                // The code is followed by a long-press-to-copy hint, and the code itself is passed
                // separately to fillColor along with a color.
                tv_code.setText(AppUtils.fillColor(getActivity(), giftCoupon.getCode() + "——长按复制", giftCoupon.getCode(), R.color.color_there));
                break;
            case 2:
                lay_code.setVisibility(View.VISIBLE);
                lay_code_pass.setVisibility(View.VISIBLE);
                lay_exchange.setVisibility(View.VISIBLE);
                tv_code.setText(AppUtils.fillColor(getActivity(), giftCoupon.getCode() + "——长按复制", giftCoupon.getCode(), R.color.color_there));
                tv_code_pass.setText(AppUtils.fillColor(getActivity(), giftCoupon.getPassCode() + "——长按复制", giftCoupon.getPassCode(), R.color.color_there));
                // Here the link comes from the bean itself, whereas type 4 reads it from the gift
                // coupon.
                tv_exchange_value.setText(bean.getLinkAddress());
                break;
            case 3:
                iv_code.setVisibility(View.VISIBLE);
                LoaderManager.getLoader()
                        .loadNet(iv_code, giftCoupon.getPassQrcode(), R.mipmap.ic_load_img_bg);
                break;
            case 4:
                lay_exchange.setVisibility(View.VISIBLE);
                tv_exchange_value.setText(giftCoupon.getLinkAddress());
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon_details;
    }
}
