/*
 * Lets the user pick a store and then a session for one package item, writes the picks into the
 * item bean it received, and returns that bean. initBasics reads the bean and loads the item's
 * stores. A store dialog sets businessListDtosBean, and the plan row fetches sessions for that
 * store and opens KoiEnrollPlanSceneActivity, whose result fills seasonListBean and the bean's
 * session fields. Submit needs both a store and a session, and picking a different store clears
 * the session. For an item that is already a plan, the store load restores both; with a single
 * store it is chosen automatically.
 */
package com.fennotor.ui.activity.koi;

import android.app.Activity;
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
import com.fennotor.bean.koi.KoiEnrollSetMealBean;
import com.fennotor.bean.koi.KoiMapBean;
import com.fennotor.ui.dialog.KoiEnrollPlanSelectBusinessDialog;
import com.fennotor.ui.view.KoiEnrollProjectPlanDelegate;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 锦鲤报名选择项目和培养计划
 */
@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = KoiEnrollProjectPlanDelegate.class
)
public class KoiEnrollProjectPlanActivity extends BaseActivity<KoiEnrollProjectPlanDelegate>
        implements View.OnClickListener {

    // Stores returned for the package list; it stays null until the first load succeeds, and the
    // store row checks for that.
    private List<KoiMapBean.ActivityPackageBusinessListDtosBean> businessList;
    // Currently chosen store; it gates the plan row and submit, and supplies businessId for the
    // session query.
    private KoiMapBean.ActivityPackageBusinessListDtosBean businessListDtosBean;
    // Item bean from the caller; the store and session picks are written into it, and it is the
    // bean returned on submit.
    private KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean
            .ActivityFishPackageBusinessListDtosBean dtosBean;
    private int index = 0;

    // Callers match this request code together with MSG_KOI_PLAN_RESULT_CODE to take the updated
    // item bean.
    public static final int MSG_KOI_PLAN_REQUEST_CODE = 7001;
    public static final int MSG_KOI_PLAN_RESULT_CODE = 7002;
    // Chosen session; null means none has been chosen, and it is reset when the store changes.
    private ActivityEnrollSeasonBean seasonListBean;

    public static void newInstance(Activity activity, KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean
            .ActivityFishPackageBusinessListDtosBean dtosBean) {
        Intent intent = new Intent(activity, KoiEnrollProjectPlanActivity.class);
        intent.putExtra("intent_01", dtosBean);
        activity.startActivityForResult(intent, MSG_KOI_PLAN_REQUEST_CODE);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this,
                R.id.rel_business,
                R.id.rel_plan,
                R.id.btn_submit
        );
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        dtosBean = (KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean
                .ActivityFishPackageBusinessListDtosBean) getIntent().getSerializableExtra("intent_01");
        // Without the item bean no stores are queried, so businessList stays null and the store
        // row only shows a toast.
        if (dtosBean == null) {
            return;
        }
        // 查询包含门店数据
        queryActivityPackageItemAppointmentStore();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_business:
                // 项目选择框
                if (businessList == null || businessList.size() <= 0) {
                    toast("暂无数据");
                    return;
                }
                // The callback's bean carries the picked position in selectIndex, which is used as
                // an index into businessList, and the name shown as the store title.
                KoiEnrollPlanSelectBusinessDialog businessDialog = new KoiEnrollPlanSelectBusinessDialog(this, dtosBean);
                businessDialog.show();
                businessDialog.setListener(new KoiEnrollPlanSelectBusinessDialog.onItemClickListener() {
                    @Override
                    public void onClick(KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean bean) {
                        KoiMapBean.ActivityPackageBusinessListDtosBean picked = businessList.get(bean.selectIndex);
                        // This compares references: picking a different store drops the chosen
                        // session and blanks the plan title, because sessions are fetched per
                        // store, while picking the same store again keeps them.
                        if (picked != businessListDtosBean) {
                            seasonListBean = null;
                            getViewDelegate().setPlanTitle("");
                        }
                        businessListDtosBean = picked;
                        getViewDelegate().setBusinessTitle(bean.planBussinessName);
                    }
                });
                break;
            case R.id.rel_plan:
                // 培养计划
                if (businessListDtosBean == null) {
                    toast("请先选择门店");
                    return;
                }
                // Sessions are fetched again on every tap, so they always match the current store.
                queryActivityPackageItemAppointmentSession();
                break;
            case R.id.btn_submit:
                if (businessListDtosBean == null) {
                    toast("请选择门店");
                    return;
                }
                if (seasonListBean == null) {
                    toast("请选择场次");
                    return;
                }
                Intent intent = new Intent();
                // The session id and time were already copied into dtosBean in onActivityResult,
                // so this one bean carries the picks back.
                intent.putExtra("intent_01", dtosBean);
                setResult(MSG_KOI_PLAN_RESULT_CODE, intent);
                finish();
                break;
        }
    }

    /**
     * 通过套餐组ID,获取包含门店列表
     */
    private void queryActivityPackageItemAppointmentStore() {
        RequestParams params = new RequestParams();
        // Stores are looked up by the item's package list id alone.
        params.addParams("packageListId", dtosBean.getPackListId());
        URLRequest.getUrlRequest().queryActivityPackageItemAppointmentStore(this, params, new ResponseCallback<List<KoiMapBean.ActivityPackageBusinessListDtosBean>>() {
            @Override
            public void onStart(Request<List<KoiMapBean.ActivityPackageBusinessListDtosBean>, ? extends Request> request) {
                super.onStart(request);
                // The progress indicator shown here is hidden in onFinish, and also in onError.
                showProcess();
            }

            @Override
            public void onSuccess(List<KoiMapBean.ActivityPackageBusinessListDtosBean> dataList) {
                // A null list leaves the previous state untouched. An empty list is stored, so the
                // store row later shows the no-data toast.
                if (dataList != null) {
                    businessList = dataList;
                    // 已有计划时沿用原有门店和场次，只有一家门店时默认选中
                    if (dtosBean.isPlan) {
                        // For an existing plan the store is the listed one of the saved name, and
                        // an empty session bean only marks the session as chosen so submit passes;
                        // the titles come from the plan fields already saved on dtosBean.
                        businessListDtosBean = new KoiMapBean.ActivityPackageBusinessListDtosBean();
                        // The loop replaces the blank fallback with the first listed store whose
                        // name equals the saved name; if none matches, the blank bean stays, so
                        // the store checks in onClick still pass.
                        for (KoiMapBean.ActivityPackageBusinessListDtosBean item : businessList) {
                            if (item.getName() != null && item.getName().equals(dtosBean.planBussinessName)) {
                                businessListDtosBean = item;
                                break;
                            }
                        }
                        getViewDelegate().setBusinessTitle(dtosBean.planBussinessName);
                        seasonListBean = new ActivityEnrollSeasonBean();
                        getViewDelegate().setPlanTitle(dtosBean.planTime);
                    } else {
                        // With exactly one store it is selected without the dialog, and its name,
                        // id and address are written into the item bean; with more than one, the
                        // user must choose.
                        if (businessList.size() == 1) {
                            businessListDtosBean = businessList.get(0);
                            getViewDelegate().setBusinessTitle(businessListDtosBean.getName());
                            dtosBean.planBussinessName = businessListDtosBean.getName();
                            dtosBean.setBusinessId(businessListDtosBean.getId());
                            dtosBean.planLocation = businessListDtosBean.getAddr();
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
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
     * 通过套餐组、项目、门店ID获取场次列表
     */
    private void queryActivityPackageItemAppointmentSession() {
        RequestParams params = new RequestParams();
        // The session query is narrowed by package, package list and the chosen store.
        params.addParams("packageId", dtosBean.packageId);
        params.addParams("packageListId", dtosBean.getPackListId());
        params.addParams("businessId", businessListDtosBean.getId());
        URLRequest.getUrlRequest().queryActivityPackageItemAppointmentSession(this, params, new ResponseCallback<List<ActivityEnrollSeasonBean>>() {
            @Override
            public void onStart(Request<List<ActivityEnrollSeasonBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(List<ActivityEnrollSeasonBean> dataList) {
                // A null or empty list shows a toast instead of opening the session screen.
                if (dataList != null && dataList.size() > 0) {
                    // The list is cast to ArrayList so it can go into the Intent as a Serializable
                    // extra.
                    KoiEnrollPlanSceneActivity.newInstance(KoiEnrollProjectPlanActivity.this, (ArrayList<ActivityEnrollSeasonBean>) dataList);
                } else {
                    toast("暂无数据");
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddDelayProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddDelayProcess();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择场次
        if (requestCode == KoiEnrollPlanSceneActivity.MSG_REQUEST_SELECT_SCENE_CODE
                && resultCode == KoiEnrollPlanSceneActivity.MSG_RESULT_SELECT_SCENE_CODE
                && data != null) {
            seasonListBean = (ActivityEnrollSeasonBean) data.getSerializableExtra("intent_01");
            if (seasonListBean != null) {
                dtosBean.setSessionId(seasonListBean.getId());
                // Example: a season date followed by start 09:00 and end 10:30 gives the date, two
                // spaces, then "09:00-10:30".
                dtosBean.planTime = seasonListBean.getSeasonDate() + "  " + seasonListBean.getTimeStart() + "-" + seasonListBean.getTimeEnd();
                getViewDelegate().setPlanTitle(dtosBean.planTime);
            }
        }
    }
}
