/*
 * Shows a paged list of ongoing integral tasks, fetched with expertTaskState 1, using the same
 * pageIndex-driven replace, append and empty-state flow as the finished-task list. initBasic
 * attaches the refresh and load-more listener and loads page 1. onRefresh and onLoadMore adjust
 * pageIndex before each fetch, and the callback reverts a failed load-more step. In addition, the
 * delegate's ongoing-list adapter keeps count-down timers, which are cancelled on refresh and when
 * the fragment is destroyed.
 */
package com.fennotor.ui.fragment.daren;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.daren.IntegralTaskListBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.IntegralTaskOngoingDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@ViewBinderRouter(dataBinder = {}, viewDelegate = IntegralTaskOngoingDelegate.class)
public class IntegralTaskOngoingFragment extends LazyloadFragment<IntegralTaskOngoingDelegate> implements OnRefreshLoadMoreListener {
    // One-based page number shared by the listener methods and the request callback; it is
    // decremented when a later page fails, so retries hit the same page.
    private int pageIndex = 1;

    public static IntegralTaskOngoingFragment newInstance() {
        return new IntegralTaskOngoingFragment();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // Must run before the first fetch so that later gestures trigger onRefresh and onLoadMore.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getExpertTaskList();
    }

    /**
     * 获取积分任务进行中列表
     */
    public void getExpertTaskList() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        // State 1 requests tasks still in progress.
        params.addParams("expertTaskState", 1);
        getRequest().getExpertTaskList(this, params, new ResponseCallback<PageInfo<IntegralTaskListBean>>() {
            @Override
            public void onStart(Request<PageInfo<IntegralTaskListBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<IntegralTaskListBean> integralTaskListBeanPageInfo) {
                if (integralTaskListBeanPageInfo != null) {
                    // True only for page 1 with a null or empty list, since && groups before ||.
                    // Empty later pages go to the append branch.
                    if (pageIndex == 1 && integralTaskListBeanPageInfo.getList() == null || pageIndex == 1 && integralTaskListBeanPageInfo.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().setListData(integralTaskListBeanPageInfo.getList());
                        // For example, pageNum 2 with pages 2 marks the end of data; pageNum 1
                        // with pages 2 resets the no-more flag so scrolling can load page 2.
                        if (integralTaskListBeanPageInfo.getPageNum() >= integralTaskListBeanPageInfo.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        getViewDelegate().updateListData(integralTaskListBeanPageInfo.getList());
                        if (integralTaskListBeanPageInfo.getPageNum() >= integralTaskListBeanPageInfo.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    // A null page counts as a failure. For pages after the first, undoing the
                    // onLoadMore increment keeps pageIndex pointing at the last page that actually
                    // loaded.
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        pageIndex--;
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Shows the error message, then settles the layout exactly like the null-body
                // case.
                toast(e.getMessage());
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
                // Hides the progress indicator shown in onStart.
                hiddProcess();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        getExpertTaskList();
        // Timers are cancelled after the new request is sent and only when the adapter and its
        // count-down map exist and the map is non-empty, so an unset adapter is never touched.
        if (getViewDelegate().getOngoingListAdapter() != null && getViewDelegate().getOngoingListAdapter().getCountDownMap() != null && getViewDelegate().getOngoingListAdapter().getCountDownMap().size() > 0) {
            getViewDelegate().getOngoingListAdapter().cancelAllTimers();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before fetching; the callback reverts it if this page fails.
        pageIndex++;
        getExpertTaskList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same guarded cancellation as in onRefresh, so the adapter's timers do not keep running
        // after the fragment is destroyed.
        if (getViewDelegate().getOngoingListAdapter() != null && getViewDelegate().getOngoingListAdapter().getCountDownMap() != null && getViewDelegate().getOngoingListAdapter().getCountDownMap().size() > 0) {
            getViewDelegate().getOngoingListAdapter().cancelAllTimers();
        }
    }
}
