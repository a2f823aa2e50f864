/*
 * Shows the war band bonus list with pull-to-refresh and load-more paging over the bonus query. A
 * shared ListBinder supplies both page index and page size; refresh resets it, load-more advances
 * it, and the callback reads it to choose between replacing the list, appending rows or showing
 * the empty state. Each non-null response is kept so the rule link can open its image in a web
 * view. A failed load-more rebuilds the index one page back.
 */
package com.fennotor.ui.activity.warband;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.warBand.PageWarBandProfitInfo;
import com.fennotor.bean.warBand.WarBandAccountBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.view.WarBandProfitDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 类描述：战队分红
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = WarBandProfitDelegate.class)
public class WarBandProfitActivity extends BaseActivity<WarBandProfitDelegate> implements View.OnClickListener, OnRefreshLoadMoreListener {

    // Holds page index and page size for the query; an index of 1 is what the callback treats as
    // the first page.
    private ListBinder listBinder = new ListBinder();
    // Replaced by each non-null response, so the rule link uses the URL from the latest page
    // loaded; while it is null the click does nothing.
    private PageWarBandProfitInfo pageWarBandProfitInfo;

    public static void getInstance(Context context) {
        context.startActivity(new Intent(context, WarBandProfitActivity.class));
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Only the rule view is registered, so onClick handles just that id.
        getViewDelegate().setOnClickListener(this, R.id.rel_rule);
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // Loads with the binder's initial index as soon as the screen is set up.
        queryExpertMyBonusList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_rule:
                if (pageWarBandProfitInfo != null) {
                    WebViewActivity.newInstance(this, RelyConfig.BASE_SHARE_HOST + "imgview?img=" + pageWarBandProfitInfo.getRuleUrl() + "&title=分红结算规则");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advancing before the query makes the callback append the response instead of replacing
        // the list.
        listBinder.addIndex();
        queryExpertMyBonusList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting first sends the response down the first-page path, which replaces the list.
        listBinder.resetIndex();
        queryExpertMyBonusList();
    }

    /**
     * 我的战队分红
     */
    private void queryExpertMyBonusList() {
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("pageIndex", listBinder.getPageIndex());
        // Unlike the details screen, the page size comes from the binder.
        requestParams.addParams("pageSize", listBinder.getPageSize());
        getRequest().queryExpertMyBonusList(this, requestParams, new ResponseCallback<PageWarBandProfitInfo<WarBandAccountBean>>() {
            @Override
            public void onStart(Request<PageWarBandProfitInfo<WarBandAccountBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageWarBandProfitInfo<WarBandAccountBean> bean) {
                if (bean != null) {
                    pageWarBandProfitInfo = bean;
                    // A first page with a null or empty list shows the empty state and ends only
                    // the refresh.
                    if (listBinder.getPageIndex() == 1 && bean.getList() == null || (listBinder.getPageIndex() == 1 && bean.getList().size() == 0)) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(bean.getList());
                        // pageNum at or above pages stops load-more: pageNum 2 with pages 2 shows
                        // no more data, while pageNum 1 with pages 2 keeps it open.
                        if (bean.getPageNum() >= bean.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        getViewDelegate().addData(bean.getList());
                        if (bean.getPageNum() >= bean.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    // A null bean fails the spinner but leaves the index and the stored page info
                    // unchanged.
                    if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Errors show the message, hide progress, end the spinner as a failure and step a
                // load-more index back; the stored page info stays as it was.
                toast(e.getMessage());
                hiddProcess();
                if (listBinder.getPageIndex() == 1) {
                    // A failed first page keeps whatever content view is showing rather than
                    // switching to the empty view.
                    getViewDelegate().getmRefresh().finishRefresh(false);
                } else {
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                    // After the reset, addIndex runs while the index stays below failedIndex - 1;
                    // with a failed index of 3 the loop stops as soon as the index reaches 2 or
                    // more.
                    int failedIndex = listBinder.getPageIndex();
                    listBinder.resetIndex();
                    while (listBinder.getPageIndex() < failedIndex - 1) {
                        listBinder.addIndex();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Progress is hidden here for every request, which is the only place a successful
                // response dismisses it.
                hiddProcess();
            }
        });
    }
}
