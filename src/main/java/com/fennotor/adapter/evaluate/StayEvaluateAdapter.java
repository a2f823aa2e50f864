/*
 * Lists orders that are waiting for an evaluation, each with its business name and a cover image
 * with 5dp rounded corners.
 */
package com.fennotor.adapter.evaluate;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.order.OrderListBean;
import com.fennotor.utils.other.DisplayUtil;

public class StayEvaluateAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    public StayEvaluateAdapter() {
        super(R.layout.stay_evaluate_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        helper.setText(R.id.goods_name, item.getBusinessName());
        ImageView goods_img = helper.getView(R.id.goods_img);
        LoaderManager.getLoader().RoundedCornersTransformation(item.getTotalUrl(), goods_img, DisplayUtil.dip2px(5));
        // This only registers the write-evaluate button as a child click target. The owning
        // screen's item-child-click listener on this adapter receives the tap together with the
        // row position.
        helper.addOnClickListener(R.id.write_evaluate);
    }
}
