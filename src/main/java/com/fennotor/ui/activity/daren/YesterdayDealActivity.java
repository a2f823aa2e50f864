/*
 * Shows a paged list of share links created from a start time given at launch, with
 * pull-to-refresh and load-more. initBasics reads the time and fetches the first page. onRefresh
 * and onLoadMore move the shared ListBinder page index and then call the same fetch. The success
 * handler uses that index to choose between three outcomes: an empty state, replacing the list, or
 * appending to it. It also turns "no more data" on or off by comparing pageNum with pages. When a
 * later page fails, the index is stepped back so the next load-more retries that page.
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
import com.fennotor.bean.daily.DailyShareListBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.YesterdayDealDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@ViewBinderRouter(dataBinder = {},
                    viewDelegate = YesterdayDealDelegate.class)
public class YesterdayDealActivity extends BaseActivity<YesterdayDealDelegate> implements OnRefreshLoadMoreListener {
    // The time string is passed through to the server unchanged as createTimeStart; this class
    // does no parsing or formatting.
    public static void newInstance(Context context, String timeStr) {
        Intent intent = new Intent(context, YesterdayDealActivity.class);
        intent.putExtra("intent_01", timeStr);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The activity itself receives both refresh and load-more events from the delegate's
        // refresh layout.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
    }

    // The page index is shared by every request and callback here; callbacks read it after the
    // request returns to decide whether they handled a first page.
    private ListBinder listBinder = new ListBinder();
    private String timeStr;

    @Override
    protected void initBasics() {
        super.initBasics();
        // This is null when started without the extra, and a null is still added as
        // createTimeStart.
        timeStr = getIntent().getStringExtra("intent_01");
        getActivityFishPageInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is advanced before the fetch, so a failed load leaves it one page ahead until
        // the handlers step it back.
        listBinder.addIndex();
        getActivityFishPageInfo();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The success handler treats index 1 as a first page and replaces the whole list.
        listBinder.resetIndex();
        getActivityFishPageInfo();
    }


    /**
     * 获取分享链接列表
     *
     */
    public void getActivityFishPageInfo() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", listBinder.getPageIndex());
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        params.addParams("createTimeStart", timeStr);

        getRequest().getShareLinkDtoList(this, params, new ResponseCallback<PageInfo<DailyShareListBean>>() {
            @Override
            public void onStart(Request<PageInfo<DailyShareListBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<DailyShareListBean> pageBean) {
                if (pageBean != null) {
                    // Short-circuiting keeps this safe for page 1: a null list matches the first
                    // clause, so size() is called only on a non-null list. Both clauses need index
                    // 1, so an empty later page falls through to the append branch.
                    if ((listBinder.getPageIndex() == 1 && pageBean.getList() == null) || (listBinder.getPageIndex() == 1 && pageBean.getList().size() == 0)) {
                        // The empty-state view is set with false on both an empty first page and a
                        // failed first page.
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(pageBean.getList());
                        // For example, pageNum 3 with pages 3 stops further load-more. pageNum 2
                        // with pages 3 calls resetNoMoreData, which re-enables load-more after an
                        // earlier refresh hit the end.
                        if (pageBean.getPageNum() >= pageBean.getPages()) {
                            //数据加载完成
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            //还有更多数据
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        // The refresh is ended only after the no-more-data state is set, so the
                        // layout settles with the correct footer state.
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        //列表增加了条目
                        getViewDelegate().addData(pageBean.getList());
                        // The same end-of-data test as for the first page, applied after appending
                        // the new rows.
                        if (pageBean.getPageNum() >= pageBean.getPages()) {
                            //数据加载完成
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            //还有更多数据
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    // A null page body counts as a failure. Page 1 only ends the refresh, so the
                    // current list stays on screen.
                    if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        // The index goes back one so the next load-more asks for the same page
                        // again. For example, with index 3, a failure resets it to 2, and the next
                        // addIndex gives 3 again.
                        listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // The first-page failure also switches to the empty state, unlike the null-body
                // case, which keeps the existing list.
                if (listBinder.getPageIndex() == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                    //获取列表失败
                    getViewDelegate().statusEmptyContentView(false);
                } else {
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                }
                // The progress indicator is hidden here and again in onFinish, so it is dismissed
                // even if only one of them runs.
                hiddProcess();
                toast(e.getMessage());
            }


            @Override
            public void onFinish() {
                super.onFinish();
                // This hides the indicator for the success paths, since onSuccess never hides it
                // itself.
                hiddProcess();
            }
        });
    }

}
