/*
 * Shows a paged, pull-to-refresh list of activation orders for one business id and lets the user
 * change an order's activation state. The static launcher passes the id as an extra, and
 * initBasics reads it and loads page one. Refresh, load-more, a successful state change and a
 * subscribed message event all lead to getActivationDtoList. The shared pageIndex field decides
 * whether a response replaces or appends the list, so each caller sets it before requesting, and a
 * failed load-more rolls it back.
 */
package com.fennotor.ui.activity.order;

import android.content.Context;
import android.content.Intent;

import com.fennotor.adapter.order.ActivateOrderListAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.order.ActivateOrderListBean;
import com.fennotor.bean.order.VerficationListBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.ActivateOrderDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 激活中心
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = ActivateOrderDelegate.class)
public class ActivateOrderActivity extends BaseActivity<ActivateOrderDelegate> implements OnRefreshLoadMoreListener {

    // Read from the "intent_01" extra; it is -1 when the activity was started without it, and that
    // value is sent to the server unchanged.
    private long businessId;
    // One-based page sent with every list request; 1 means the response replaces the list, and any
    // higher value means it is appended.
    private int pageIndex =1;
    public static void newInstance(Context context,long  businessId) {
        Intent intent = new Intent(context, ActivateOrderActivity.class);
        // This key must match the one read in initBasics, or the id falls back to -1.
        intent.putExtra("intent_01",businessId);
        context.startActivity(intent);
    }

    public ActivateOrderActivity() {

    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // The first page is requested as soon as the id is known.
        businessId = getIntent().getLongExtra("intent_01",-1);
        getActivationDtoList();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        // The adapter callback carries an order and the activation state to request; only the
        // business, order and project ids are copied into the request bean.
        getViewDelegate().getAdapter().setListener(new ActivateOrderListAdapter.onClickListener() {
            @Override
            public void onClickApply(ActivateOrderListBean order, int orderType) {
                VerficationListBean apply = new VerficationListBean();
                apply.setBusinessId(order.getBusinessId());
                apply.setOrderId(order.getOrderId());
                apply.setProjectId(order.getProjectId());
                updateActivationState(apply,orderType);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so the response handlers see the page being fetched;
        // onError decrements it again if the load fails.
        pageIndex ++;
        getActivationDtoList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        getActivationDtoList();
    }

    /**
     * 获取列表
     */
    public void getActivationDtoList() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex",pageIndex);
        params.addParams("pageSize",RelyConfig.PAGESIZE);
        params.addParams("businessId",businessId);
        getRequest().getActivationDtoList(this, params, new ResponseCallback<PageInfo<ActivateOrderListBean>>() {
            @Override
            public void onStart(Request<PageInfo<ActivateOrderListBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<ActivateOrderListBean> data) {
                if (data != null){
                    // Because && binds tighter than ||, this is true only on the first page when
                    // the list is null or empty; for example, pageIndex 1 with size 0 shows the
                    // empty view, while a later page with an empty list falls through to addData.
                    if (pageIndex ==1 && data.getList() ==null || pageIndex ==1 && data.getList().size() ==0){
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    }else if (pageIndex ==1){
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(data.getList());
                        // When the returned page number has reached the page count, as on page 3
                        // of 3, load-more is disabled; otherwise it is re-enabled, which matters
                        // when a refresh follows an earlier end of data.
                        if (data.getPageNum() >= data.getPages()){
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        }else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    }else {
                        getViewDelegate().addData(data.getList());
                        if (data.getPageNum() >= data.getPages()){
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        }else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                }else {
                    // A null body counts as a failure for whichever gesture started the request,
                    // without changing the shown list.
                    if (pageIndex ==1){
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    }else {
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }

            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                if (pageIndex == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                    getViewDelegate().statusEmptyContentView(false);
                } else {
                    // Undoes the increment from onLoadMore so the next pull asks for the same page
                    // again.
                    pageIndex--;
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });

    }

    /**
     * 修改激活状态
     */
    private void updateActivationState(VerficationListBean apply, int activationState) {
        RequestParams params = new RequestParams();
        params.addParams("businessId",apply.getBusinessId());
        params.addParams("orderId",apply.getOrderId());
        params.addParams("projectId",apply.getProjectId());
        params.addParams("activationState",activationState);
        URLRequest.getUrlRequest().updateActivationState(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String data) {
                // The response is read as a number: 0 shows a failure toast, 1 shows success and
                // reloads from the first page, and any other value shows nothing; text that is not
                // an integer makes Integer.valueOf throw.
                if (Integer.valueOf(data) == 0){
                    toast("操作失败");
                }else if (Integer.valueOf(data) == 1){
                    toast("操作成功");
                    pageIndex = 1;
                    getActivationDtoList();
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


    @Override
    public void onMessageEvent(MessageWrap event) {
        super.onMessageEvent(event);
        switch (event.getTag()){
            // Events with this tag reload the list from the first page.
            case EventConstants.MSG_TYPE_UPDATE_ACTIVATE_ORDER_LIST:
                pageIndex = 1;
                getActivationDtoList();
                break;
        }
    }

    @Override
    public boolean isMessageSubscribe() {
        // Returning true opts this activity into message events, which is what lets onMessageEvent
        // receive the list-update tag.
        return true;
    }
}
