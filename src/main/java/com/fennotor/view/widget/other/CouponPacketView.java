/*
 * Displays one coupon from a CouponListBean: it fills the price, spending threshold, name and
 * expiry text, and picks the left background and expired badge from the receive status. It also
 * shows a go-use button that opens the screen matching the coupon's totalType. Child views are
 * reached through get, which caches findViewById results in mViews. The separate onClick path
 * forwards a click to the registered OnViewClickListeners only when state equals 2.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.bean.banner.CouponListBean;
import com.fennotor.comm.Res;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.utils.other.AppManager;

/**
 * 优惠券列表item
 */
public class CouponPacketView extends FrameLayout implements View.OnClickListener {

    private OnViewClickListeners onViewClickListeners;

    /**
     * Cache of child views keyed by view id, filled lazily by get.
     */
    final SparseArray<View> mViews = new SparseArray<View>();

    private int state = 0;

    /**
     * Read inside setData, so it must be set before setData for it to affect the go-use button.
     */
    public boolean isVisiableGoUse = true;

    public CouponPacketView(Context context) {
        this(context, null);
    }

    public CouponPacketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView () {
        inflate(getContext(), R.layout.view_train_coupacket_detail_redpacket, this);
    }

    public void setData (final CouponListBean redPacketBean) {

        if (redPacketBean != null) {
            // Concatenating with "" turns the numeric discount into text before setText, which
            // clears the view on empty input.
            setText(R.id.tv_packet_price, redPacketBean.getjDiscount() + "");
            setText(R.id.tv_terms_payments, "满" + redPacketBean.getmDiscount() + "元可用");
            setText(R.id.tv_organizationName, redPacketBean.getCouponName());
            setText(R.id.tv_validity, "有效期：" + redPacketBean.geteTime());

            // Statuses 1, 3 and 4 select the _on background and show iv_packet_expired. Any other
            // status selects _off and hides the badge.
            setSwitchTheme(redPacketBean.getReceiveStatus() == 1 || redPacketBean.getReceiveStatus() == 3 || redPacketBean.getReceiveStatus() == 4);


            get(R.id.iv_packet_expired).setVisibility(redPacketBean.getReceiveStatus() == 1 || redPacketBean.getReceiveStatus() == 3 || redPacketBean.getReceiveStatus() == 4 ? VISIBLE : GONE);

            // The button shows only when all three conditions hold; for example, status 2 with
            // totalType 0 hides it.
            setGo(R.id.tv_state, redPacketBean.getReceiveStatus() == 2 && redPacketBean.getTotalType() > 0 && isVisiableGoUse);
            get(R.id.tv_state).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int totalType = redPacketBean.getTotalType();
                    // totalType 1 to 4 open koi detail, activity detail, training course and match
                    // screens, each with totalId; any other value does nothing.
                    switch (totalType) {
                        case 1:
                            // Koi detail is started from the current foreground activity held by
                            // AppManager rather than from this view's context.
                            KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), redPacketBean.getTotalId());//锦鲤详情
                            break;
                        case 2:
                            ActivityDetailActivity.newInstance(getContext(), redPacketBean.getTotalId());
                            break;
                        case 3:
                            TrainCourseDetailActivity.newInstance(getContext(), redPacketBean.getTotalId());
                            break;
                        case 4:
                            MatchInfoActivity.newInstance(getContext(), redPacketBean.getTotalId());
                            break;
                    }
                }
            });
        }
    }

    public void setSwitchTheme (boolean isVisibity) {
        final View view = get(R.id.rt_left_view);
        if (isVisibity) {
            view.setBackground(Res.getRes().getDrawable(R.mipmap.ic_money_coupon_on));
        } else {
            view.setBackground(Res.getRes().getDrawable(R.mipmap.ic_money_coupon_off));
        }
    }

    @Override
    public void onClick(View v) {
        if (state != 2) {
            return;
        }
        if (onViewClickListeners != null) {
            onViewClickListeners.onClick(v, state);
        }
    }

    public void setOnViewClickListeners(OnViewClickListeners onViewClickListeners) {
        this.onViewClickListeners = onViewClickListeners;
    }

    /**
     * Null or empty text clears the view instead of leaving old content.
     */
    private void setText (int viewId, String txt) {
        if (!TextUtils.isEmpty(txt)) {
            ((TextView)get(viewId)).setText(txt);
        } else {
            ((TextView)get(viewId)).setText("");
        }
    }

    private void setGo(int viewId, boolean isVisibility) {
        get(viewId).setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
