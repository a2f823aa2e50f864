/*
 * Shows the paged list of users behind one share link, identified by a share link id and a total
 * id given at launch, with pull-to-refresh and load-more. initBasics reads both ids and fetches
 * the first page. onRefresh and onLoadMore change the shared ListBinder page index before calling
 * the same fetch. The success handler checks that index to choose between an empty state,
 * replacing the list, or appending rows, and sets "no more data" from pageNum against pages. When
 * a later page fails, the index is stepped back so the next load-more repeats it.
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
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.daily.DailyShareDetailsListBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.YesterdayDealDetailsDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@ViewBinderRouter(dataBinder = {},
                    viewDelegate = YesterdayDealDetailsDelegate.class)
public class YesterdayReportDetailsActivity extends BaseActivity<YesterdayDealDetailsDelegate> implements OnRefreshLoadMoreListener {
    // Both ids travel as long extras under "intent_01" and "intent_02".
    public static void newInstance(Context context, long shareLinkId, long totalId) {
        Intent intent = new Intent(context, YesterdayReportDetailsActivity.class);
        intent.putExtra("intent_01", shareLinkId);
        intent.putExtra("intent_02", totalId);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The activity handles both pull-to-refresh and load-more from the delegate's refresh
        // layout.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
    }

    // The page index is shared between request building and every callback; callbacks read it
    // after the response arrives.
    private ListBinder listBinder = new ListBinder();
    private long shareLinkId, totalId;
    @Override
    protected void initBasics() {
        super.initBasics();
        // If an extra is missing, the id defaults to -1, and that value is still sent to the
        // server.
        shareLinkId = getIntent().getLongExtra("intent_01", -1);
        totalId = getIntent().getLongExtra("intent_02", -1);
        // The first page is requested as soon as the ids are read, so the ids must be set before
        // this call.
        getShareLinkUserDtoList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is advanced before the request. The failure branches undo this, so a failed
        // page is not skipped.
        listBinder.addIndex();
        getShareLinkUserDtoList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // After the reset, a success at index 1 replaces the list instead of appending to it.
        listBinder.resetIndex();
        getShareLinkUserDtoList();
    }


    /**
     * 获取分享链接用户列表
     *
     */
    public void getShareLinkUserDtoList() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", listBinder.getPageIndex());
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        // Both ids are sent on every page request, so each page of a refresh or load-more stays
        // scoped to the same link.
        params.addParams("shareLinkId", shareLinkId);
        params.addParams("totalId", totalId);

        getRequest().getShareLinkUserDtoList(this, params, new ResponseCallback<PageInfo<DailyShareDetailsListBean>>() {
            @Override
            public void onStart(Request<PageInfo<DailyShareDetailsListBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<DailyShareDetailsListBean> pageBean) {
                if (pageBean != null) {
                    // Short-circuiting avoids calling size() on a null list for page 1. Because
                    // both clauses require index 1, an empty later page goes to the append branch
                    // instead.
                    if ((listBinder.getPageIndex() == 1 && pageBean.getList() == null) || (listBinder.getPageIndex() == 1 && pageBean.getList().size() == 0)) {
                        // This shows the empty state and also ends the refresh, so the spinner
                        // does not keep running on an empty result.
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(pageBean.getList());
                        // For example, pageNum 1 with pages 1 marks the end immediately. pageNum 1
                        // with pages 4 calls resetNoMoreData, so load-more works again after an
                        // earlier end.
                        if (pageBean.getPageNum() >= pageBean.getPages()) {
                            //数据加载完成
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            //还有更多数据
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        // The refresh is ended after the load-more footer state is settled.
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        //列表增加了条目
                        getViewDelegate().addData(pageBean.getList());
                        // The same end-of-data rule as for the first page, applied after the new
                        // rows are appended.
                        if (pageBean.getPageNum() >= pageBean.getPages()) {
                            //数据加载完成
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            //还有更多数据
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                }else {
                    // A null body is handled as a failure, but on page 1 the empty state is left
                    // alone and the existing rows stay visible.
                    if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        // The index goes back one so the next load-more asks for this page again.
                        // For example, index 2 returns to 1, and addIndex moves it back to 2.
                        listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // On page 1 a request error clears to the empty state, unlike a null body, which
                // keeps the current rows.
                if (listBinder.getPageIndex() == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                    //获取列表失败
                    getViewDelegate().statusEmptyContentView(false);
                } else {
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                    // Step the index back one page so the next load-more asks for the failed page again.
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                }
                // The progress indicator is hidden here and again in onFinish, so either path
                // dismisses it.
                hiddProcess();
                toast(e.getMessage());
            }


            @Override
            public void onFinish() {
                super.onFinish();
                // This is the only place the success paths hide the progress indicator.
                hiddProcess();
            }
        });
    }

}
