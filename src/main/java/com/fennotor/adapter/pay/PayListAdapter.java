/*
 * Binds each payment method row: name, optional hint, icon and selection mark. The icon comes from
 * a local resource when img is nonzero, otherwise it is loaded from the icon URL. Status 2 greys
 * the name, and only the row at selectIndex gets the red mark.
 */
package com.fennotor.adapter.pay;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.order.OrderPayInfoBean;

import java.util.List;

/**
 * 支付方式列表：选中行打勾，停售(status 2)的方式置灰并显示提示语
 */
public class PayListAdapter extends BaseQuickAdapter<OrderPayInfoBean.PayMethodBean, BaseViewHolder> {

    /**
     * -1 matches no row, so nothing is marked until a caller sets an index and refreshes.
     */
    public int selectIndex = -1;

    public PayListAdapter(List<OrderPayInfoBean.PayMethodBean> data) {
        super(R.layout.item_pay_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPayInfoBean.PayMethodBean item) {
        helper.setText(R.id.tv_pay_name, item.getName());
        helper.setText(R.id.tv_pay_hint, item.getHint() == null ? "" : item.getHint());
        // setGone here shows the hint only when it is non-empty; a null hint is written as empty
        // text first.
        helper.setGone(R.id.tv_pay_hint, !TextUtils.isEmpty(item.getHint()));
        if (item.getImg() != 0) {
            helper.setImageResource(R.id.iv_pay_icon, item.getImg());
        } else {
            LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_pay_icon), item.getIcon());
        }
        helper.setTextColor(R.id.tv_pay_name, mContext.getResources().getColor(item.getStatus() == 2 ? R.color.color_999999 : R.color.color_333333));
        helper.setImageResource(R.id.iv_pay_select, helper.getAdapterPosition() == selectIndex
                ? R.mipmap.iv_shopping_cart_item_select_red : R.mipmap.iv_shopping_cart_item_select_gray);
    }
}
