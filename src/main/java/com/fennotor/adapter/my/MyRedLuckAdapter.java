/*
 * Binds coupon beans to rows that show gift texts, a status label chosen from the coupon's used
 * and master flags, and a description that expands or collapses. The open state lives in the
 * bean's isOpen field, so a recycled row is redrawn from the bean on every bind. Taps on the
 * status button go through StatusClickListener to the listener given to setListener, which is read
 * at tap time.
 */
package com.fennotor.adapter.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.train.ShopCouponBean;

public class MyRedLuckAdapter extends BaseQuickAdapter<ShopCouponBean, BaseViewHolder> {
    public MyRedLuckAdapter() {
        super(R.layout.layout_my_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopCouponBean item) {
        holder.setText(R.id.tv_title, item.getGiftName())
                .setText(R.id.tv_title_sub, item.getGiftIntroduction())
                .setText(R.id.tv_content, item.getInstruction())
                .setText(R.id.tv_price, "原价  " + item.getMoney() + "元");
        TextView tv_content = holder.getView(R.id.tv_content);
        ImageView iv_up_down = holder.getView(R.id.iv_up_down);
        iv_up_down.setBackgroundResource(item.isOpen ? R.mipmap.iv_arrow_up : R.mipmap.iv_arrow_down);
        // 1000 lines acts as no limit when the row is open; a closed row shows a single line.
        tv_content.setMaxLines(item.isOpen ? 1000 : 1);
        // getGiftCouponDto must not return null here, since getUsed is called on it directly.
        ShopCouponBean.CouponDtosBean dtosBean = item.getGiftCouponDto();
        // These views are set on every bind so a recycled row does not keep another coupon's
        // visibility.
        holder.setVisible(R.id.tv_code, false);
        holder.setVisible(R.id.tv_status, true);
        holder.setVisible(R.id.tv_status_tip, true);
        // used == 1 is tested first, so a used coupon shows the first label even when its master
        // flag is 0.
        if (dtosBean.getUsed() == 1) {
            //查看
            holder.setText(R.id.tv_status, "查看");
            holder.setText(R.id.tv_status_tip, "已激活");
        } else if (dtosBean.getIsMaster() == 0 && dtosBean.getUsed() == 2) {
            //提醒他
            holder.setText(R.id.tv_status, "提醒他");
            holder.setText(R.id.tv_status_tip, "好友下单未激活");
        } else {
            //如何激活
            holder.setText(R.id.tv_status, "如何激活");
            holder.setText(R.id.tv_status_tip, "课程未激活");
        }

        holder.getView(R.id.tv_status).setOnClickListener(new StatusClickListener(this, item));
        // Flips isOpen in the bean and updates the text and arrow views captured at bind time.
        holder.getView(R.id.lay_up_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isOpen) {
                    tv_content.setMaxLines(1);
                    item.isOpen = false;
                    iv_up_down.setBackgroundResource(R.mipmap.iv_arrow_down);
                } else {
                    tv_content.setMaxLines(1000);
                    item.isOpen = true;
                    iv_up_down.setBackgroundResource(R.mipmap.iv_arrow_up);
                }
            }
        });
    }

    public interface onButtonClickListener {
        void onClickActivation(ShopCouponBean bean);
    }

    onButtonClickListener listener;

    public void setListener(onButtonClickListener listener) {
        this.listener = listener;
    }

}
