/*
 * Shows a paged list of the current user's lucky red-packet records with pull-to-refresh and
 * load-more. The ListBinder page index is the shared state: refresh resets it, load-more advances
 * it, and every fetch sends its current value. The response handler reads the same index to decide
 * whether the page replaces the list or is appended. Each non-null response also updates the
 * header through setTopData and closes whichever refresh or load-more gesture is pending.
 */
package com.fennotor.ui.fragment.my;

import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.redLuck.MyRedLuckListBean;
import com.fennotor.ui.view.MyRedLuckListDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 我的幸运列表列表
 */
@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = MyRedLuckListDelegate.class
)
public class MyRedLuckListFragment extends LazyloadFragment<MyRedLuckListDelegate> implements OnRefreshLoadMoreListener {

    // Holds the page index and size sent with each request; it must be moved before each fetch
    // because the callbacks compare the index with 1 to tell a first page from an appended one.
    private ListBinder listBinder =  new ListBinder();

    public static MyRedLuckListFragment newInstance() {
        return new MyRedLuckListFragment();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Routes both pull-down and pull-up gestures of the delegate's refresh layout to onRefresh
        // and onLoadMore below.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        getLuckSpellMoneyList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advance the index before fetching so the request asks for the next page; onError steps
        // it back if that page fails.
        listBinder.addIndex();
        getLuckSpellMoneyList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reset to the first page so onSuccess replaces the list instead of appending to it.
        listBinder.resetIndex();
        getLuckSpellMoneyList();
    }

    private void getLuckSpellMoneyList(){
        RequestParams params = new RequestParams();
        params.addParams("pageIndex",listBinder.getPageIndex());
        params.addParams("pageSize",listBinder.getPageSize());
        params.addParams("uid", MainApplication.getUserId_2());
        getRequest().getLuckSpellMoneyList(this, params, new ResponseCallback<PageInfo<MyRedLuckListBean>>() {

            @Override
            public void onStart(Request<PageInfo<MyRedLuckListBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<MyRedLuckListBean> pageBeans) {
                if(pageBeans != null){
                    getViewDelegate().setTopData(pageBeans);
                    // && binds tighter than ||, so this reads as first page with a null list, or
                    // first page with an empty list; on later pages the second test stops at the
                    // index check, so size() is not reached there.
                    if(listBinder.getPageIndex() == 1 && pageBeans.getList() == null || listBinder.getPageIndex() == 1 && pageBeans.getList().size() == 0){
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    }else if (listBinder.getPageIndex() == 1){
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(pageBeans.getList());
                        // Example: pageNum 3 of pages 3 gives 3 >= 3, so load-more is switched
                        // off; pageNum 2 of 3 re-enables it in case an earlier response had
                        // disabled it.
                        if (pageBeans.getPageNum() >= pageBeans.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    }else {
                        getViewDelegate().addData(pageBeans.getList());
                        if (pageBeans.getPageNum() >= pageBeans.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                }else {
                    // A null body still ends the pending gesture, marked as failed, choosing
                    // refresh or load-more by the page index.
                    if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
                if (listBinder.getPageIndex() == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                } else {
                    // Roll back the index that onLoadMore advanced so the next pull retries the
                    // same page; a failed load of page 3 returns the index to 2.
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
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


}
