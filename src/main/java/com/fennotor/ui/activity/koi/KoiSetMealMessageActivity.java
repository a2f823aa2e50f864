/*
 * Shows the details of one set-meal item passed in through the intent and routes the user to
 * KoiOrderSetMealPlanActivity to book it. On the first open of an item with isAppointment == 1 and
 * appointmentType == 1, it asks once whether to book now, and remembers in shared preferences,
 * keyed by packListId, that the prompt was shown. Booking can start from that dialog or from a tap
 * on tv_plan_status, and both pass the same bean. The screen listens for message events and closes
 * itself when a plan-success event arrives.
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
import com.fennotor.ui.view.KoiSetMealMessageDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.SharePreUtil;

@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = KoiSetMealMessageDelegate.class
)
public class KoiSetMealMessageActivity extends BaseActivity<KoiSetMealMessageDelegate>implements
        View.OnClickListener{
    private KoiOrderSetMealDetailsBean.OrderPackListDtosBean bean;

    // The bean goes in under "intent_01", the key initBasics reads back with getSerializableExtra,
    // so callers should open this screen only through this method.
    public static void newInstance(Context context, KoiOrderSetMealDetailsBean.OrderPackListDtosBean bean){
        Intent intent = new Intent(context, KoiSetMealMessageActivity.class);
        intent.putExtra("intent_01",bean);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
            getViewDelegate().setOnClickListener(this, R.id.tv_plan_status);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_plan_status:
                KoiOrderSetMealPlanActivity.newInstance(this, bean);
                break;

        }
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        bean = (KoiOrderSetMealDetailsBean.OrderPackListDtosBean) getIntent().getSerializableExtra("intent_01");
        // initBasics dereferences bean here, so the extra must be present. The flag is written
        // before the dialog is shown, so choosing "稍后预约" or dismissing the dialog still stops it
        // from appearing again for that packListId.
        if (!SharePreUtil.getBoolean(this,String.valueOf(bean.getPackListId()),false) && bean.getIsAppointment() == 1 && bean.getAppointmentType()==1){
            //提示是否预约
            SharePreUtil.putBoolean(this, String.valueOf(bean.getPackListId()),true);
            DialogManager.showAskDialog(this, "该项目需要提前预约才可使用", "是否立即预约？","稍后预约", "立即预约", new DialogInter.OnButtonClickListener() {
                @Override
                public void onOkClick(Dialog dialog, int tag) {
                    dialog.dismiss();
                    // The dialog is dismissed first, then the plan screen opens with the same bean
                    // that tv_plan_status uses.
                    KoiOrderSetMealPlanActivity.newInstance(KoiSetMealMessageActivity.this, bean);

                }
                @Override
                public void onCancleClick() {
                }
            });
        }
        // setData runs whether or not the prompt was shown, so the details render behind the
        // dialog.
        getViewDelegate().setData(bean);

    }

    @Override
    public void onMessageEvent(MessageWrap messageWrap) {
        super.onMessageEvent(messageWrap);
        // Other tags go only to the base handler; a plan-success event closes this screen.
        if(messageWrap.getTag() == EventConstants.MSG_TYPE_KOI_SET_MEAL_PLAN_SUCCESS) {
            finish();
        }
    }

    @Override
    public boolean isMessageSubscribe() {
        // Opts this activity in to the message subscription that onMessageEvent relies on.
        return true;
    }
}
