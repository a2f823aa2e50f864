/*
 * Grid of withdrawal amounts in which one cell is drawn as selected. defaultSelect holds the
 * selected layout position, which starts at the first cell. Tapping a cell that is not disabled
 * moves it and redraws every cell. Binding the selected cell copies its amount into money, which
 * getMoney returns.
 */
package com.fennotor.adapter.accout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.accout.MoneyListBean;
import com.fennotor.comm.Res;

public class MoneySelectAdapter extends BaseQuickAdapter<MoneyListBean.CashControlListBean, MoneySelectAdapter.MoneySelectViewHolder> {

    /**
     * Layout position of the highlighted cell; 0 selects the first cell before any tap.
     */
    private int defaultSelect = 0;

    private String money = "";

    public MoneySelectAdapter() {
        super(R.layout.item_withdraw_grid_view);
    }

    @Override
    protected void convert(MoneySelectViewHolder helper, MoneyListBean.CashControlListBean item) {

        helper.setText(R.id.tv_money, item.getAmount() + "元");
        // A show value of 1 draws the normal selectable style; any other value draws the grey
        // disabled style.
        if (item.getShow() == 1) {
            //item可点击
            if (defaultSelect == helper.getLayoutPosition()) {
                helper.ltGridView.setBackground(Res.getRes().getDrawable(R.mipmap.iv_cash_account_money_item_select));
                helper.tvMoney.setTextColor(Res.getRes().getColor(R.color.color_FF3636));
                // money changes only when the selected enabled cell is bound, so getMoney returns
                // the last bound selection, or "" before any bind.
                money = item.getAmount();
            }
            else {
                helper.ltGridView.setBackground(Res.getRes().getDrawable(R.mipmap.iv_cash_account_money_item_select_gray));
                helper.tvMoney.setTextColor(Res.getRes().getColor(R.color.color_333333));
            }
        }
        else {
            //item不可点击
            helper.ltGridView.setBackground(Res.getRes().getDrawable(R.drawable.redius_gary_dp10));
            helper.tvMoney.setTextColor(Res.getRes().getColor(R.color.color_999999));
        }
        //item的点击事件
        helper.ltGridView.setOnClickListener(v -> {
            // Only show == 0 blocks a tap; the full refresh rebinds the old and new selection
            // together.
            if (item.getShow() != 0) {
                //这里需要刷新一下，否则会看不到选中效果
                defaultSelect= helper.getLayoutPosition();
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the amount recorded at the most recent bind of the selected cell.
     */
    public String getMoney(){
        return  money;
    }

    public static class MoneySelectViewHolder extends BaseViewHolder {

        LinearLayout ltGridView;
        TextView tvMoney;


        public MoneySelectViewHolder(View v) {
            super(v);
            ltGridView = v.findViewById(R.id.lt_gridView);
            tvMoney = v.findViewById(R.id.tv_money);
        }
    }
}
