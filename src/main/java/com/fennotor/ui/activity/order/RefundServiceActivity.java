/*
 * Paged list of refund and after-sales orders driven by a pull-to-refresh layout. Page 1 loads at
 * start; refresh resets pageIndex to 1 and load-more increments it, and both then call
 * getOrderList. The response callback reads pageIndex at response time to decide whether to
 * replace or append rows and which refresh or load-more indicator to close. pageIndex is the state
 * shared between the listener methods and the callback, and an error on a later page rolls it back
 * by one.
 */
package com.fennotor.ui.activity.order;

import android.content.Context;
import android.content.Intent;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.order.OrderListBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.RefundServiceDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 退款售后
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = RefundServiceDelegate.class)
public class RefundServiceActivity extends BaseActivity<RefundServiceDelegate> implements OnRefreshLoadMoreListener {

    // 1-based page number; 1 means a refresh, so rows are replaced rather than appended.
    private int pageIndex = 1;
    // Page size sent with every request.
    private int pageSize = RelyConfig.PAGESIZE;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, RefundServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        getOrderList();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request is sent; onError subtracts it again if the request fails.
        pageIndex++;
        getOrderList();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        getOrderList();
    }

    /**
     * 订单列表
     */
    public void getOrderList() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", pageSize);
        // Every request sends isRefound as 1 along with the page values.
        params.addParams("isRefound", 1);
        getRequest().getOrderList(this, params, new ResponseCallback<PageInfo<OrderListBean>>() {
            @Override
            public void onStart(Request<PageInfo<OrderListBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<OrderListBean> orderListBeanPageInfo) {
                if (orderListBeanPageInfo != null) {
                    // Only page 1 with a null or empty list shows the empty view; when the list is
                    // null the first test is already true, so size() is never called on null.
                    if ((pageIndex == 1 && orderListBeanPageInfo.getList() == null) || (pageIndex == 1 && orderListBeanPageInfo.getList().size() == 0)) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        if (pageIndex == 1) {//刷新
                            getViewDelegate().statusEmptyContentView(true);
                            getViewDelegate().replaceData(orderListBeanPageInfo.getList());
                            // Example: pageNum 3 with pages 3 marks no more data; pageNum 2 with
                            // pages 3 re-enables load-more.
                            if (orderListBeanPageInfo.getPageNum() >= orderListBeanPageInfo.getPages()) {//判断是否上拉加载已经结束
                                getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                            } else {
                                getViewDelegate().getmRefresh().resetNoMoreData();
                            }
                            getViewDelegate().getmRefresh().finishRefresh();
                        } else {
                            getViewDelegate().addData(orderListBeanPageInfo.getList());
                            if (orderListBeanPageInfo.getPageNum() >= orderListBeanPageInfo.getPages()) {
                                getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                            } else {
                                getViewDelegate().getmRefresh().resetNoMoreData();
                            }
                            getViewDelegate().getmRefresh().finishLoadMore();
                        }
                    }
                } else {
                    // A null body closes the active indicator as failed, the refresh one for page
                    // 1 and the load-more one otherwise.
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                // A failed first page also switches to the empty view; a failed later page keeps
                // the rows already shown.
                if (pageIndex == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                    getViewDelegate().statusEmptyContentView(false);
                } else {
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                    // Example: load-more moved pageIndex from 2 to 3, the request fails, and it
                    // returns to 2 so the next load-more asks for page 3 again.
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the progress shown in onStart after both success and error.
                hiddProcess();
            }
        });
    }

}
