/*
 * Renders one red-packet coupon card from a RedPacketInfoList: setData fills the price, spending
 * threshold, names and expiry text, then setState picks the button label and background theme, and
 * setNameVisibility chooses which name lines show. Every child lookup goes through get, which
 * caches views by id in mViews, so the layout must be inflated by initView before any setter runs,
 * and each constructor path guarantees this. setModel switches the card between two width presets.
 * Taps on the button reach the registered OnViewClickListeners only while the packet is unclaimed.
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
import com.fennotor.bean.other.RedPacketInfoList;
import com.fennotor.comm.Res;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.utils.other.DisplayUtil;

/**
 * 红包组件
 */
public class TrainBusinessDetailRedPacketView extends FrameLayout implements View.OnClickListener {

    /**
     * Cache of child views keyed by resource id, filled lazily by get so repeated setters avoid
     * calling findViewById again.
     */
    final SparseArray<View> mViews = new SparseArray<View>();
    private OnViewClickListeners onViewClickListeners;
    private boolean isUse;
    //1:已领取  0:未领取
    private int state = 0;
    //1:加宽尺寸 0:默认尺寸
    private int model = 0;

    public TrainBusinessDetailRedPacketView(Context context) {
        this(context, null);
    }

    public TrainBusinessDetailRedPacketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainBusinessDetailRedPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation happens here, before any caller can invoke setData or setModel, because every
        // setter resolves its children through get.
        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.view_train_business_detail_redpacket, this);

        get(R.id.tv_state).setOnClickListener(this);

        // Applies the default width preset, since model is still 0 at this point.
        setModel(model);
    }

    public void setData(RedPacketInfoList data, boolean isUse, int type) {
        // A null data leaves every text, the state, the theme and the name visibility exactly as
        // they were.
        if (data != null) {
            setText(R.id.tv_packet_price, data.getjDiscount() + "");
            // With getmDiscount() giving 100, the label reads 满100可用.
            setText(R.id.tv_terms_payments, "满" + data.getmDiscount() + "可用");
            setText(R.id.tv_organizationName, data.getBusinessName());
            setText(R.id.tv_course_name, data.getCouponName());
            setText(R.id.tv_validity, "有效期：" + data.geteTime());
            setState(data.getReceivdStatus(), isUse);
            setNameVisibility(type);
        }
    }

    /**
     * 设置尺寸
     *
     * @param model 1:加宽尺寸 0:默认尺寸
     */
    public void setModel(int model) {
        this.model = model;
        // These casts require lt_linear to sit directly in a FrameLayout, and rt_left_view and
        // tv_state in a LinearLayout; moving them to another parent type in the layout throws
        // ClassCastException.
        FrameLayout.LayoutParams params1 = (LayoutParams) get(R.id.lt_linear).getLayoutParams();
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) get(R.id.rt_left_view).getLayoutParams();
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) get(R.id.tv_state).getLayoutParams();
        // Widths are given in dp and converted to pixels by DisplayUtil.dip2px: model 0 gives 305,
        // 110 and 70 dp, model 1 gives 375, 140 and 90 dp, and any other value is stored but
        // leaves the sizes unchanged.
        switch (model) {
            case 0:
                params1.width = DisplayUtil.dip2px(getContext(), 305);
                get(R.id.lt_linear).setLayoutParams(params1);
                params2.width = DisplayUtil.dip2px(getContext(), 110);
                get(R.id.rt_left_view).setLayoutParams(params2);
                params3.width = DisplayUtil.dip2px(getContext(), 70);
                get(R.id.tv_state).setLayoutParams(params3);
                break;
            case 1:
                params1.width = DisplayUtil.dip2px(getContext(), 375);
                get(R.id.lt_linear).setLayoutParams(params1);
                params2.width = DisplayUtil.dip2px(getContext(), 140);
                get(R.id.rt_left_view).setLayoutParams(params2);
                params3.width = DisplayUtil.dip2px(getContext(), 90);
                get(R.id.tv_state).setLayoutParams(params3);
                break;
        }
    }

    /**
     * @param state 1:已领取  0:未领取
     * @param isUse true:可用 false:不可用
     */
    public void setState(int state, boolean isUse) {
        this.state = state;
        this.isUse = isUse;
        // Unclaimed packets always get the active background, and claimed ones get it only when
        // still usable, otherwise the _no drawable. A state other than 0 or 1 is stored but
        // changes neither text nor background.
        switch (state) {
            case 0:
                setText(R.id.tv_state, "立即领取");
                setSwitchTheme(true);
                break;
            case 1:
                if (isUse) {
                    setText(R.id.tv_state, "立即使用");
                    setSwitchTheme(true);
                } else {
                    setText(R.id.tv_state, "已领取");
                    setSwitchTheme(false);
                }
                break;
        }
    }

    /**
     * 切换主题 isUse true:可用主题 false:不可用主题
     */
    public void setSwitchTheme(boolean isUse) {
        View lt_top = get(R.id.lt_linear);
        if (isUse) {
            // Only the background of lt_linear changes; the text views keep their own styling.
            lt_top.setBackground(Res.getRes().getDrawable(R.mipmap.ic_new_red_packet));
        } else {
            lt_top.setBackground(Res.getRes().getDrawable(R.mipmap.ic_new_red_packet_no));
        }
    }

    /**
     * @param type 0:显示机构 1:显示课程 2:都显示
     */
    public void setNameVisibility(int type) {
        // Values other than 0, 1 or 2 leave both name lines at their current visibility.
        switch (type) {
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
    public void onClick(View v) {
        // Only unclaimed packets (state 0) forward the tap, so the listener always receives 0 as
        // the state; once setState marks the packet claimed, taps on tv_state are ignored.
        if (state == 0 && onViewClickListeners != null)
            onViewClickListeners.onClick(v, state);
    }

    public void setOnViewClickListeners(OnViewClickListeners onViewClickListeners) {
        this.onViewClickListeners = onViewClickListeners;
    }

    private void setText(int id, String value) {
        // Null and empty values both end up as empty text, so the view never keeps a value from an
        // earlier setData call.
        if (!TextUtils.isEmpty(value)) {
            ((TextView) get(id)).setText(value);
        } else {
            ((TextView) get(id)).setText("");
        }
    }


    @SuppressWarnings("unchecked")
    public <T extends View> T get(int viewId) {
        // A view that findViewById cannot find is stored as null, and the null check makes the
        // next call search for it again.
        View view = mViews.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The unchecked cast lets callers assign the result to any View subtype; a mismatched type
        // fails with ClassCastException at the caller.
        return (T) view;
    }
}
