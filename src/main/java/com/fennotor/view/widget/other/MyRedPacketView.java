/*
 * Renders one red packet or coupon card with amount, minimum-spend condition, merchant and course
 * names, expiry and a status button. Every constructor reaches initView, which inflates the
 * layout, makes the status button clickable and applies the wider style 1. Both setData overloads
 * fill the texts, pick the card background from the status through setState and setSwitchTheme,
 * and choose the visible name line through setNameVisibility. The status is kept in state, and
 * onClick reports the status button to the OnViewClickListeners callback only while that status is
 * 2. get looks each view up once and caches it by id.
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
import com.fennotor.bean.other.RedPacketBean;
import com.fennotor.comm.Res;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.utils.other.DisplayUtil;

public class MyRedPacketView extends FrameLayout implements View.OnClickListener {

    /**
     * Last status set by setState; it stays 0 until data arrives, so clicks are not reported
     * before then.
     */
    private int state = 0;
    private OnViewClickListeners onViewClickListeners;
    /**
     * Cache used by get, keyed by view id.
     */
    final SparseArray<View> mViews = new SparseArray<>();
    private int model = 1;//样式，0或1

    public MyRedPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public MyRedPacketView(Context context) {
        this(context, null);
    }

    public MyRedPacketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void initView() {
        inflate(getContext(), R.layout.view_train_business_detail_redpacket, this);
        get(R.id.tv_state).setOnClickListener(this);
        setModel(model);
    }

    /**
     * @param bean 红包数据{金额，使用条件，商家名字，课程名字，有效期，状态}
     */
    public void setData(RedPacketBean bean, int unableGet) {
        // A null bean leaves the card as it was. unableGet goes straight to setNameVisibility,
        // which handles the values 0, 1 and 2.
        if (bean != null) {
            setText(R.id.tv_packet_price, bean.getJdiscount() + "");
            setText(R.id.tv_terms_payments, "满" + bean.getMdiscount() + "可用");
            setText(R.id.tv_organizationName, bean.getBusinessName());
            setText(R.id.tv_course_name, bean.getTitle());
            setText(R.id.tv_validity, "有效期：" + bean.getEndTime());
            setState(bean);
            setNameVisibility(unableGet);
        }

    }

    public void setData(CouponListBean bean) {
        if (bean != null) {
            setText(R.id.tv_packet_price, bean.getjDiscount() + "");
            setText(R.id.tv_terms_payments, "满" + bean.getmDiscount() + "可用");
            setText(R.id.tv_organizationName, bean.getBusinessName());
            setText(R.id.tv_course_name, bean.getCouponName());
            setText(R.id.tv_validity, "有效期：" + bean.geteTime());
            // The coupon's receive status is copied into a fresh RedPacketBean so the shared
            // setState logic can be reused. The two-argument setState picks the coupon
            // backgrounds, and name mode 1 shows only the course name.
            RedPacketBean redPacketBean = new RedPacketBean();
            redPacketBean.setStatus(bean.getReceiveStatus());
            setState(redPacketBean,1);
            setNameVisibility(1);
        }
    }

    /**
     * 设置样式，0或1
     */
    public void setModel(int model) {
        // Must run after inflation, because get finds its views in the inflated layout. Style 0
        // sets the panel, left part and status button to 305, 110 and 70 dp, and style 1 to 360,
        // 140 and 84 dp. Any other value is stored but leaves the widths unchanged.
        this.model = model;
        //获取各布局参数并设置宽度
        FrameLayout.LayoutParams lt_panel = (FrameLayout.LayoutParams) get(R.id.lt_linear).getLayoutParams();
        LinearLayout.LayoutParams rt_left_view = (LinearLayout.LayoutParams) get(R.id.rt_left_view).getLayoutParams();
        LinearLayout.LayoutParams tv_state = (LinearLayout.LayoutParams) get(R.id.tv_state).getLayoutParams();
        if (model == 0) {
            lt_panel.width = DisplayUtil.dip2px(getContext(), 305);
            get(R.id.lt_linear).setLayoutParams(lt_panel);
            rt_left_view.width = DisplayUtil.dip2px(getContext(), 110);
            get(R.id.rt_left_view).setLayoutParams(rt_left_view);
            tv_state.width = DisplayUtil.dip2px(getContext(), 70);
            get(R.id.tv_state).setLayoutParams(tv_state);
        } else if (model == 1) {
            lt_panel.width = DisplayUtil.dip2px(getContext(), 360);
            get(R.id.lt_linear).setLayoutParams(lt_panel);
            rt_left_view.width = DisplayUtil.dip2px(getContext(), 140);
            get(R.id.rt_left_view).setLayoutParams(rt_left_view);
            tv_state.width = DisplayUtil.dip2px(getContext(), 84);
            get(R.id.tv_state).setLayoutParams(tv_state);
        }
    }

    public void setState(RedPacketBean dataList) {
        state = dataList.getStatus();
        // Every status shows its description text; only status 2 changes the theme, to the
        // background chosen when true is passed.
        switch (state) {
            case 1:
                setText(R.id.tv_state, dataList.getStatusDesc());
                setSwitchTheme(false);
                break;
            case 2:
                setText(R.id.tv_state, dataList.getStatusDesc());
                setSwitchTheme(true);
                break;
            default:
                setText(R.id.tv_state, dataList.getStatusDesc());
                setSwitchTheme(false);
                break;
        }
    }

    public void setState(RedPacketBean dataList,int unableGet) {
        state = dataList.getStatus();
        // Branches the same way as the one-argument form, but the theme comes from the coupon
        // background pair.
        switch (state) {
            case 1:
                setText(R.id.tv_state, dataList.getStatusDesc());
                setSwitchTheme(false,unableGet);
                break;
            case 2:
                setText(R.id.tv_state, dataList.getStatusDesc());
                setSwitchTheme(true,unableGet);
                break;
            default:
                setText(R.id.tv_state, dataList.getStatusDesc());
                setSwitchTheme(false,unableGet);
                break;
        }
    }

    /**
     * 设置颜色主题
     *
     * @param gettype 状态为2时为true
     */
    public void setSwitchTheme(boolean gettype) {
        View lt_linear = get(R.id.lt_linear);
        if (gettype) {
            lt_linear.setBackground(Res.getRes().getDrawable(R.mipmap.ic_new_red_packet));
        } else {
            lt_linear.setBackground(Res.getRes().getDrawable(R.mipmap.ic_new_red_packet_no));
        }
    }

    /**
     * 设置颜色主题
     *
     * @param gettype 状态为2时为true
     */
    public void setSwitchTheme(boolean gettype,int unableGet) {
        View lt_linear = get(R.id.lt_linear);
        // Status 2 shows ic_money_coupon_off, and every other status shows ic_money_coupon_on.
        if (gettype) {
            lt_linear.setBackground(Res.getRes().getDrawable(R.mipmap.ic_money_coupon_off));
        } else {
            lt_linear.setBackground(Res.getRes().getDrawable(R.mipmap.ic_money_coupon_on));
        }
    }

    public void setNameVisibility(int nameVisibility) {
        // 1 hides the merchant name and shows the course, 2 shows both, 0 shows only the merchant;
        // other values leave visibility unchanged.
        switch (nameVisibility) {
            case 1:
                get(R.id.tv_organizationName).setVisibility(GONE);
                get(R.id.tv_course_name).setVisibility(VISIBLE);
                break;
            case 2:
                get(R.id.tv_organizationName).setVisibility(VISIBLE);
                get(R.id.tv_course_name).setVisibility(VISIBLE);
                break;
            case 0:
                get(R.id.tv_organizationName).setVisibility(VISIBLE);
                get(R.id.tv_course_name).setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The status button is the only view registered with this listener; the click is forwarded
        // together with the status only when state is 2.
        if (state == 2) {
            if (onViewClickListeners != null) {
                onViewClickListeners.onClick(v, state);
            }
        }
    }

    public void setOnViewClickListeners(OnViewClickListeners onViewClickListeners) {
        this.onViewClickListeners = onViewClickListeners;
    }

    private void setText(int viewId, String text) {
        // Null and empty text both set the view to the empty string, so text from earlier data
        // does not linger.
        if (!TextUtils.isEmpty(text)) {
            ((TextView) get(viewId)).setText(text);
        } else {
            ((TextView) get(viewId)).setText("");
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int viewId) {
        // A miss, including a previously cached null, falls back to findViewById and stores the
        // result. The cast to T is unchecked, so a wrong type fails at the caller's assignment.
        View view = mViews.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
