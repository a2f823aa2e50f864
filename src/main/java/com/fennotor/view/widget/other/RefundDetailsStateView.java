/*
 * Shows a refund's progress. setState handles course refunds and setActivityState handles activity
 * refunds; each switches on the bean's status code to turn on one layout section and fill its
 * texts. Clicks on the three refund buttons reach a single listener as the view id, so the
 * receiver tells cancel from reapply by id.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.bean.activity.RefundActivityDetailsBean;
import com.fennotor.bean.train.RefundCourseDetailsBean;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.view.BaseFrameLayout;

public class RefundDetailsStateView extends BaseFrameLayout implements View.OnClickListener {
    @Override
    public void initView() {
        inflate(getContext(), R.layout.refund_details_state_view, this);
        get(R.id.tv_cancel_refund).setOnClickListener(this);
        get(R.id.tv_cancel_refund_01).setOnClickListener(this);
        get(R.id.tv_again_refund).setOnClickListener(this);
    }


    @SingleClick //过滤重复点击
    @Override
    public void onClick(View v) {
        // With no listener set the click is dropped.
        if (steateClickListener != null) {
            steateClickListener.onclick(v.getId());
        }
    }

    public RefundDetailsStateView(Context context) {
        super(context);
    }

    public RefundDetailsStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefundDetailsStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A call only turns a section on; one turned on by an earlier call with another status stays
     * as it was. Status 5 and any other unlisted code change nothing.
     */
    public void setState(RefundCourseDetailsBean status) {
        int state = status.getRefoundStatus();
        switch (state) {
            case 1://待处理
                setGone(R.id.lay_waitting_process, true);
                break;
            case 2://审核通过
            case 4://退款中
                setGone(R.id.lay_processing, true);
                setText(R.id.tv_step_time_01, status.getRefoundAttitudeTime());
                break;
            // Success reuses the processing section and also marks step three as reached with the
            // blue circle and colored tip.
            case 3://退款成功
                setGone(R.id.lay_processing, true);
                setText(R.id.tv_step_time_01, status.getRefoundAttitudeTime());
                setText(R.id.tv_step_time_03, status.getSuccessRefoundTime());
                get(R.id.tv_step_03).setBackground(getRes().getDrawable(R.drawable.bg_circle_blue));
                ((TextView) get(R.id.tv_step_tip_03)).setTextColor(getContext().getResources().getColor(R.color.color_3DBED9));
                break;
            case 6://拒绝退款
                setGone(R.id.lay_refuse, true);
                setText(R.id.tv_refund_reason,status.getRefoundRefusedInfo());
                break;
        }
    }

    /**
     * Only statuses 3 and 4 are handled: 3 uses fixed success texts, while 4 shows the bean's own
     * status name.
     */
    public void setActivityState(RefundActivityDetailsBean bean){
        switch (bean.getStatus()){
            case 3:
                setGone(R.id.rel_activity_state,true);
                setText(R.id.tv_refund_state_1,"退款成功");
                setText(R.id.tv_refund_state_tip_1,"您申请的退款已到账");
                break;
            case 4:
                setGone(R.id.rel_activity_state,true);
                setText(R.id.tv_refund_state_1,bean.getStatusName());
                setText(R.id.tv_refund_state_tip_1,"商家已同意退款申请，请耐心等待退款到账");
                break;
        }
    }


    /**
     * Null until setSteateClickListener is called.
     */
    private refundDetailsSteateClickListener steateClickListener;

    public interface refundDetailsSteateClickListener {
        void onclick(int id);
    }

    public refundDetailsSteateClickListener getSteateClickListener() {
        return steateClickListener;
    }

    public void setSteateClickListener(refundDetailsSteateClickListener steateClickListener) {
        this.steateClickListener = steateClickListener;
    }
}
