/*
 * Shows a paged list of RedPacketListBean items fetched with getUserCouponList, which always sends
 * a couponStatus of 2 along with the current page and page size. Pull-to-refresh resets the shared
 * ListBinder index, and load-more advances it before each request. On page one the callback either
 * replaces the list or shows the empty view, and on later pages it appends. It compares the
 * server's pageNum with its page count to switch the footer between no-more-data and loadable. A
 * null page or list, or an error, ends the refresh or load-more as failed without touching the
 * list.
 */
package com.fennotor.ui.activity.mine;

import android.content.Context;
import android.content.Intent;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.packet.RedPacketListBean;
import com.fennotor.ui.view.MyRedPacketInvalidListDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@ViewBinderRouter(dataBinder = {}
        , viewDelegate = MyRedPacketInvalidListDelegate.class)
public class MyRedPacketInvalidListActivity
        extends BaseActivity<MyRedPacketInvalidListDelegate>
        implements OnRefreshLoadMoreListener {

    // Paging state shared by the request builder and by the callback's choice of branch.
    private ListBinder listBinder = new ListBinder();

    public static void newInstance(Context context) {
        Intent intent = new Intent(context,MyRedPacketInvalidListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();

        getViewDelegate().getSmartRefreshLayout()
                .setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initBasics() {
        super.initBasics();

        // Initial fetch on screen setup; only paging and the fixed status are sent, with no search
        // text.
        getUserCouponList();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page before the request, and the reply is appended rather than
        // replacing the list.
        listBinder.addIndex();

        getUserCouponList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        listBinder.resetIndex();

        getUserCouponList();
    }

    private void getUserCouponList(){
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("pageIndex",listBinder.getPageIndex());
        requestParams.addParams("pageSize",listBinder.getPageSize());
        requestParams.addParams("couponStatus",2);

        getRequest().getUserCouponList(this, requestParams
        , new ResponseCallback<PageInfo<RedPacketListBean>>() {
            @Override
            public void onStart(Request<PageInfo<RedPacketListBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<RedPacketListBean> redPacketListBeanPageInfo) {
                // A null page and a null list fall to the same else branch below, so size() is
                // only ever called on a non-null list.
                if( redPacketListBeanPageInfo != null && redPacketListBeanPageInfo.getList() != null ){
                    if( listBinder.getPageIndex() == 1
                            && redPacketListBeanPageInfo.getList().size() == 0 ){

                        // Empty first page: show the empty view and end the refresh.
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();

                    } else if( listBinder.getPageIndex() == 1){ // 刷新

                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(redPacketListBeanPageInfo.getList());

                        // Example: pageNum 3 of 3 pages turns further load-more off, while pageNum
                        // 1 of 3 calls resetNoMoreData, so a footer left in the no-more-data state
                        // by an earlier load can load again.
                        if( redPacketListBeanPageInfo.getPageNum() >= redPacketListBeanPageInfo.getPages() ){ // 没有更多了
                            getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getSmartRefreshLayout().resetNoMoreData();
                        }
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else {

                        // Later page: append, then apply the same pageNum-against-pages test
                        // before ending load-more.
                        getViewDelegate().addData(redPacketListBeanPageInfo.getList());
                        if( redPacketListBeanPageInfo.getPageNum() >= redPacketListBeanPageInfo.getPages() ){ // 没有更多了
                            getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getSmartRefreshLayout().resetNoMoreData();
                        }
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore();

                    }

                } else {
                    // A null reply ends the gesture as failed; the list and the page index are
                    // left as they are.
                    if( listBinder.getPageIndex() == 1){ // 刷新
                        getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                    } else { // 加载更多
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Shows the exception message, then fails the gesture the same way as a null
                // reply.
                toast(e.getMessage());

                if( listBinder.getPageIndex() == 1){ // 刷新
                    getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                } else { // 加载更多
                    getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the progress indicator shown in onStart.
                hiddProcess();
            }
        });

    }
}
