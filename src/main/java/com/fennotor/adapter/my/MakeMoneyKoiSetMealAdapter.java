/*
 * Shows one row per package of an item, with the package number and its price, share price and
 * lock price in yuan. It is used as the inner list of each commission-product row.
 */
package com.fennotor.adapter.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.my.MakeMoneyKoiBean;

public class MakeMoneyKoiSetMealAdapter extends BaseQuickAdapter<MakeMoneyKoiBean.ItemsBean, BaseViewHolder> {

    public MakeMoneyKoiSetMealAdapter() {
        super(null);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the root of the row layout
        // are not applied.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_make_money_koi_set_meal_layout, null);
        return new BaseViewHolder(rootView);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakeMoneyKoiBean.ItemsBean item) {
        // Numbering starts at adapter position plus 1, so the first row reads "套餐1".
        helper.setText(R.id.tv_set_meal_num, "套餐" + (helper.getAdapterPosition() + 1))
                .setText(R.id.tv_price, "¥" + item.getPrice())
                .setText(R.id.tv_share_money, "¥" + item.getSharePrice())
                .setText(R.id.tv_fans_money, "¥" + item.getLockPrice());
    }
}
