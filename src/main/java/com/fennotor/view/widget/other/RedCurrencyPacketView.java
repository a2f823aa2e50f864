/*
 * Renders one coupon card. setViewData writes the expiry text and the amount with a yuan sign,
 * then switches the card between a receivable look and a gray one based on the coupon's receive
 * status.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.bean.banner.CouponListBean;
import com.fennotor.view.BaseFrameLayout;

public class RedCurrencyPacketView extends BaseFrameLayout {

    public RedCurrencyPacketView(Context context) {
        super(context, null);
    }

    public RedCurrencyPacketView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public RedCurrencyPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.view_train_currency_packet, this);
        // A new card starts in the receivable style until data arrives.
        setTextItemColor(true);
    }

    /**
     * 设置红包文字颜色
     *
     * @param isComReceive 是否可以领取   true 可以领    false   不可以领取或已领取
     */
    public void setTextItemColor(boolean isComReceive) {
        // Both texts get color_997C54 when receivable and color_666666 otherwise; the background
        // image and the expired-icon flag follow the same boolean.
        setColor(R.id.tv_redEnvelope, isComReceive ? R.color.color_997C54 : R.color.color_666666);
        setColor(R.id.tv_redMoney, !isComReceive ? R.color.color_666666 : R.color.color_997C54);
        get(R.id.rt_currencyPacket).setBackgroundResource(isComReceive ? R.mipmap.ic_currer_packet_no : R.mipmap.ic_currer_packet_off);
        setGone(R.id.iv_expired,!isComReceive);

    }

    /**
     * 设置红包数据
     */
    public void setViewData(CouponListBean bean) {
        // A null bean leaves the card unchanged.
        if (bean != null) {
            setText(R.id.tv_expireDate, "有效期:" + bean.geteTime());

            SpannableString spannableString = new SpannableString("\u00A5" + bean.getMoney());
            // The span covers index 0 to 1, only the yuan sign, at 15 dp because the flag marks
            // the size as dip; for an amount of 20 the text is "¥20" and only "¥" is resized.
            spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) get(R.id.tv_redMoney)).setText(spannableString);
            // Receive status 0 or 2 counts as receivable; any other value gets the gray style.
            setTextItemColor((bean.getReceiveStatus() == 0 || bean.getReceiveStatus() == 2));
        }
    }

}
