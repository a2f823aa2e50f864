/*
 * Binds coupon rows with title, subtitle, an expandable instruction text, price and a status
 * button whose label depends on the coupon's activation state. Expansion state lives on the item's
 * isOpen flag, so it survives view recycling. The status button uses ActivationClick, which reads
 * this adapter's listener field directly; the expand toggle is handled inline.
 */
package com.fennotor.adapter.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.train.ShopCouponBean;

/**
 * 我的优惠券
 */

public class MyCouponAdapter extends BaseQuickAdapter<ShopCouponBean,BaseViewHolder> {

    /**
     * Package-private so ActivationClick can read it; must be set before status taps, as it is
     * used without a null check.
     */
    onButtonClickListener  listener ;
    public MyCouponAdapter() {
        super(R.layout.layout_my_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopCouponBean item) {
        helper.setText(R.id.tv_title,item.getGiftName())
                .setText(R.id.tv_title_sub,item.getGiftIntroduction())
                .setText(R.id.tv_content,item.getInstruction())
                .setText(R.id.tv_price,"原价  "+item.getMoney()+"元");
        final TextView tv_content = helper.getView(R.id.tv_content);
        final ImageView iv_up_down = helper.getView(R.id.iv_up_down);
        // Arrow and line limit are restored from isOpen on every bind; 1000 lines serves as the
        // expanded limit.
        iv_up_down.setBackgroundResource(item.isOpen ? R.mipmap.iv_arrow_up : R.mipmap.iv_arrow_down);
        tv_content.setMaxLines(item.isOpen ? 1000 : 1);

        ShopCouponBean.CouponDtosBean giftCouponDto = item.getGiftCouponDto();

        // Visibility is reset on each bind because rows are recycled and would otherwise keep an
        // earlier row's state.
        helper.setVisible(R.id.tv_code,false);
        helper.setVisible(R.id.tv_status,true);
        helper.setVisible(R.id.tv_status_tip,true);
        // giftCouponDto must be non-null here. With used == 1 the coupon shows as activated. With
        // isMaster == 0 and used == 2 the row shows the "remind" state. Anything else, for example
        // used == 2 with isMaster == 1, falls to "how to activate".
        if(giftCouponDto.getUsed() == 1){
            //已激活
            helper.setText(R.id.tv_status,"查看");
            helper.setText(R.id.tv_status_tip,"已激活");
        }else {
            if(giftCouponDto.getIsMaster() == 0 && giftCouponDto.getUsed() == 2){
                //提醒他
                helper.setText(R.id.tv_status,"提醒他");
                helper.setText(R.id.tv_status_tip,"好友下单未激活");
            }else {
                helper.setText(R.id.tv_status,"如何激活");
                helper.setText(R.id.tv_status_tip,"课程未激活");
            }
        }

        helper.getView(R.id.tv_status).setOnClickListener(new ActivationClick(this, item));

        helper.getView(R.id.lay_up_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the views and the item together without a rebind, so the row and a later
                // rebind agree.
                if(item.isOpen){
                    tv_content.setMaxLines(1);
                    item.isOpen = false;
                    iv_up_down.setBackgroundResource(R.mipmap.iv_arrow_down);
                }else {
                    tv_content.setMaxLines(1000);
                    item.isOpen = true;
                    iv_up_down.setBackgroundResource(R.mipmap.iv_arrow_up);
                }
            }
        });

    }

    public void setListener(MyCouponAdapter.onButtonClickListener listener) {
        this.listener = listener;
    }

    public interface onButtonClickListener{
        void onClickActivation(ShopCouponBean bean);
    }
}
