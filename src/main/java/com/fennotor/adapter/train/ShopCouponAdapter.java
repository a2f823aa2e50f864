package com.fennotor.adapter.train;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.train.ShopCouponBean;

public class ShopCouponAdapter extends BaseQuickAdapter<ShopCouponBean, BaseViewHolder> {

    /**
     * Adapter position of the ticked coupon. It defaults to 0, so the first row starts ticked.
     */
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

        // Both backgrounds are set so a recycled row never keeps the other tick.
        if (index ==helper.getAdapterPosition()){
            iv_tick_default.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_tick));
        }else {
            iv_tick_default.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_tick_default));
        }



        // Both click handlers call listener directly, so setListener must be called before any row
        // is tapped.
        helper.getView(R.id.lay_top).setOnClickListener(new ShopCouponAdapter$1(this, helper));

        helper.getView(R.id.lay_bottom).setOnClickListener(new ShopCouponAdapter$2(this, helper, item));

    }



    onButtonClickListener listener;

    public void setListener(onButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * onClickTop gets the row position. onClickBottom also gets the coupon's gift id.
     */
    public interface onButtonClickListener {
        void onClickBottom(int position, long giftId);
        void onClickTop(int position);
    }
}
