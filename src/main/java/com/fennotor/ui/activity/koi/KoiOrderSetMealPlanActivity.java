/*
 * Books a pack item in three steps: load the stores that offer it, let the user pick a store and
 * then a session at that store, and submit both. The store list loads once in initBasics. A
 * session is chosen on SelectActivitySceneActivity and comes back through onActivityResult. After
 * a successful submission the screen posts the plan-success event, so the detail screens listening
 * for it close as well, and then finishes. The selected store, its dialog position and the chosen
 * session are shared across these steps. Session choice and submission are each refused until the
 * earlier pieces are set.
 */
package com.fennotor.ui.activity.koi;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.activity.ActivityEnrollSeasonBean;
import com.fennotor.bean.koi.KoiMapBean;
import com.fennotor.bean.koi.KoiOrderSetMealDetailsBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.activity.activity.SelectActivitySceneActivity;
import com.fennotor.ui.dialog.KoiSetMealSelectBusinessDialog;
import com.fennotor.ui.view.KoiOrderSetMealPlanDelegate;
import com.lzy.okgo.request.base.Request;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ViewBinderRouter(dataBinder = {}, viewDelegate = KoiOrderSetMealPlanDelegate.class)
public class KoiOrderSetMealPlanActivity extends BaseActivity<KoiOrderSetMealPlanDelegate> implements View.OnClickListener {
    private KoiOrderSetMealDetailsBean.OrderPackListDtosBean bean;
    // Holds the stores from the first request; null or empty means the store dialog is not
    // offered.
    private List<KoiMapBean.ActivityPackageBusinessListDtosBean> businessList;
    // The store currently chosen. Its id is sent with both the session query and the submission.
    private KoiMapBean.ActivityPackageBusinessListDtosBean businessListDtosBean;
    // The chosen session. It is reset to null whenever a different store is picked, so it always
    // matches businessListDtosBean.
    private ActivityEnrollSeasonBean seasonListBean;
    // Position of the chosen store in businessList; -1 means none yet. It is passed to the dialog
    // so the current choice can be shown.
    private int index = -1;

    public static void newInstance(Context mContext, KoiOrderSetMealDetailsBean.OrderPackListDtosBean bean) {
        Intent intent = new Intent(mContext, KoiOrderSetMealPlanActivity.class);
        intent.putExtra("intent_01", bean);
        mContext.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        bean = (KoiOrderSetMealDetailsBean.OrderPackListDtosBean) getIntent().getSerializableExtra("intent_01");
        // The store list is requested once; if it fails or returns null, a store tap only shows
        // the empty-data toast.
        queryActivityPackageItemAppointmentStore();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.rel_business, R.id.rel_plan, R.id.btn_submit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_business:
                //选择门店
                if (businessList != null && businessList.size() > 0) {
                    final KoiSetMealSelectBusinessDialog dialog = new KoiSetMealSelectBusinessDialog(this, businessList, index);
                    dialog.show();
                    dialog.setListener(new KoiSetMealSelectBusinessDialog.onItemClickListener() {

                        @Override
                        public void onClick(KoiMapBean.ActivityPackageBusinessListDtosBean businessListDtosBean, final int position) {
                            KoiOrderSetMealPlanActivity.this.businessListDtosBean = businessListDtosBean;
                            getViewDelegate().setBusinessTitle(KoiOrderSetMealPlanActivity.this.businessListDtosBean.getName());
                            // Compared with the previous position. For example, going from -1 to 0
                            // clears the session, and it stays clear because none was set; picking
                            // 0 again later keeps the chosen session.
                            if (position != index) {
                                // A session belongs to one store, so a new store needs a new session.
                                seasonListBean = null;
                                // The plan title is blanked together with the field, so the view
                                // never shows a session that no longer applies.
                                getViewDelegate().setPlanTitle("");
                            }
                            index = position;
                            dialog.dismiss();
                        }
                    });
                } else {
                    toast("暂无数据");
                }
                break;
            case R.id.rel_plan:
                //选择场次
                if (null == businessListDtosBean) {
                    toast("请先选择门店");
                    return;
                }
                queryActivityPackageItemAppointmentSession();
                break;
            case R.id.btn_submit:
                //立即预约
                if (null == businessListDtosBean) {
                    toast("请选择门店");
                    return;
                }
                if (null == seasonListBean) {
                    toast("请选择场次");
                    return;
                }
                activityPackageItemAppointmentSession();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and the presence of data are checked. Any returned intent carrying
        // the scene request code replaces the session.
        if (requestCode == SelectActivitySceneActivity.REQUEST_SELECT_SCENE_CODE && null != data) {
            seasonListBean = (ActivityEnrollSeasonBean) data.getSerializableExtra("intent_01");
            // The title joins three parts with single spaces in this order: the session date, the
            // start time and the end time.
            getViewDelegate().setPlanTitle(seasonListBean.getSeasonDate() + " " + seasonListBean.getTimeStart() + " " + seasonListBean.getTimeEnd());
        }
    }

    /**
     * 查询可选门店
     */
    private void queryActivityPackageItemAppointmentStore() {
        RequestParams params = new RequestParams();
        // The enrolmentPackageListId parameter carries the item's packAppointmentId, the same
        // value the session query and submission send.
        params.addParams("enrolmentPackageListId", bean.getPackAppointmentId());
        URLRequest.getUrlRequest().queryActivityPackageItemAppointmentStore(this, params, new ResponseCallback<List<KoiMapBean.ActivityPackageBusinessListDtosBean>>() {

            @Override
            public void onStart(Request<List<KoiMapBean.ActivityPackageBusinessListDtosBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(List<KoiMapBean.ActivityPackageBusinessListDtosBean> result) {
                if (null != result) {

                    // The list is kept as returned; an empty list is stored too and is rejected
                    // later by the size check on tap.
                    businessList = result;
                }
            }

            @Override
            public void onError(ApiException exception) {
                toast(exception.getMessage());
                hiddDelayProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddDelayProcess();
            }
        });
    }

    /**
     * 查询可选场次
     */
    private void queryActivityPackageItemAppointmentSession() {

        RequestParams params = new RequestParams();
        params.addParams("enrolmentPackageListId", bean.getPackAppointmentId());
        // Sessions are requested for the chosen store only; the caller has already ensured it is
        // not null.
        params.addParams("businessId", businessListDtosBean.getId());
        URLRequest.getUrlRequest().queryActivityPackageItemAppointmentSession(this, params, new ResponseCallback<List<ActivityEnrollSeasonBean>>() {

            @Override
            public void onStart(Request<List<ActivityEnrollSeasonBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(List<ActivityEnrollSeasonBean> result) {
                // The picker opens only when at least one session came back; an empty or null list
                // shows the no-data toast instead.
                if (null != result && result.size() > 0) {
                    Intent intent = new Intent(KoiOrderSetMealPlanActivity.this, SelectActivitySceneActivity.class);
                    // The list is cast to Serializable so it fits in the intent; the picker reads
                    // it under "intent_01".
                    intent.putExtra("intent_01", (Serializable) result);
                    KoiOrderSetMealPlanActivity.this.startActivityForResult(intent, SelectActivitySceneActivity.REQUEST_SELECT_SCENE_CODE);
                } else {
                    toast("暂无数据");
                }
            }

            @Override
            public void onError(ApiException exception) {
                toast(exception.getMessage());
                hiddDelayProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddDelayProcess();
            }
        });

    }

    /**
     * 提交预约
     */
    private void activityPackageItemAppointmentSession() {
        RequestParams params = new RequestParams();
        params.addParams("enrolmentPackageListId", bean.getPackAppointmentId());
        params.addParams("businessId", businessListDtosBean.getId());
        // The submission names item, store and session together. onClick's checks guarantee that
        // the store and session are both set.
        params.addParams("sessionId", seasonListBean.getId());
        URLRequest.getUrlRequest().activityPackageItemAppointmentSession(this, params, new ResponseCallback<String>() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String result) {
                // The event is posted before finishing, so subscribers such as
                // KoiOrderSetMealDoorServiceActivity and KoiOrderSetMealTextActivity close along
                // with this screen.
                MessageWrap wrap = new MessageWrap();
                wrap.setTag(EventConstants.MSG_TYPE_KOI_SET_MEAL_PLAN_SUCCESS);
                EventBus.getDefault().post(wrap);
                finish();
            }

            @Override
            public void onError(ApiException exception) {
                toast(exception.getMessage());
                // On failure the screen stays open with its selections intact, so the user can
                // submit again.
                hiddDelayProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddDelayProcess();
            }
        });
    }
}
