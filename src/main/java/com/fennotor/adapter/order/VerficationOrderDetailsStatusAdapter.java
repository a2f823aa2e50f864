/*
 * Binds the status timeline entries of a verification order's details. Each entry shows an icon
 * loaded from its small image URL, a title, a second title, and its creation date and time.
 */
package com.fennotor.adapter.order;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.order.VerficationOrderDetailsBean;
import com.fennotor.utils.other.TimeUtil;

public class VerficationOrderDetailsStatusAdapter extends BaseQuickAdapter<VerficationOrderDetailsBean.ActivationApplyDtosBean, BaseViewHolder> {

    public VerficationOrderDetailsStatusAdapter() {
        super(R.layout.item_layout_verfication_order_details_status);
    }

    @Override
    protected void convert(BaseViewHolder holder, final VerficationOrderDetailsBean.ActivationApplyDtosBean bean) {
        LoaderManager.getLoader().loadNet((ImageView) holder.getView(R.id.iv_pic), bean.getSmallUrl());

        // createTime is treated as seconds and multiplied by 1000 to get milliseconds for
        // formatting. A zero value leaves both the date and the time blank.
        holder.setText(R.id.tv_date, bean.getCreateTime() == 0L ? "" : TimeUtil.timeToMonthDay(1000L * bean.getCreateTime()))
                .setText(R.id.tv_time, bean.getCreateTime() == 0L ? "" : TimeUtil.timeToHourMinunt(1000L * bean.getCreateTime()))
                .setText(R.id.tv_status, bean.getTitle())
                .setText(R.id.tv_status_tip, bean.getSecondTitle())
                ;
    }
}
