/*
 * Binds one user row in a deal-details list: a circular avatar, the name, and a purchase badge
 * whose text and background depend on the order status.
 */
package com.fennotor.adapter.daren;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.daily.DailyShareDetailsListBean;

public class YesterdayDealDetailsListAdapter extends BaseQuickAdapter<DailyShareDetailsListBean, BaseViewHolder> {

    public YesterdayDealDetailsListAdapter() {
        super(R.layout.item_yesterday_report_details_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyShareDetailsListBean item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        LoaderManager.getLoader().loadCircleImage(item.getUserImage(),ivPic);
        helper.setText(R.id.tv_name,item.getUserName());
        TextView tvFlag = helper.getView(R.id.tv_buy_flag);
        // Status 0 shows "未购买" with the bg_aaaaaa_4 background. Every other value shows "已购买" with
        // bg_3dc0d9_4. Text and background are both set on every bind, so recycled rows never keep
        // an old badge.
        String flag = item.getOrderStatus() == 0 ? "未购买" : "已购买";
        tvFlag.setText(flag);
        tvFlag.setBackground(item.getOrderStatus() == 0 ? mContext.getResources().getDrawable(R.drawable.bg_aaaaaa_4) : mContext.getResources().getDrawable(R.drawable.bg_3dc0d9_4));
    }
}
