/*
 * Binds each team member row with avatar, name, contact, styled team sales, order count and team
 * size, and makes both the contact text and its copy button copy the contact string.
 */
package com.fennotor.adapter.warband;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.warBand.WarBandDetailsBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.ToastUtils;

public class WarBandAgentAdapter extends BaseQuickAdapter<WarBandDetailsBean.ListBean, BaseViewHolder> {

    public WarBandAgentAdapter() {
        super(R.layout.item_warband_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarBandDetailsBean.ListBean item) {
        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_head), item.getAvatar());
        // The contact is padded with a space on each side for display only; the copy handlers read
        // the raw value from the item.
        helper.setText(R.id.tv_name, item.getExpertName())
                .setText(R.id.tv_wx, " "+item.getContact()+" ")
                .setText(R.id.tv_money_total, AppUtils.fillColor(mContext,
                        "战队销售额 " + item.getTeamSales(), item.getTeamSales(), R.color.color_FF857C))
                .setText(R.id.tv_order_num, "订单" + item.getOrderCount() + "单")
                .setText(R.id.tv_number, "战队" + item.getTeamCount() + "人");

        // The listener is set again on every bind and replaces the previous one, so a recycled row
        // copies the contact of the item it now shows.
        helper.getView(R.id.tv_copy_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null contact shows a toast instead of copying anything.
                if(!TextUtils.isEmpty(item.getContact())) {
                    FileUtils.copyCode(item.getContact(), mContext);
                } else{
                    ToastUtils.showToast(mContext, "复制内容为空");
                }
            }
        });
        // Tapping the contact text behaves exactly like tapping the copy button.
        helper.getView(R.id.tv_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(item.getContact())) {
                    FileUtils.copyCode(item.getContact(), mContext);
                } else{
                    ToastUtils.showToast(mContext, "复制内容为空");
                }
            }
        });

    }


}
