/*
 * Draws each status option's text, coloring the row whose position equals selectIndex with
 * color_there and the rest with color_333333. selectIndex starts at 0, so the first row is
 * highlighted until it is changed, and callers must refresh the adapter for the colors to follow a
 * change.
 */
package com.fennotor.adapter.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.order.VerficationStatusTypeBean;

/**
 * 核销订单筛选弹框的状态格子，selectIndex 行高亮
 */
public class VerficationOrderTypeAdapter extends BaseQuickAdapter<VerficationStatusTypeBean, BaseViewHolder> {

    public int selectIndex = 0;

    public VerficationOrderTypeAdapter() {
        super(R.layout.item_verfication_order_type_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, VerficationStatusTypeBean item) {
        helper.setText(R.id.tv_type, item.getTypeStr());
        helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(
                helper.getAdapterPosition() == selectIndex ? R.color.color_there : R.color.color_333333));
    }
}
