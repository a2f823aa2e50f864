/*
 * Shows the points records as a paged list. pageIndex is the shared state: onRefresh resets it to
 * 1, onLoadMore increments it, and both then call queryIntegralList. On page 1 the callback
 * replaces the list data; on later pages it appends. When a later page fails, the callback rolls
 * pageIndex back by one. An optional long extra narrows the list by type.
 */
package com.fennotor.ui.activity.daren;

import android.content.Context;
import android.content.Intent;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.daren.DarenIntegralBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.IntegralDetailsDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 *  积分详情
 */
@ViewBinderRouter(
    dataBinder = {},
    viewDelegate = IntegralDetailsDelegate.class)
public class IntegralDetailsActivity extends BaseActivity<IntegralDetailsDelegate> implements OnRefreshLoadMoreListener {
    public static void newInstance(Context context){
        context.startActivity(new Intent(context, IntegralDetailsActivity.class));
    }

    // The id is stored under "intent_01", which initBasics reads. Passing -1 behaves the same as
    // the overload without an id.
    public static void newInstance(Context context, long flagJumpId){
        Intent intent = new Intent(context, IntegralDetailsActivity.class);
        intent.putExtra("intent_01", flagJumpId);
        context.startActivity(intent);
    }

    // Page number of the latest request, starting at 1.
    private int pageIndex = 1;

    private long flagJumpId;

    @Override
    protected void initBasics() {
        super.initBasics();
        // The value is -1 when the extra is absent, which means no type filter.
        flagJumpId = getIntent().getLongExtra("intent_01", -1);
        queryIntegralList();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request. The callback lowers it again if the page fails,
        // so a retry asks for the same page.
        pageIndex++;
        queryIntegralList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        queryIntegralList();
    }

    private void queryIntegralList(){
        RequestParams params = new RequestParams();
        params.addParams("pageIndex",pageIndex);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        if (flagJumpId != -1){
            // listByType is only sent when a real id was given.
            params.addParams("listByType", flagJumpId);
        }
        getRequest().queryIntegralList(this, params, new ResponseCallback<PageInfo<DarenIntegralBean>>() {
            @Override
            public void onStart(Request<PageInfo<DarenIntegralBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<DarenIntegralBean> response) {
                if (response != null) {
                    // An empty first page, whether the list is null or has size 0, shows the empty
                    // state. A later page skips this check and goes to the append branch.
                    if ((pageIndex == 1 && response.getList() == null) || (pageIndex == 1 && response.getList().size() == 0)) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        if (pageIndex == 1) {
                            getViewDelegate().statusEmptyContentView(true);
                            getViewDelegate().replaceData(response.getList());
                            // Example: pageNum 3 of pages 3 ends loading with no more data.
                            // pageNum 2 of pages 5 calls resetNoMoreData, which makes load more
                            // available again after an earlier final page.
                            if (response.getPageNum() >= response.getPages()) {
                                getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                            } else {
                                getViewDelegate().getmRefresh().resetNoMoreData();
                            }
                            getViewDelegate().getmRefresh().finishRefresh();
                        } else {
                            getViewDelegate().addData(response.getList());
                            if (response.getPageNum() >= response.getPages()) {
                                getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                            } else {
                                getViewDelegate().getmRefresh().resetNoMoreData();
                            }
                            getViewDelegate().getmRefresh().finishLoadMore();
                        }
                    }
                } else {
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        // Example: loading page 3 returns null, so pageIndex goes back to 2 and
                        // the next onLoadMore requests page 3 again.
                        pageIndex--;
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
                // Errors get the same rollback as a null response, after the toast is shown and
                // the spinner is hidden.
                if (pageIndex == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                } else {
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
}
