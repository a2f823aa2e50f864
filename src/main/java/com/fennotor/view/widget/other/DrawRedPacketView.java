/*
 * Shows one coupon card. setData copies a CouponListBean's amounts, business and coupon names, and
 * expiry into text views. It also picks the card background from the receive status and shows or
 * hides the name lines. setModel switches the card, its left block and the status button between
 * two fixed sets of dp widths, and runs once at construction with model 1. Only the status view
 * listens for clicks, and a click reaches the registered OnViewClickListeners only while the last
 * status set was 0. View lookups go through get, which caches each findViewById result by id.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.bean.banner.CouponListBean;
import com.fennotor.comm.Res;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.utils.other.DisplayUtil;

public class DrawRedPacketView extends FrameLayout implements View.OnClickListener {
    /**
     * Lookup cache filled lazily by get. A null from findViewById is stored too, but get treats
     * null as a miss, so it searches again on the next call.
     */
    final SparseArray<View> mViews = new SparseArray<>();
    private OnViewClickListeners onViewClickListeners;
    /**
     * Receive status from the last setState call. It stays 0 until then, so a click before any
     * data is set is still forwarded.
     */
    private int state = 0;
    /**
     * Width preset. initView applies the value 1, so a new view starts at the wider 360/140/84 dp
     * sizes.
     */
    private int model = 1;

    public DrawRedPacketView(Context context) {
        this(context, null);
    }

    public DrawRedPacketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawRedPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Must run before any get call, because the cached views exist only after the layout is
     * inflated into this frame.
     */
    public void initView() {
        inflate(getContext(), R.layout.view_train_business_detail_redpacket, this);

        get(R.id.tv_state).setOnClickListener(this);

        setModel(model);
    }

    /**
     * A null bean leaves every field as it was. The model argument only chooses which name lines
     * show; it does not call setModel, so the card widths stay as last set. For example, jDiscount
     * 10 and mDiscount 100 show 10 and the 满100可用 threshold.
     */
    public void setData(CouponListBean couponListBean, int model) {
        if (couponListBean != null) {
            setText(R.id.tv_packet_price, couponListBean.getjDiscount() + "");
            setText(R.id.tv_terms_payments, "满" + couponListBean.getmDiscount() + "可用");
            setText(R.id.tv_organizationName, couponListBean.getBusinessName());
            setText(R.id.tv_course_name, couponListBean.getCouponName());
            setText(R.id.tv_validity, "有效期：" + couponListBean.geteTime());
            setState(couponListBean);
            setNameVisibility(model);
        }
    }

    public void setModel(int model) {
        this.model = model;
        // lt_linear's params must be FrameLayout.LayoutParams and the other two
        // LinearLayout.LayoutParams, otherwise these casts throw ClassCastException.
        LayoutParams options = (LayoutParams) get(R.id.lt_linear).getLayoutParams();
        LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) get(R.id.rt_left_view).getLayoutParams();
        LinearLayout.LayoutParams sParams = (LinearLayout.LayoutParams) get(R.id.tv_state).getLayoutParams();
        // Any model other than 0 or 1 is still stored but changes no size. dip2px turns the dp
        // values into pixels for the current screen.
        switch (model) {
            case 0:
                options.width = DisplayUtil.dip2px(getContext(), 305);
                get(R.id.lt_linear).setLayoutParams(options);
                lParams.width = DisplayUtil.dip2px(getContext(), 110);
                get(R.id.rt_left_view).setLayoutParams(lParams);
                sParams.width = DisplayUtil.dip2px(getContext(), 70);
                get(R.id.tv_state).setLayoutParams(sParams);
                break;
            case 1:
                options.width = DisplayUtil.dip2px(getContext(), 360);
                get(R.id.lt_linear).setLayoutParams(options);
                lParams.width = DisplayUtil.dip2px(getContext(), 140);
                get(R.id.rt_left_view).setLayoutParams(lParams);
                sParams.width = DisplayUtil.dip2px(getContext(), 84);
                get(R.id.tv_state).setLayoutParams(sParams);
                break;
        }

    }

    /**
     * The bean must not be null, and setData checks that before calling. Only status 0 gets the
     * active background; 1 to 3 get the inactive one. Any other status is still stored, which
     * stops clicks, but it keeps the previous button text and background.
     */
    public void setState(CouponListBean couponListBean) {
        state = couponListBean.getReceiveStatus();
        switch (state) {
            case 0:
                setText(R.id.tv_state, couponListBean.getReceiveStatusDesc());
                setSwitchTheme(true);
                break;
            case 1:
                setText(R.id.tv_state, couponListBean.getReceiveStatusDesc());
                setSwitchTheme(false);
                break;
            case 2:
                setText(R.id.tv_state, couponListBean.getReceiveStatusDesc());
                setSwitchTheme(false);
                break;
            case 3:
                setText(R.id.tv_state, couponListBean.getReceiveStatusDesc());
                setSwitchTheme(false);
                break;
        }
    }

    public void setSwitchTheme(boolean flag) {
        View view = get(R.id.lt_linear);
        if (flag) {
            view.setBackground(Res.getRes().getDrawable(R.mipmap.ic_new_red_packet));
        } else {
            view.setBackground(Res.getRes().getDrawable(R.mipmap.ic_new_red_packet_no));
        }
    }

    /**
     * Model 0 shows only the business name, 1 only the coupon name, and 2 both. Any other value
     * leaves visibility unchanged.
     */
    public void setNameVisibility(int model) {
        switch (model) {
            case 0:
                get(R.id.tv_organizationName).setVisibility(VISIBLE);
                get(R.id.tv_course_name).setVisibility(GONE);
                break;
            case 1:
                get(R.id.tv_organizationName).setVisibility(GONE);
                get(R.id.tv_course_name).setVisibility(VISIBLE);
                break;
            case 2:
                get(R.id.tv_organizationName).setVisibility(VISIBLE);
                get(R.id.tv_course_name).setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped for any status other than 0, and also while no listener is
        // registered.
        if (state == 0) {
            if (onViewClickListeners != null)
                onViewClickListeners.onClick(view, state);
        }
    }


    public void setOnViewClickListeners(OnViewClickListeners onViewClickListeners) {
        this.onViewClickListeners = onViewClickListeners;
    }

    /**
     * A null or empty value clears the text, so the previous coupon's text is not left behind. The
     * id must name a TextView.
     */
    private void setText(int resId, String value) {
        if (!TextUtils.isEmpty(value)) {
            ((TextView) get(resId)).setText(value);
        } else {
            ((TextView) get(resId)).setText("");
        }
    }

    /**
     * Unchecked cast: the caller's target type must match the actual view, or a ClassCastException
     * surfaces at the assignment.
     */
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
