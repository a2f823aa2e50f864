/*
 * Binds order records to rows that show a rounded cover image, order number, title, person, time
 * and a red-packet amount. Each row also has a button that copies the order number.
 */
package com.fennotor.adapter.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.redLuck.MyRedLuckListBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.StringUtils;

public class MyRedLuckListAdapter extends BaseQuickAdapter<MyRedLuckListBean, BaseViewHolder> {
    public MyRedLuckListAdapter() {
        super(R.layout.layout_my_red_luck_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyRedLuckListBean item) {
        // Corner radius is 6 dp converted to pixels, and the same placeholder image is passed for
        // both loader options.
        LoaderManager.getLoader().RoundedCornersTransformation(item.getCoverUrl(), (ImageView) holder.getView(R.id.iv_pic), new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(mContext,6));
        // The order number label is prefixed even when the number itself is empty.
        holder.setText(R.id.tv_order_no,"订单号："+item.getOrderNo())
        .setText(R.id.tv_title,item.getTotalName())
        .setText(R.id.tv_order_person,item.getNickName())
        .setText(R.id.tv_order_time,item.getDownOrderTime());
        // When the amount is empty the text view is cleared. Otherwise the part matched by
        // "￥" is coloured red.
        if (!TextUtils.isEmpty(item.getRedPacketMoney()))
        holder.setText(R.id.tv_order_red_luck, AppUtils.fillColor(mContext,item.getRedPacketMoney(),StringUtils.getKeyString(item.getRedPacketMoney(),"￥"),R.color.color_FB3C4C));
        else
        holder.setText(R.id.tv_order_red_luck, "");
        // The copy button is shown only when there is an order number to copy.
        holder.setGone(R.id.tv_order_no_copy,!TextUtils.isEmpty(item.getOrderNo()));
        holder.getView(R.id.tv_order_no_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the order number from the item bound to this row at tap time and hands it
                // with the context to FileUtils.copyCode.
                FileUtils.copyCode(item.getOrderNo(),mContext);
            }
        });
    }
}
