/*
 * Lets the user pick, add, edit, set as default or delete saved ID card entries, and returns the
 * picked one to the caller. The caller opens it with startActivityForResult and request code 7001;
 * tapping a row sends that IdBean back under "intent_01" with result code 7002 and closes the
 * screen. Add, edit and default all go through addOrUpdateUserIDCard with a type code, delete goes
 * through deleteUserIDCard, and each reloads the list through getUserIDCard once the server
 * returns a non-null reply.
 */
package com.fennotor.ui.activity.koi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.koi.MyPersonIdAdapter;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.koi.KoiEnrollInfoBean;
import com.fennotor.ui.view.MyPersonIdListDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.lzy.okgo.request.base.Request;

import java.util.List;

/**
 * 我的身份证列表
 */
@ViewBinderRouter(dataBinder = {},viewDelegate = MyPersonIdListDelegate.class)
public class MyPersonIdListActivity extends BaseActivity<MyPersonIdListDelegate> implements View.OnClickListener {

    // Callers compare against these two codes in onActivityResult; the result code is custom, not
    // RESULT_OK.
    public static final int  MSG_SELECT_PERSON_ID_REQUEST_CODE = 7001;
    public static final int  MSG_SELECT_PERSON_ID_RESULT_CODE = 7002;

    public static void newInstance(Activity mContext){
        Intent intent = new Intent(mContext ,  MyPersonIdListActivity.class);
        mContext.startActivityForResult(intent , MSG_SELECT_PERSON_ID_REQUEST_CODE);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.tv_add);
        getViewDelegate().getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter data is cast to IdBean, so the adapter must only hold IdBean items.
                KoiEnrollInfoBean.IdBean bean = (KoiEnrollInfoBean.IdBean)adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("intent_01" , bean);
                MyPersonIdListActivity.this.setResult(MSG_SELECT_PERSON_ID_RESULT_CODE , intent);
                MyPersonIdListActivity.this.finish();
            }
        });
        getViewDelegate().getAdapter().setListener(new MyPersonIdAdapter.onMangerListener() {
            @Override
            public void onDefault(KoiEnrollInfoBean.IdBean idBean) {
                // The bean is sent as the adapter hands it over, including its current isDefault
                // value, with type 2.
                addOrUpdateUserIDCard(idBean , 2); // 2: 默认
            }

            @Override
            public void onEdit(final KoiEnrollInfoBean.IdBean idBean) {
                DialogManager.showKoiEnrollPersonIdTipDialog(MyPersonIdListActivity.this, idBean, new DialogInter.OnClickListeners3() {
                    @Override
                    public void onClick(String tipContent, String tipContent_02) {
                        // The bean is changed in place with the dialog's two values before the
                        // update request is sent.
                        idBean.setUserName(tipContent);
                        idBean.setIdCard(tipContent_02);
                        addOrUpdateUserIDCard(idBean , 1); // 1:编辑
                    }
                });
            }

            @Override
            public void onDel(final KoiEnrollInfoBean.IdBean idBean) {
                // Deletion only happens after the user confirms; the dialog is dismissed once the
                // request has been started.
                DialogManager.showAskDialog(MyPersonIdListActivity.this, "你确定删除该条数据吗？", "取消","确定" ,new DialogInter.OnClickListeners() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        deleteUserIDCard(idBean);
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        getUserIDCard();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_add:
                // A null bean opens the same dialog for a new entry; the new bean has no id and is
                // sent with type 0.
                DialogManager.showKoiEnrollPersonIdTipDialog(MyPersonIdListActivity.this, null, new DialogInter.OnClickListeners3() {
                    @Override
                    public void onClick(String tipContent, String tipContent_02) {
                        KoiEnrollInfoBean.IdBean bean = new KoiEnrollInfoBean.IdBean();
                        bean.setUserName(tipContent);
                        bean.setIdCard(tipContent_02);
                        addOrUpdateUserIDCard(bean , 0); // 0:新增
                    }
                });
                break;
        }
    }

    /**
     * 查询身份证
     */
    private void getUserIDCard(){
        RequestParams params = new RequestParams();
        getRequest().getUserIDCard(this, params, new ResponseCallback<List<KoiEnrollInfoBean.IdBean>>() {
            @Override
            public void onStart(Request<List<KoiEnrollInfoBean.IdBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(List<KoiEnrollInfoBean.IdBean> idBeans) {
                if(idBeans!=null){
                    // An empty list skips replaceData, so earlier rows stay in the adapter while
                    // the empty view is shown.
                    if(idBeans.size()>0) getViewDelegate().replaceData(idBeans);
                    getViewDelegate().statusEmptyContentView(idBeans.size()>0);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    /**
     * 新增或修改
     */
    private void addOrUpdateUserIDCard(KoiEnrollInfoBean.IdBean idBean , int type){
        RequestParams params = new RequestParams();
        switch (type){
            case 0: // 新增
                params.addParams("idCard" , idBean.getIdCard());
                params.addParams("isDefault" , idBean.getIsDefault());
                params.addParams("userName" , idBean.getUserName());
                break;
            case 1: // 编辑
                params.addParams("idCard" , idBean.getIdCard());
                params.addParams("isDefault" , idBean.getIsDefault());
                params.addParams("userCardId" , idBean.getId());
                params.addParams("userName" , idBean.getUserName());
                break;
            case 2: // 默认
                params.addParams("idCard" , idBean.getIdCard());
                params.addParams("isDefault" , idBean.getIsDefault());
                params.addParams("userCardId" , idBean.getId());
                params.addParams("userName" , idBean.getUserName());
                break;
        }
        getRequest().addOrUpdateUserIDCard(this, params, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> stringMessageResponseBody) {
                // The list is only reloaded when the server returns a body, so a null reply leaves
                // the old rows on screen.
                if(stringMessageResponseBody!=null){
                    toast(stringMessageResponseBody.getResult());
                    getUserIDCard();
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    /**
     * 删除
     */
    private void deleteUserIDCard(KoiEnrollInfoBean.IdBean idBean){
        RequestParams params = new RequestParams();
        params.addParams("userCardId" , idBean.getId());
        getRequest().deleteUserIDCard(this, params, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> stringMessageResponseBody) {
                if(stringMessageResponseBody!=null){
                    toast(stringMessageResponseBody.getResult());
                    getUserIDCard();
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

}
