/*
 * Binds team sales order rows: order number, order total, share-bonus figure and commission. Each
 * money line is colored with color_FF3636 through AppUtils.fillColor. A nested list shows the
 * order's goods through TotalSaleKoiAdapter, and the public state field picks the wording of the
 * commission line.
 */
package com.fennotor.adapter.darennew;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.darennew.TotalSalesQuotaBean;
import com.fennotor.utils.other.AppUtils;

/**
 * describe：团队总销售额adapter
 */

public class TotalSaleAdapter extends BaseQuickAdapter<TotalSalesQuotaBean.BuyDetailBean.DetailItemListBean, BaseViewHolder> {

    public TotalSaleAdapter() {
        super(R.layout.item_daren_type_total_sales_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalSalesQuotaBean.BuyDetailBean.DetailItemListBean item) {


        helper.setText(R.id.tv_order_no, "订单号：" + item.getOrderNo());

        helper.setText(R.id.tv_total_money, AppUtils.fillColor(mContext,
                "订单总额：¥" + item.getTotalMoney(),
                "¥" + item.getTotalMoney(),
                R.color.color_FF3636));

        helper.setText(R.id.tv_share_money, AppUtils.fillColor(mContext,
                "分享金业绩：¥" + item.getShareBonus(),
                "¥" + item.getShareBonus(),
                R.color.color_FF3636));

        // A state of 0 labels the amount 佣金, and any other value labels it 自购节省; both show
        // getTotalCommission. State is read during binding, so changing it affects only rows bound
        // afterwards unless the list is refreshed.
        if (state == 0) {
            helper.setText(R.id.tv_order_commission, AppUtils.fillColor(mContext,
                    "佣金：¥" + item.getTotalCommission(),
                    "¥" + item.getTotalCommission(),
                    R.color.color_FF3636));
        } else {
            helper.setText(R.id.tv_order_commission, AppUtils.fillColor(mContext,
                    "自购节省：¥" + item.getTotalCommission(),
                    "¥" + item.getTotalCommission(),
                    R.color.color_FF3636));
        }

        // A new inner adapter and layout manager are set on each bind. Nested scrolling is off so
        // the outer list does the scrolling, and focus is off so the inner list does not take
        // focus. Rows with a null list clear the adapter of rv_koi.
        if (item.getGoodsInfoList() != null) {

            // Each bound row gets its own inner adapter, which holds only this order's goods and
            // is filled with replaceData after being attached to rv_koi.
            TotalSaleKoiAdapter mTotalSaleKoiAdapter = new TotalSaleKoiAdapter();
            RecyclerView lv = helper.getView(R.id.rv_koi);
            lv.setLayoutManager(new LinearLayoutManager(mContext));
            lv.setAdapter(mTotalSaleKoiAdapter);
            lv.setNestedScrollingEnabled(false);
            lv.setFocusable(false);

            mTotalSaleKoiAdapter.replaceData(item.getGoodsInfoList());


        } else {
            ((RecyclerView) helper.getView(R.id.rv_koi)).setAdapter(null);
        }
    }

    /**
     * Defaults to 0, which gives the commission wording.
     */
    public int state;

}
