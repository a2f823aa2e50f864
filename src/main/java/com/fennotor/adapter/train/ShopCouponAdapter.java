/*
 * Lists shop coupons with title, introduction and original price, ticks the row at index, and
 * forwards taps on a row's top or bottom area to a listener set by setListener. The tick is drawn
 * only from index; the adapter never changes index itself, so the caller must update it and rebind
 * for the tick to move.
 */
package com.fennotor.adapter.train;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.train.ShopCouponBean;
import com.fennotor.utils.aop.annotation.SingleClick;

public class ShopCouponAdapter extends BaseQuickAdapter<ShopCouponBean, BaseViewHolder> {

    public int index;

    public ShopCouponAdapter() {
        super(R.layout.item_course_enroll_shop_coupon_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopCouponBean item) {

        helper.setText(R.id.tv_title,item.getGiftName())
                .setText(R.id.tv_price,item.getGiftIntroduction())
                .setText(R.id.tv_orgin_price,"原价¥"+item.getMoney());

        ImageView iv_tick_default=helper.getView(R.id.iv_tick_default);

        // index defaults to 0, so the first coupon is ticked before any choice is made.
        if (index ==helper.getAdapterPosition()){
            iv_tick_default.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_tick));
        }else {
            iv_tick_default.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_tick_default));
        }



        // Each click reads adapter.listener at tap time, so setListener must be called before the
        // list can be tapped.
        helper.getView(R.id.lay_top).setOnClickListener(new TopClickListener(this, helper));

        helper.getView(R.id.lay_bottom).setOnClickListener(new BottomClickListener(this, helper, item));

    }



    onButtonClickListener listener;

    public void setListener(onButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the two tap areas; onClickBottom also passes the gift id of the coupon bound
     * when the row was last converted.
     */
    public interface onButtonClickListener {
        void onClickBottom(int position, long giftId);
        void onClickTop(int position);
    }

    static class TopClickListener implements View.OnClickListener {
        final ShopCouponAdapter adapter;
        final BaseViewHolder helper;

        TopClickListener(ShopCouponAdapter adapter, BaseViewHolder helper) {
            this.adapter = adapter;
            this.helper = helper;
        }

        // 判定是否快速点击的方法isFastDoubleClick()起作用了，它会根据方法执行时间和用户设置的点击间隔时间来判定是否快速点击。如果是，就不执行onClick方法代码了。
        @SingleClick
        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time, so the position reflects where the row
            // sits now rather than when it was bound.
            adapter.listener.onClickTop(helper.getAdapterPosition());
        }
    }

    static class BottomClickListener implements View.OnClickListener {
        final ShopCouponAdapter adapter;
        final BaseViewHolder helper;
        final ShopCouponBean item;

        BottomClickListener(ShopCouponAdapter adapter, BaseViewHolder helper, ShopCouponBean item) {
            this.adapter = adapter;
            this.helper = helper;
            this.item = item;
        }

        // 判定是否快速点击的方法isFastDoubleClick()起作用了，它会根据方法执行时间和用户设置的点击间隔时间来判定是否快速点击。如果是，就不执行onClick方法代码了。
        @SingleClick
        @Override
        public void onClick(View v) {
            adapter.listener.onClickBottom(helper.getAdapterPosition(), item.getGiftId());
        }
    }
}
