/*
 * Shows a paged list of fans, fetching one page per request and reading the list filter from the
 * view delegate. The first load runs from initBasics, and pull-to-refresh and load-more from the
 * SmartRefresh listener. Each gesture changes the shared listBinder page index before calling
 * queryFansList. The callback then uses that same index to choose its path: index 1 replaces the
 * list or shows the empty state, and a higher index appends. On failure, the callback steps the
 * index back after a load-more.
 */
package com.fennotor.ui.activity.darennew;

import android.content.Context;
import android.content.Intent;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.daren.DarenFansBean;
import com.fennotor.bean.daren.PageDarenFansInfo;
import com.fennotor.ui.view.SilverJoinListDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * des: 列表
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = SilverJoinListDelegate.class)
public class SilverJoinListActivity extends BaseActivity<SilverJoinListDelegate> implements OnRefreshLoadMoreListener {

    // Which list to show, read from the launching intent; 1 selects the novice filter and any
    // other value selects the silver filter.
    private int type;

    private ListBinder listBinder = new ListBinder();

    public static void newInstance(Context context, int type) {
        Intent intent = new Intent(context, SilverJoinListActivity.class);
        // The key "intent_01" must match the key initBasics reads, or every launch falls back to
        // type 0.
        intent.putExtra("intent_01", type);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The activity is both listeners, so the refresh and load-more gestures both reach
        // queryFansList.
        getViewDelegate().getSmartRefreshLayout().setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // A missing extra gives 0, which takes the silver filter in queryFansList; the delegate
        // gets the type before the first query reads its filter values.
        type = getIntent().getIntExtra("intent_01", 0);
        getViewDelegate().setData(type);
        queryFansList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index moves forward before the request, so onSuccess sees a value above 1 and
        // appends.
        listBinder.addIndex();
        queryFansList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        listBinder.resetIndex();
        queryFansList();
    }

    private void queryFansList() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", listBinder.getPageIndex());
        params.addParams("pageSize", listBinder.getPageSize());
        // ironType is always sent as 1; only listByType changes with the screen type.
        params.addParams("ironType", 1);
        params.addParams("listByType", type == 1 ? getViewDelegate().getNoviceType() : getViewDelegate().getSilverType());
        getRequest().queryFansList(this, params, new ResponseCallback<PageDarenFansInfo<DarenFansBean>>() {
            @Override
            public void onStart(Request<PageDarenFansInfo<DarenFansBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageDarenFansInfo<DarenFansBean> body) {
                if (body != null) {
                    // && binds tighter than ||, so this reads (page 1 and null list) or (page 1
                    // and empty list); short-circuiting skips size() when the list is null.
                    if (listBinder.getPageIndex() == 1 && body.getList() == null || listBinder.getPageIndex() == 1 && body.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(body.getList());
                        // pageNum 3 of 3 pages locks the footer, while pageNum 2 of 3 clears any
                        // earlier no-more-data lock so load-more works again.
                        if (body.getPageNum() >= body.getPages()) {
                            getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getSmartRefreshLayout().resetNoMoreData();
                        }
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else {
                        getViewDelegate().addData(body.getList());
                        if (body.getPageNum() >= body.getPages()) {
                            getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getSmartRefreshLayout().resetNoMoreData();
                        }
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore();
                    }
                } else {
                    // A null body ends whichever gesture is running, refresh on page 1 or
                    // load-more after it, and marks it as failed; a failed load-more steps the
                    // index back so the next one asks for the same page again.
                    if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                    } else {
                        listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
                // Errors are handled like a null body: a failed refresh on page 1 just ends, and a
                // failed load-more steps the index back one page.
                if (listBinder.getPageIndex() == 1) {
                    getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                } else {
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                    getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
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
