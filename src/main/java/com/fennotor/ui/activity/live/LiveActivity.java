/*
 * Screen for setting up a live room: it loads the room details, lets the user edit the room text,
 * submits it to create or update the room, and removes selected products from it. getLiveDetails
 * fills the delegate and caches the response for the agreement link. It runs on start, on
 * pull-to-refresh, after a product removal succeeds, and when a MSG_TYPE_UPDATE_LIVE_KOI_LIST
 * event arrives. The delegate holds the LiveSubmitBean that submit, add and delete read, and a
 * successful submit writes the returned liveId back into it.
 */
package com.fennotor.ui.activity.live;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.live.LiveDetailsBean;
import com.fennotor.bean.live.LiveStartBean;
import com.fennotor.bean.live.LiveSubmitBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.WebUrl;
import com.fennotor.ui.view.LiveDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@ViewBinderRouter(viewDelegate = LiveDelegate.class)
public class LiveActivity extends BaseActivity<LiveDelegate> implements OnRefreshListener, View.OnClickListener {

    /**
     * May be empty when no room id was passed; in that case the details request is sent without a
     * liveId parameter.
     */
    private String liveId;
    /**
     * Null until the first successful details load; until then, tapping the agreement link does
     * nothing.
     */
    private LiveDetailsBean liveDetailsBean;

    public static void getInstance(Context context, String liveId) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("intent_01", liveId);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getSmartRefreshLayout().setOnRefreshListener(this);
        getViewDelegate().setOnClickListener(this, R.id.tv_add, R.id.iv_live_agreement,
                R.id.tv_live_manger, R.id.tv_live_cancel, R.id.tv_live_delete
                , R.id.tv_agreemnet, R.id.btn_live);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        liveId = getIntent().getStringExtra("intent_01");
        getLiveDetails(true);

        // Passes each change of the info text to the delegate through setLiveInfo as the user
        // types.
        getViewDelegate().getEdt_info().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    getViewDelegate().setLiveInfo(s.toString());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_live://提交直播间
                // Only a non-null bean from getLiveSubmitBean is submitted; the add and delete
                // paths use getLiveSubmitBeanNoVerfication instead.
                if (getViewDelegate().getLiveSubmitBean() != null) {
                    addOrUpdateLive(getViewDelegate().getLiveSubmitBean());
                }
                break;
            case R.id.iv_live_agreement://是否同意协议
                getViewDelegate().toggleAgreement();
                break;

            case R.id.tv_add://添加产品
                LiveSelectKoiActivity.getInstance(this, getViewDelegate().getLiveSubmitBeanNoVerfication());
                break;
            case R.id.tv_agreemnet: //查看协议
                if (liveDetailsBean != null) {
                    WebUrl.switchToKoiShareWeb(this, liveDetailsBean.getLiveAgreementLinkAddress(), "行知宝直播协议");
                }
                break;
            case R.id.tv_live_cancel://取消
                // Cancel and the manage button both call toggleManageMode, so either one flips the
                // mode.
                getViewDelegate().toggleManageMode();
                break;
            case R.id.tv_live_delete://删除
                // Returns early with a toast when nothing is selected, so the confirm dialog opens
                // only with at least one product chosen.
                if (getViewDelegate().getLiveSubmitBeanNoVerfication().selectKoiData.size() == 0) {
                    toast("请选择产品");
                    return;
                }
                DialogManager.showAskDialog(this, "提示", "确认删除产品", "取消", "确认", new DialogInter.OnButtonClickListener() {
                    @Override
                    public void onOkClick(Dialog dialog, int which) {
                        dialog.dismiss();
                        // The removal request is sent only from OK; cancel leaves the selection as
                        // it is.
                        addOrUpdateTotal(getViewDelegate().getLiveSubmitBeanNoVerfication());
                    }

                    @Override
                    public void onCancleClick() {

                    }
                });
                break;
            case R.id.tv_live_manger://管理--完成
                getViewDelegate().toggleManageMode();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads with false, while the first load from initBasics passes true.
        getViewDelegate().setRefresh(true);
        getLiveDetails(false);
    }


    /**
     * 获取直播详情
     */
    private void getLiveDetails(boolean result) {
        // result is true only for the initial load from initBasics; refresh, removal success and
        // the update event all pass false.
        getViewDelegate().setRefresh(result);
        RequestParams requestParams = new RequestParams();
        if (!TextUtils.isEmpty(liveId)) {
            requestParams.addParams("liveId", liveId);
        }

        URLRequest.getUrlRequest().getLiveDetails(this, requestParams, new ResponseCallback<LiveDetailsBean>() {
            @Override
            public void onSuccess(LiveDetailsBean data) {
                // The cached details, the delegate's data and finishRefresh are all handled only
                // when the body is non-null.
                if (data != null) {
                    liveDetailsBean = data;
                    getViewDelegate().setData(data);
                    getViewDelegate().getSmartRefreshLayout().finishRefresh();
                }
            }

            @Override
            public void onError(ApiException e) {
                // The progress indicator shown in onStart is hidden both here and in onFinish, so
                // a failed load does not leave it on screen.
                hiddProcess();
            }

            @Override
            public void onStart(Request<LiveDetailsBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    /**
     * 创建或更新直播间
     */
    private void addOrUpdateLive(LiveSubmitBean liveSubmitBean) {
        RequestParams requestParams = new RequestParams();
        // The first submit may have no liveId. After a success, the liveId from the response is
        // stored in the bean, so later submits send it.
        if (!TextUtils.isEmpty(liveSubmitBean.liveId)) {
            requestParams.addParams("liveId", liveSubmitBean.liveId);
        }
        requestParams.addParams("roomTitle", liveSubmitBean.title);
        requestParams.addParams("roomNotification", liveSubmitBean.info);

        URLRequest.getUrlRequest().addOrUpdateLive(this, requestParams, new ResponseCallback<LiveStartBean>() {
            @Override
            public void onSuccess(LiveStartBean data) {
                if (data != null) {
                    liveSubmitBean.liveId = data.getLiveId();
                    // The start response is passed whole to the delegate's toWxMiniProgram.
                    getViewDelegate().toWxMiniProgram(data);
                }
            }

            @Override
            public void onError(ApiException e) {
                hiddProcess();
                // Unlike the details load, a failure here shows the exception message as a toast.
                toast(e.getMessage());
            }

            @Override
            public void onStart(Request<LiveStartBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }


    /**
     * 删除已选产品
     */
    private void addOrUpdateTotal(LiveSubmitBean liveSubmitBean) {
        RequestParams requestParams = new RequestParams();

        if (liveSubmitBean != null && !TextUtils.isEmpty(liveSubmitBean.liveId)) {
            requestParams.addParams("liveId", liveSubmitBean.liveId);
        }
        // Sends the fixed operationType 2 together with the ids from the bean's getTotalIdList.
        requestParams.addParams("operationType", 2);
        requestParams.addParams("totalIdList", liveSubmitBean.getTotalIdList());
        requestParams.toJson();

        URLRequest.getUrlRequest().addOrUpdateTotal(this, requestParams, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onSuccess(MessageResponseBody<String> data) {
                if (data != null) {
                    toast(data.getResultMessage());
                    // After a successful removal, the details are reloaded so the shown product
                    // list matches the server's.
                    getLiveDetails(false);
                }
            }

            @Override
            public void onError(ApiException e) {
                hiddProcess();
                toast(e.getMessage());
            }

            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }


    @Override
    public void onMessageEvent(MessageWrap message) {
        super.onMessageEvent(message);
        // 直播产品变动后刷新详情
        if (message.getTag() == EventConstants.MSG_TYPE_UPDATE_LIVE_KOI_LIST) {
            getLiveDetails(false);
        }
    }

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }
}
