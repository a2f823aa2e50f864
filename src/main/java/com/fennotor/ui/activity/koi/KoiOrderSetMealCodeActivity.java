/*
 * Shows the code page for one order package passed in the Intent and loads the businesses for it
 * by its packListId. When the package must be booked in advance, a booking prompt appears the
 * first time the package is opened and leads to the plan screen. The screen closes itself when the
 * plan-success message event arrives.
 */
package com.fennotor.ui.activity.koi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.koi.KoiMapBean;
import com.fennotor.bean.koi.KoiOrderSetMealDetailsBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.view.KoiOrderSetMealCodeDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.SharePreUtil;
import com.lzy.okgo.request.base.Request;

@ViewBinderRouter(dataBinder = {}, viewDelegate = KoiOrderSetMealCodeDelegate.class)
public class KoiOrderSetMealCodeActivity extends BaseActivity<KoiOrderSetMealCodeDelegate> implements View.OnClickListener {

    private KoiOrderSetMealDetailsBean.OrderPackListDtosBean bean;

    // The bean goes in as a Serializable extra under intent_01 and must not be null, because
    // initBasics dereferences it right away.
    public static void newInstance(Context context, KoiOrderSetMealDetailsBean.OrderPackListDtosBean bean) {
        Intent intent = new Intent(context, KoiOrderSetMealCodeActivity.class);
        intent.putExtra("intent_01", bean);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.tv_plan_status);
        getViewDelegate().getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // The delegate gets the bean before the business request, which also reads packListId from
        // it.
        bean = (KoiOrderSetMealDetailsBean.OrderPackListDtosBean) getIntent().getSerializableExtra("intent_01");
        getViewDelegate().initData(bean);
        getActivityFishPackageBusinessList();
        // The preference key is the packListId as text. The flag is written before the dialog
        // shows, so the prompt appears once per package whichever button is pressed. It needs both
        // isAppointment and appointmentType to equal 1.
        if (!SharePreUtil.getBoolean(this, String.valueOf(bean.getPackListId()), false)) {
            //可预约且为提前预约时，每个套餐只提示一次
            if (bean.getIsAppointment() == 1) {
                if (bean.getAppointmentType() == 1) {
                    SharePreUtil.putBoolean(this, String.valueOf(bean.getPackListId()), true);
                    DialogManager.showAskDialog(this, "该项目需要提前预约才可使用", "是否立即预约？", "稍后预约", "立即预约", new DialogInter.OnButtonClickListener() {
                        @Override
                        public void onCancleClick() {
                        }

                        @Override
                        public void onOkClick(Dialog dialog, int id) {
                            // Dismisses the prompt, then opens the plan screen for the same
                            // package.
                            dialog.dismiss();
                            KoiOrderSetMealPlanActivity.newInstance(KoiOrderSetMealCodeActivity.this,bean);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_plan_status:
                // The plan button opens the same plan screen as the prompt, with no one-time
                // check.
                KoiOrderSetMealPlanActivity.newInstance(this, bean);
                break;
        }
    }

    //获取业务
    private void getActivityFishPackageBusinessList() {
        RequestParams params = new RequestParams();
        params.addParams("packListId", bean.getPackListId());
        // Progress shows on start and is hidden with a delay in onFinish. A null result leaves the
        // business list unchanged.
        URLRequest.getUrlRequest().getActivityFishPackageBusinessList(this, params, new ResponseCallback<KoiMapBean>() {
            @Override
            public void onStart(Request<KoiMapBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(KoiMapBean result) {
                if (result != null) {
                    getViewDelegate().updateBusinessList(result);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddDelayProcess();
            }
        });
    }

    @Override
    public void onMessageEvent(MessageWrap msg) {
        super.onMessageEvent(msg);
        // Only the plan-success tag closes this screen. Other messages get only the base handling.
        if (msg.getTag() == EventConstants.MSG_TYPE_KOI_SET_MEAL_PLAN_SUCCESS) {
            //收到该消息后关闭界面
            finish();
        }
    }

    @Override
    public boolean isMessageSubscribe() {
        // Opts the screen into message events, which onMessageEvent needs in order to see the
        // plan-success tag.
        return true;
    }
}
