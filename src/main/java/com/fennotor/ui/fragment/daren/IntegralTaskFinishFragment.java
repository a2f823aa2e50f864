/*
 * Shows a paged list of finished integral tasks, fetched with expertTaskState 2, and feeds each
 * page into the view delegate's list and refresh layout. initBasic registers this fragment as the
 * refresh and load-more listener and fetches page 1 at once. onRefresh resets pageIndex to 1 and
 * onLoadMore advances it before calling getExpertTaskList. The callback then reads pageIndex to
 * decide whether to show the empty state, replace the list, or append to it. When a load-more
 * response fails or comes back null, the counter is stepped back so the next attempt asks for the
 * same page.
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
import com.fennotor.ui.view.IntegralTaskFinishDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@ViewBinderRouter(dataBinder = {}, viewDelegate = IntegralTaskFinishDelegate.class)
public class IntegralTaskFinishFragment extends LazyloadFragment<IntegralTaskFinishDelegate> implements OnRefreshLoadMoreListener {
    // One-based number of the page most recently requested. The listener methods set it before
    // each request, and the callback reads it to choose between replace and append and lowers it
    // again when a later page fails.
    private int pageIndex = 1;

    public static IntegralTaskFinishFragment newInstance() {
        return new IntegralTaskFinishFragment();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // The listener is attached before the first fetch so that pull-to-refresh and
        // scroll-to-bottom gestures reach onRefresh and onLoadMore.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getExpertTaskList();
    }



    /**
     * 获取积分任务完成列表
     */
    public void getExpertTaskList() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        // State 2 selects finished tasks; the ongoing-list fragment sends 1 to the same request.
        params.addParams("expertTaskState", 2);
        getRequest().getExpertTaskList(this, params, new ResponseCallback<PageInfo<IntegralTaskListBean>>() {
            @Override
            public void onStart(Request<PageInfo<IntegralTaskListBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<IntegralTaskListBean> integralTaskListBeanPageInfo) {
                if (integralTaskListBeanPageInfo != null) {
                    // Because && binds tighter than ||, this is true only on page 1 when the list
                    // is null or has no items. A null or empty list on a later page falls through
                    // to the append branch.
                    if (pageIndex == 1 && integralTaskListBeanPageInfo.getList() == null || pageIndex == 1 && integralTaskListBeanPageInfo.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().setListData(integralTaskListBeanPageInfo.getList());
                        // The last page is reached when the current page number is at or past the
                        // page count; for example, pageNum 3 of 3 disables further load-more.
                        // Otherwise resetNoMoreData re-enables load-more, which matters when a
                        // refresh follows an earlier end of data.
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
                    // A null body is treated like a failure: on page 1 the refresh ends as
                    // unsuccessful, and on a later page the increment from onLoadMore is undone.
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
                // Every API error message is shown before the refresh layout is settled, in the
                // same way as for a null body.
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
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; the callback decrements it if this page fails.
        pageIndex++;
        getExpertTaskList();
    }

}
