/*
 * Shows one pack item of a set-meal order, received as a serialized extra, and leads the user to
 * KoiOrderSetMealPlanActivity to book it. The user gets there either by tapping the plan-status
 * view or through a prompt shown on the first open. initBasics must run before the click handler
 * or the dialog callback, because both read the item it stores. The screen finishes when the
 * plan-success event posted by KoiOrderSetMealPlanActivity arrives, so a completed booking also
 * closes this screen.
 */
package com.fennotor.ui.activity.koi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.koi.KoiOrderSetMealDetailsBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.view.KoiOrderSetMealDoorService;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.SharePreUtil;

@ViewBinderRouter(dataBinder = {}, viewDelegate = KoiOrderSetMealDoorService.class)
public class KoiOrderSetMealDoorServiceActivity extends BaseActivity<KoiOrderSetMealDoorService> implements View.OnClickListener {
    private KoiOrderSetMealDetailsBean.OrderPackListDtosBean bean;

    // Puts the item under "intent_01", the key initBasics reads back with getSerializableExtra.
    public static void newInstance(Context mContext, KoiOrderSetMealDetailsBean.OrderPackListDtosBean bean) {
        Intent intent = new Intent(mContext, KoiOrderSetMealDoorServiceActivity.class);
        intent.putExtra("intent_01", bean);
        mContext.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.tv_plan_status);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_plan_status) {
            KoiOrderSetMealPlanActivity.newInstance(this, bean);
        }
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // Every later step dereferences this bean, so the screen assumes the extra is present.
        bean = (KoiOrderSetMealDetailsBean.OrderPackListDtosBean) getIntent().getSerializableExtra("intent_01");


        // The once-only flag is keyed by the item's packListId as text; for example, id 42 uses
        // the key "42". The flag is written before the dialog opens, so the prompt appears at most
        // once per item whichever button is pressed. The prompt is offered only when
        // getIsAppointment and getAppointmentType both return 1.
        boolean showDialog = SharePreUtil.getBoolean(this, String.valueOf(bean.getPackListId()), false);
        if (!showDialog && bean.getIsAppointment() == 1 && bean.getAppointmentType() == 1) {
            SharePreUtil.putBoolean(this, String.valueOf(bean.getPackListId()), true);
            DialogManager.showAskDialog(this, "该项目需要提前预约才可使用", "是否立即预约？", "稍后预约",
                    "立即预约", new DialogInter.OnButtonClickListener() {

                        @Override
                        public void onOkClick(Dialog dialog, int whichButton) {
                            dialog.dismiss();
                            KoiOrderSetMealPlanActivity.newInstance(
                                    KoiOrderSetMealDoorServiceActivity.this, bean);
                        }

                        // The later button only closes the prompt. The flag is already set, so the
                        // prompt does not return, and tv_plan_status still reaches the plan
                        // screen.
                        @Override
                        public void onCancleClick() {

                        }
                    });
        }

        // The view is filled whether or not the prompt was shown; the dialog does not wait on the
        // view.
        getViewDelegate().setData(bean);

    }

    @Override
    public void onMessageEvent(MessageWrap msg) {
        super.onMessageEvent(msg);
        int tag = msg.getTag();
        switch (tag) {
            // Only the plan-success tag is acted on; other tags are left to the base class call
            // above.
            case EventConstants.MSG_TYPE_KOI_SET_MEAL_PLAN_SUCCESS:
                finish();
                break;
        }
    }

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }
}
