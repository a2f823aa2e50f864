/*
 * Shows a fixed-size dialog with a transparent backing that fills a title and a description from a
 * ShopCouponBean and closes when its OK button is tapped. Both constructors go to initData, which
 * inflates the layout, hides the base dialog's title, divider and buttons, and then binds the
 * bean.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.bean.train.ShopCouponBean;
import com.fennotor.utils.other.DisplayUtil;

/**
 * 兑换优惠券成功
 */
public class ShopActivationCouponDialog extends BaseDialog {

    public ShopActivationCouponDialog(Context context, ShopCouponBean bean) {
        this(context, R.style.MyDialog, bean);
    }

    public ShopActivationCouponDialog(Context context, int themeResId, ShopCouponBean bean) {
        super(context);
        initData(bean);
    }

    private void initData(ShopCouponBean bean) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_shop_activation_code_dialog, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);

        // Width and height are given in dp and converted to pixels for the screen density, so the
        // box keeps the same physical size on every device.
        setDialogSize(DisplayUtil.dip2px(getContext(), 345), DisplayUtil.dip2px(getContext(), 339), Gravity.CENTER);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));

        // With a null bean the layout's own text stays as it is, and a null field inside a bean is
        // shown as an empty string.
        if(bean != null){
            TextView title = view.findViewById(R.id.tv_title);
            title.setText(bean.getGiftName() == null? "" : bean.getGiftName());
            TextView orgin_price = view.findViewById(R.id.tv_orgin_price);
            orgin_price.setText(bean.getGiftIntroduction() != null? bean.getGiftIntroduction() : "");
        }

        // Dismissal is the only action, and nothing is reported back to the caller.
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
