/*
 * Fills a coupon list: each row shows the amount, usage note, title and date text, plus a button
 * whose label, background and enabled state follow the has-coupon flag. Claiming happens
 * elsewhere; a tap on the button in state 0 is forwarded to ClickCouponListener with the coupon id
 * and row position.
 */
package com.fennotor.adapter.koi;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.koi.KoiDetailsBean;

public class KoiDetailsCoupoListDialogListAdapter extends BaseQuickAdapter<KoiDetailsBean.CouponTotalVO.CouponVOSBean, BaseViewHolder> {

    /**
     * Null until setCouponListener is called; taps made before then do nothing.
     */
    private KoiDetailsCoupoListDialogListAdapter.ClickCouponListener couponListener;

    public KoiDetailsCoupoListDialogListAdapter() {
        super(R.layout.item_koi_details_coupon_list_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final KoiDetailsBean.CouponTotalVO.CouponVOSBean item) {
        helper.setText(R.id.tv_money, item.getMoney())
                .setText(R.id.tv_use, item.getCouponInfo())
                .setText(R.id.tv_title, item.getCouponTitle())
                .setText(R.id.tv_time, item.getCouponDateInfo());

        // Only 0 and 1 are handled. Any other value leaves the button's text, background, enabled
        // state and listener as the recycled view last had them.
        switch (item.getIsHaveCoupon()) {
            case 0:
                helper.setText(R.id.tv_get_coupon, "领取");
                helper.getView(R.id.tv_get_coupon).setBackground(mContext.getDrawable(R.drawable.bg_fb3c4c_11));
                helper.getView(R.id.tv_get_coupon).setEnabled(true);
                helper.getView(R.id.tv_get_coupon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (couponListener != null) {
                            // The position is read at tap time, so it reflects the row's current
                            // place after inserts or removals; it can be NO_POSITION (-1) while
                            // the row is being removed.
                            couponListener.getCoupon(item.getCouponId(), helper.getAdapterPosition());
                        }
                    }
                });
                break;
            case 1:
                helper.setText(R.id.tv_get_coupon, "已领取");
                helper.getView(R.id.tv_get_coupon).setBackground(mContext.getDrawable(R.drawable.bg_fe6747_11));
                // Disabling the button stops a click listener attached during an earlier state-0
                // bind of this recycled view from firing.
                helper.getView(R.id.tv_get_coupon).setEnabled(false);
                break;
        }
    }

    public void setCouponListener(KoiDetailsCoupoListDialogListAdapter.ClickCouponListener couponListener) {
        this.couponListener = couponListener;
    }

    public interface ClickCouponListener {
        /**
         * 领取优惠券
         */
        void getCoupon(long id, int position);
    }
}
