/*
 * Fills the refund details screen for either a course refund or an activity refund, using the
 * activity_refund_details layout and the TitleDelegate helpers setText, setGone and get. A caller
 * invokes setCourseData or setActivityData once the views are bound. Each one first hands the bean
 * to the bound RefundDetailsStateView, then picks headline texts from a status code, loads the
 * cover with rounded corners and fills the order, address, money and reason fields. The two
 * setters write largely the same view ids, so whichever runs last decides what is shown.
 */
package com.fennotor.ui.view;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.activity.RefundActivityDetailsBean;
import com.fennotor.bean.train.RefundCourseDetailsBean;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.other.RefundDetailsStateView;

public class RefundDetailsDelegate extends TitleDelegate {
    /**
     * Bound by RefundDetailsDelegate_ViewBinding from R.id.refund_view; it is null before binding
     * and again after unbind, so the setters below must run between those two points.
     */
    @BindView(R.id.refund_view)
    RefundDetailsStateView refundStateView;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_details;
    }

    /**
     * Sets a white toolbar titled from the string resource and puts the customer service icon in
     * the title's right image slot.
     */
    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.activity_refund_details));
        setTitleRightImagSrc(R.mipmap.icon_customer_service);
    }

    /**
     * Shows a course refund. The code from getRefoundStatus selects which bean fields fill the
     * headline tv_refund_state and the tip below it; a code outside 0 to 6 matches no case and
     * leaves both texts as they were.
     */
    public void setCourseData(RefundCourseDetailsBean data) {
        refundStateView.setState(data);

        switch (data.getRefoundStatus()) {
            case 0:
                // Status 0 uses fixed texts rather than bean fields.
                setText(R.id.tv_refund_state, "课程退款");
                setText(R.id.tv_refund_state_tip, "退款已到账");
                break;
            case 1:
                setText(R.id.tv_refund_state, data.getRefoundStatusName());
                // The remaining time is appended to the fixed prefix 还剩 (remaining).
                setText(R.id.tv_refund_state_tip, "还剩" + data.getRefoundResidueTime());
                break;
            case 2:
                setText(R.id.tv_refund_state, data.getRefoundAttitudeTime());
                setText(R.id.tv_refund_state_tip, data.getRefoundAttitudeTime());
                // Statuses 2, 3 and 4 each pass true to setGone for the money row rel_money;
                // statuses 0, 1, 5 and 6 make no call for it, so that row keeps whatever state the
                // layout or an earlier call gave it.
                setGone(R.id.rel_money, true);
                break;
            case 3:
                setText(R.id.tv_refund_state, data.getSuccessRefoundTime());
                setText(R.id.tv_refund_state_tip, data.getSuccessRefoundTime());
                setGone(R.id.rel_money, true);
                break;
            case 4:
                setText(R.id.tv_refund_state, data.getRefoundAttitudeTime());
                setText(R.id.tv_refund_state_tip, data.getRefoundAttitudeTime());
                setGone(R.id.rel_money, true);
                break;
            case 5:
                setText(R.id.tv_refund_state, data.getSuccessRefoundTime());
                setText(R.id.tv_refund_state_tip, data.getRefoundRetrunTime());
                // Only status 5 touches lay_user_refuse, and its tip comes from
                // getRefoundRetrunTime while its headline uses the success time.
                setGone(R.id.lay_user_refuse, true);
                break;

            case 6:
                setText(R.id.tv_refund_state, data.getRefoundStatusName());
                setText(R.id.tv_refund_state_tip, data.getRefoundAttitudeTime());
                break;
        }

        // Loads the cover through the shared loader with rounded corners; the radius is 6 dp
        // converted to pixels for this activity's display, and ic_load_img_bg is passed for both
        // Options slots.
        LoaderManager.getLoader().RoundedCornersTransformation(data.getUrl(),
                (ImageView) get(R.id.iv_cover),
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg),
                DisplayUtil.dip2px(getActivity(), 6));
        setText(R.id.tv_title, data.getCoursesName());
        setText(R.id.tv_time_01, "订单时间:" + data.getCreateTime());
        setText(R.id.tv_time_02, "截止时间:" + data.getEnrolmentEndTime());
        setText(R.id.tv_add, "地    址:" + data.getAddress());
        // A money above zero shows ¥ followed by the value in both money fields; zero or less
        // shows 免费 (free) at the top and 0 below, so money 0 gives 免费 and 0.
        setText(R.id.tv_refund_money_top, (data.getMoney() > 0) ? "¥" + data.getMoney() : "免费");
        setText(R.id.tv_refund_money, (data.getMoney() > 0) ? "¥" + data.getMoney() : "0");
        setText(R.id.tv_refund_reason_user, data.getRefoundTypeInfo());
        setText(R.id.tv_refund_time, data.getRefoundCreateTime());
        setText(R.id.btn_more, "浏览更多课程");
    }

    /**
     * Shows an activity refund; the money row is passed true for setGone before anything else,
     * whatever the status.
     */
    public void setActivityData(RefundActivityDetailsBean data) {
        refundStateView.setActivityState(data);

        setGone(R.id.rel_money, true);
        // Only statuses 3 and 6 set the headline; any other code leaves tv_refund_state unchanged.
        switch (data.getStatus()) {

            case 3:
                setText(R.id.tv_refund_state, "退款成功");
                break;
            case 6:
                setText(R.id.tv_refund_state, "退款中...");
                break;
        }

        // The tip here and tv_refund_time further down both show the bean's create time.
        setText(R.id.tv_refund_state_tip, data.getCreateTime());

        LoaderManager.getLoader().RoundedCornersTransformation(data.getUrl(),
                (ImageView) get(R.id.iv_cover),
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg),
                DisplayUtil.dip2px(getActivity(), 6));
        setText(R.id.tv_title, data.getActivityName());
        // Type 0 fills the season, order time, deadline and address lines; type 2 puts the pack
        // name in the first line and passes false to setGone for the second and third lines; any
        // other type leaves these lines untouched.
        if (data.getType() == 0) {
            setText(R.id.tv_time_01, "预约场次:" + data.getActivitySeasonTime());
            setText(R.id.tv_time_02, "下单时间:" + data.getEnrolmentCreateTime());
            setText(R.id.tv_time_03, "报名截止:" + data.getEnrolmentEndTime());
            setText(R.id.tv_add, "地    址:" + data.getAddress());
            setGone(R.id.tv_time_03, true);
        } else if (data.getType() == 2) {
            setText(R.id.tv_time_01, data.getPackName());
            setGone(R.id.tv_time_02, false);
            setGone(R.id.tv_time_03, false);
            setGone(R.id.tv_time_03, false);
        }

        // getMoney is converted with Double.valueOf only for the comparison; the text shown
        // concatenates the unconverted value.
        setText(R.id.tv_refund_money_top, (Double.valueOf(data.getMoney()) > 0) ? "¥" + data.getMoney() : "免费");
        setText(R.id.tv_refund_money, (Double.valueOf(data.getMoney()) > 0) ? "¥" + data.getMoney() : "0");
        setText(R.id.tv_refund_reason_user, data.getRefoundTypeInfo());
        setText(R.id.tv_refund_time, data.getCreateTime());

    }


    /**
     * Lets callers outside the delegate reach the bound state view; it is null before binding and
     * after unbind.
     */
    public RefundDetailsStateView getRefundStateView() {
        return refundStateView;
    }
}
