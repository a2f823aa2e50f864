/*
 * Shows label and value rows. Each item supplies a table label, a content or hint text, and a
 * display type that can turn the value into a price pair or move it into a tip view. A non-empty
 * hint wins over the content, in lighter gray, and skips both special display types.
 */
package com.fennotor.adapter.train;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.other.CommonDisplayBean;
import com.fennotor.comm.Res;

public class TrainCommonDisplayAdapter extends BaseQuickAdapter<CommonDisplayBean, BaseViewHolder> {


    public TrainCommonDisplayAdapter() {
        super(R.layout.item_common_display);

    }


    @Override
    protected void convert(final BaseViewHolder helper, final CommonDisplayBean item) {

        // A gone value of 0 shows lt_contents; any other value hides it.
        helper.setGone(R.id.lt_contents, item.getGone()==0);

        helper.setText(R.id.tv_table,item.getTable());

        // Both optional views are hidden on every bind so that a recycled row does not keep a
        // price or tip from its previous item; the special cases below show them again.
        helper.setGone(R.id.tv_nomal_price, false);
        helper.setGone(R.id.tv_tip, false);

        if (!TextUtils.isEmpty(item.getHint())) {

            helper.setText(R.id.tv_info, item.getHint());
            helper.setTextColor(R.id.tv_info, Res.getRes().getColor(R.color.color_999999));

        } else {

            helper.setText(R.id.tv_info, item.getContent());
            helper.setTextColor(R.id.tv_info, Res.getRes().getColor(R.color.color_666666));

            //特殊展示 金钱
            if (item.getDisplayType()==1){

                setPriceDisplay(helper,item);
            }

            //特殊展示 提示
            if (item.getDisplayType()==2){

                setTip(helper,item);
            }

        }

    }


    /**
     * 特殊处理-显示金钱
     *
     * @param helper
     * @param item
     */
    private void setPriceDisplay(final BaseViewHolder helper, final CommonDisplayBean item) {

        // Replaces the plain content with its app_RMB formatted form in red, and shows content2 in
        // the same format in tv_nomal_price.
        helper.setText(R.id.tv_info, String.format(Res.getRes().getString(R.string.app_RMB), item.getContent()));
        helper.setTextColor(R.id.tv_info, Res.getRes().getColor(android.R.color.holo_red_light));

        helper.setGone(R.id.tv_nomal_price, true);
        helper.setText(R.id.tv_nomal_price, String.format(Res.getRes().getString(R.string.app_RMB), item.getContent2()));

    }

    /**
     * 特殊处理-显示提示
     *
     * @param helper
     * @param item
     */
    private void setTip(final BaseViewHolder helper, final CommonDisplayBean item) {

        // The value text is emptied and the content moves into tv_tip instead.
        helper.setText(R.id.tv_info, "");

        helper.setGone(R.id.tv_tip, true);
        helper.setText(R.id.tv_tip, item.getContent());

    }
}
