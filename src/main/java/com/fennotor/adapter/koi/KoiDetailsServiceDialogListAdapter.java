/*
 * Shows the service-guarantee list in a dialog. Each string becomes a row title, and the row's
 * adapter position picks a fixed icon and fixed description texts.
 */
package com.fennotor.adapter.koi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;

public class KoiDetailsServiceDialogListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public KoiDetailsServiceDialogListAdapter() {
        super(R.layout.item_koi_details_service_list_layout);
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_title,item);

        // Only positions 0, 1 and 2 are handled. A row at any other position keeps the icon and
        // texts its recycled view had before, because nothing here resets them.
        switch(holder.getAdapterPosition()) {
            case 0:
                holder.getView(R.id.iv_logo).setBackgroundResource(R.mipmap.iv_koi_details_new_serevice_01);
                // setGone with true keeps the second info block visible, so rows 0 and 1 show two
                // description lines.
                holder.setGone(R.id.lay_info_02,true);
                holder.setText(R.id.tv_info_01,"酒店类产品，未预约或未核销状态享有退款保障。");
                holder.setText(R.id.tv_info_02,"餐饮类产品，有效期内预约不.上可以申请退款。");

                break;

            case 1:
                holder.getView(R.id.iv_logo).setBackgroundResource(R.mipmap.iv_koi_details_new_serevice_02);
                holder.setGone(R.id.lay_info_02,true);
                holder.setText(R.id.tv_info_01,"商家提供的商品和服务与描述不符，举证通过审核可享受先行赔付。");
                holder.setText(R.id.tv_info_02,"食品安全问题引发的就医，举证通过审核可享受。");

                break;

            case 2:
                holder.getView(R.id.iv_logo).setBackgroundResource(R.mipmap.iv_koi_details_new_serevice_03);
                // Row 2 hides the second block, which is why only its first text is set.
                holder.setGone(R.id.lay_info_02,false);
                holder.setText(R.id.tv_info_01,"如发现有商品质量或计量问题，您有权申请退款或退货。");

                break;
        }


    }
}
