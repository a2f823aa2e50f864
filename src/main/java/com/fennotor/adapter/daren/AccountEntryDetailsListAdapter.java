/*
 * Fills one earnings-record row per item with the avatar, name, time, type, commission, status and
 * product name. It then shows or hides the order-amount, order-number and remark blocks, depending
 * on whether those fields carry usable values. The name also gets a grade badge drawn to its right
 * when the expert level falls inside the six-entry badge table. The copy button hands the order
 * number to FileUtils.copyCode.
 */
package com.fennotor.adapter.daren;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.daren.AccountDetailsBean;
import com.fennotor.utils.other.FileUtils;

/**
 * 账户收益明细
 */
public class AccountEntryDetailsListAdapter extends BaseQuickAdapter<AccountDetailsBean, BaseViewHolder> {

    public AccountEntryDetailsListAdapter() {
        super(R.layout.item_account_entry_details_list);
    }

    /**
     * Badge drawables indexed by expert level, so only levels 0 to 5 have a badge; convert checks
     * that range before indexing.
     */
    private int[] drawableLevel = {R.mipmap.iv_daren_grade_00, R.mipmap.iv_daren_grade_01, R.mipmap.iv_daren_grade_02, R.mipmap.iv_daren_grade_03, R.mipmap.iv_daren_grade_04, R.mipmap.iv_daren_grade_05};

    @Override
    protected void convert(BaseViewHolder helper, final AccountDetailsBean item) {
        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_head), item.getAvatar());
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_money_type, item.getTypeName())
                .setText(R.id.tv_price, "¥" + item.getReferrerCommision())
                .setText(R.id.tv_status, item.getStatusName())
                .setText(R.id.tv_product_name, item.getTotalName())
                .setText(R.id.tv_type_name, item.getType().equals("LEVEL") ? "充值理由" : "商品名称");

        // setGone shows the view when the flag is true and removes it from layout when false, so
        // these rows collapse when their text is empty or null.
        helper.setGone(R.id.rel_product_name, !TextUtils.isEmpty(item.getTotalName()));
        helper.setGone(R.id.tv_time, !TextUtils.isEmpty(item.getCreateTime()));

        if (!TextUtils.isEmpty(item.getOrderMoney())) {
            // An amount written as "0", "0.0" or "0.00" hides the order-price block, the same as a
            // missing amount does.
            if (item.getOrderMoney().equals("0") || item.getOrderMoney().equals("0.0") || item.getOrderMoney().equals("0.00")) {
                helper.setGone(R.id.lay_order_price, false);
            } else {
                helper.setText(R.id.tv_order_price, "¥" + item.getOrderMoney());
                helper.setGone(R.id.lay_order_price, true);
            }
        } else {
            helper.setGone(R.id.lay_order_price, false);
        }

        if (!TextUtils.isEmpty(item.getOrderNo())) {
            helper.setGone(R.id.lay_order_no, true);
            helper.setText(R.id.tv_order_no, item.getOrderNo());

            helper.getView(R.id.tv_order_no_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order number comes from the item captured at bind time, so the copied
                    // text matches the row this listener was attached to.
                    FileUtils.copyCode(item.getOrderNo(), mContext);
                }
            });
        } else {
            helper.setGone(R.id.lay_order_no, false);
        }

        helper.setGone(R.id.rel_commission_info, !TextUtils.isEmpty(item.getRemark()));
        helper.setText(R.id.tv_commission_info, item.getRemark());

        if (item.getExpertLevel() <= 5 && item.getExpertLevel() >= 0) {
            // The badge is given its own minimum width and height as bounds, so it is drawn at its
            // native size.
            Drawable drawable = mContext.getResources().getDrawable(drawableLevel[item.getExpertLevel()]);
            // 需要设置这个才会有效果
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_name)).setCompoundDrawables(null, null, drawable, null);
        } else {
            ((TextView) helper.getView(R.id.tv_name)).setCompoundDrawables(null, null, null, null);
        }

    }
}
