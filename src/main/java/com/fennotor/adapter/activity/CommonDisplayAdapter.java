/*
 * Binds label and value rows where position decides the style. Row 0 shows a red price, a
 * struck-through normal price and an optional coupon line. Rows 1 and 2 show plain content. Rows
 * from 3 on set only their label.
 */
package com.fennotor.adapter.activity;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.other.CommonDisplayBean;

public class CommonDisplayAdapter extends BaseQuickAdapter<CommonDisplayBean, BaseViewHolder> {

    public CommonDisplayAdapter() {
        super(R.layout.item_common_display);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonDisplayBean item) {
        helper.setText(R.id.tv_table, item.getTable());
        // Styling depends on the adapter position, not on the item, so the data must be ordered to
        // match.
        switch (helper.getAdapterPosition()) {
            case 0:
                //展示金额
                setPriceDisplay(helper, item);
                break;
            case 1:
            case 2:
                helper.setText(R.id.tv_info, item.getContent());
                break;
        }
    }


    /**
     * 设置带金额的显示
     */
    private void setPriceDisplay(BaseViewHolder helper, CommonDisplayBean item) {
        // The current price gets a "¥" prefix and red text; the normal price beside it is drawn
        // with a strike-through.
        helper.setText(R.id.tv_info, "¥" + item.getContent());
        helper.setTextColor(R.id.tv_info, mContext.getResources().getColor(R.color.color_ff0000));
        helper.setText(R.id.tv_nomal_price, "  ¥" + item.getContent2());
        ((TextView)helper.getView(R.id.tv_nomal_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The coupon text is written only when isCouponCode is 1.
        if (item.getIsCouponCode() == 1) {
            helper.setText(R.id.tv_info_01, item.getContent3());
        }
    }

}
