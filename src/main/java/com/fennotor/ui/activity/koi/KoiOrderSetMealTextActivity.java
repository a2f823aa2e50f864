/*
 * Shows a text-type pack item passed in as a serialized extra and leads to
 * KoiOrderSetMealPlanActivity for booking. The user gets there from the plan-status view, or from
 * a prompt shown on the first open when the item requires booking. initBasics stores the item that
 * the click handler and the prompt callback read. The screen finishes when the plan-success event
 * from the plan screen arrives.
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
import com.fennotor.ui.view.KoiOrderSetMealTextDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.SharePreUtil;

@ViewBinderRouter(dataBinder = {}, viewDelegate = KoiOrderSetMealTextDelegate.class)
public class KoiOrderSetMealTextActivity extends BaseActivity<KoiOrderSetMealTextDelegate> implements View.OnClickListener {

    private KoiOrderSetMealDetailsBean.OrderPackListDtosBean bean;

    public static void newInstance(Context mContext, KoiOrderSetMealDetailsBean.OrderPackListDtosBean bean) {
        Intent intent = new Intent(mContext, KoiOrderSetMealTextActivity.class);
        // Uses "intent_01", the key initBasics reads back with getSerializableExtra.
        intent.putExtra("intent_01", bean);
        mContext.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        getViewDelegate().setOnClickListener(this, R.id.tv_plan_status);
        super.bindEvenListener();
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        bean = (KoiOrderSetMealDetailsBean.OrderPackListDtosBean) getIntent().getSerializableExtra("intent_01");

        // The shown flag lives in shared preferences under the packListId as a string, so it
        // persists across launches. It is set before the dialog appears, which limits the prompt
        // to one showing per item.
        boolean showDialog = SharePreUtil.getBoolean(this, String.valueOf(bean.getPackListId()), false);
        // The prompt needs both getIsAppointment and getAppointmentType to equal 1; for example,
        // an item with appointment type 2 never sees it.
        if (!showDialog && bean.getIsAppointment() == 1 && bean.getAppointmentType() == 1) {
            SharePreUtil.putBoolean(this, String.valueOf(bean.getPackListId()), true);
            DialogManager.showAskDialog(this, "该项目需要提前预约才可使用", "是否立即预约？", "稍后预约",
                    "立即预约", new DialogInter.OnButtonClickListener() {

                        @Override
                        public void onOkClick(Dialog dialog, int whichButton) {
                            dialog.dismiss();
                            KoiOrderSetMealPlanActivity.newInstance(
                                    KoiOrderSetMealTextActivity.this, bean);
                        }

                        // The later button leaves the screen as is; booking stays reachable
                        // through tv_plan_status.
                        @Override
                        public void onCancleClick() {

                        }
                    });
        }

        // The view is populated regardless of the prompt.
        getViewDelegate().initData(bean);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_plan_status) {
            KoiOrderSetMealPlanActivity.newInstance(this, bean);
        }
    }

    @Override
    public void onMessageEvent(MessageWrap msg) {
        super.onMessageEvent(msg);
        switch (msg.getTag()) {
            // The plan-success tag means a booking was submitted from the plan screen this
            // activity opened, so this screen closes too.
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
