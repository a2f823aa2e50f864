/*
 * Binds each goods row inside a sales order: picture with 8dp rounded corners, title, paid price
 * through AppUtils.fillColor with color_FF3636, and the current price with a line through it.
 */
package com.fennotor.adapter.darennew;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.darennew.TotalSalesQuotaBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;

/**
 * describe：团队总销售额adapter
 */

public class TotalSaleKoiAdapter extends BaseQuickAdapter<TotalSalesQuotaBean.BuyDetailBean.GoodsInfoListBean, BaseViewHolder> {

    public TotalSaleKoiAdapter() {
        super(R.layout.item_item_daren_type_total_sales_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalSalesQuotaBean.BuyDetailBean.GoodsInfoListBean item) {
        LoaderManager.getLoader().RoundedCornersTransformation(item.getTotalPic(), helper.getView(R.id.iv_pic), DisplayUtil.dip2px(8));
        helper.setText(R.id.tv_title, item.getTotalName());

        helper.setText(R.id.tv_pay_price, AppUtils.fillColor(mContext, "实付:¥" + item.getOutOfPocket(), item.getOutOfPocket(), R.color.color_FF3636, 16, 0));

        // setFlags replaces all of the paint's flags with strike-through only. It runs on every
        // bind, so reused rows keep the same look.
        helper.setText(R.id.tv_koi_price, "现价:¥" + item.getSellPrice());
        ((TextView) helper.getView(R.id.tv_koi_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
