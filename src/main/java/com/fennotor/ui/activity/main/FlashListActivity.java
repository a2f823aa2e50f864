/*
 * Shows flash-sale sessions as a row of type tabs, with a paged list of the chosen session's goods
 * below it. On start and on every pull-to-refresh, the session list is fetched, a session is
 * picked by its status, and the goods query runs with paging reset. Tapping a tab or loading more
 * runs the same goods query, which reads the shared tabBean and listBinder state. The chosen
 * session's status is copied onto the goods adapter, and the adapter's timers are cancelled when
 * the activity is destroyed.
 */
package com.fennotor.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.main.FlashListBean;
import com.fennotor.bean.main.FlashTabBean;
import com.fennotor.ui.view.FlashListDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Binds FlashListDelegate as this screen's view layer, reached through getViewDelegate() for the
 * tabs, list adapter and refresh layout.
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = FlashListDelegate.class)
public class FlashListActivity extends BaseActivity<FlashListDelegate> implements OnRefreshLoadMoreListener {


    // 页面相关
    private ListBinder listBinder = new ListBinder();
    // The selected session; its subjectId filters the goods query, and its status is passed to the
    // goods adapter.
    private FlashTabBean tabBean;
    // Assigned only after a non-empty session reply, so tab taps before that are ignored.
    private List<FlashTabBean> tabBeans;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, FlashListActivity.class));
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getSmartRefreshLayout().setOnRefreshLoadMoreListener(this);

        getViewDelegate().getFlashTypeAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes tabBeans, which relies on the type adapter holding
                // the same list that was passed to setTabData.
                if (tabBeans != null && tabBeans.size() > 0) {
                    tabBean = tabBeans.get(position);
                    // selectIndex marks the highlighted tab, and notifyDataSetChanged redraws
                    // every tab so the old highlight is cleared too.
                    getViewDelegate().getFlashTypeAdapter().selectIndex = position;
                    getViewDelegate().getFlashTypeAdapter().notifyDataSetChanged();

                    // The adapter's status is set before the query, so the new session's rows are
                    // bound with that session's status.
                    getViewDelegate().getFlashListAdapter().status = tabBean.getStatus();
                    listBinder.resetIndex();
                    querySecKillGoodsList();
                }
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        querySecKillSubjectList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page counter is advanced before the request, and the reply handlers roll it back if
        // the page fails or comes back null.
        listBinder.addIndex();
        querySecKillGoodsList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh reloads the sessions rather than only the goods. A pull therefore runs the
        // status-based choice again and may move the selection away from a tab the user picked.
        querySecKillSubjectList();
    }

    @Override
    protected void onDestroy() {
        // Stops the goods rows' countdowns so they do not keep running after the screen is gone.
        getViewDelegate().getFlashListAdapter().cancelAllTimers();
        super.onDestroy();
    }

    /**
     * 查询秒杀专场
     */
    private void querySecKillSubjectList() {
        RequestParams params = new RequestParams();
        getRequest().querySecKillSubjectList(this, params, new ResponseCallback<List<FlashTabBean>>() {
            @Override
            public void onStart(Request<List<FlashTabBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(List<FlashTabBean> flashTabBeans) {
                if (flashTabBeans != null) {
                    getViewDelegate().setTabData(flashTabBeans);
                    if (flashTabBeans.size() > 0) {
                        // 优先选中状态为0或1的首个专场，否则选中最后一个状态为2的专场
                        for (int i = 0; i < flashTabBeans.size(); i++) {
                            FlashTabBean tabBean = flashTabBeans.get(i);
                            // For statuses 2, 2, 1, 0 the loop holds index 1 after the two 2s,
                            // then stops at index 2 on the 1. For statuses 2, 2 it ends on index
                            // 1.
                            if (tabBean.getStatus() == 0) {
                                FlashListActivity.this.tabBean = tabBean;
                                getViewDelegate().getFlashTypeAdapter().selectIndex = i;
                                break;
                            } else if (tabBean.getStatus() == 1) {
                                FlashListActivity.this.tabBean = tabBean;
                                getViewDelegate().getFlashTypeAdapter().selectIndex = i;
                                break;
                            } else if (tabBean.getStatus() == 2) {
                                FlashListActivity.this.tabBean = tabBean;
                                getViewDelegate().getFlashTypeAdapter().selectIndex = i;
                            }
                        }
                        // Here tabBean is the field, because the loop's local variable of the same
                        // name is out of scope; it holds whichever session the loop picked.
                        getViewDelegate().getFlashListAdapter().status = tabBean.getStatus();
                        tabBeans = flashTabBeans;
                        // Paging is reset because a refresh can come after load-more has already
                        // reached later pages.
                        listBinder.resetIndex();
                        querySecKillGoodsList();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                // Pull-to-refresh runs this query, so a failure must close the refresh gesture as
                // failed. On success the goods query closes it instead.
                getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    /**
     * 查询秒杀专场商品列表
     */
    private void querySecKillGoodsList() {
        RequestParams params = new RequestParams();
        params.addParams("orderBy", 1);
        params.addParams("sortBy", 2);
        if (tabBean != null) {
            params.addParams("subjectId", tabBean.getSubjectId());
        }
        // Page index and size come from listBinder, which tab taps, session reloads and load-more
        // adjust before calling here.
        params.addParams("pageIndex", listBinder.getPageIndex());
        params.addParams("pageSize", listBinder.getPageSize());
        getRequest().querySecKillGoodsList(this, params, new ResponseCallback<PageInfo<FlashListBean>>() {
            @Override
            public void onStart(Request<PageInfo<FlashListBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<FlashListBean> flashListBeanPageInfo) {
                if (flashListBeanPageInfo != null) {
                    // Because && binds tighter than ||, both clauses require page 1, and on a
                    // later page with a null list size() is never reached.
                    if (listBinder.getPageIndex() == 1 && flashListBeanPageInfo.getList() == null
                            || (listBinder.getPageIndex() == 1 && flashListBeanPageInfo.getList().size() == 0)) {
                        // 第一页数据为空，显示空布局
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else if (listBinder.getPageIndex() == 1) {
                        // A non-empty first page hides the empty view and then replaces the rows,
                        // undoing an earlier empty state.
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(flashListBeanPageInfo.getList());
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else {
                        if (flashListBeanPageInfo.getList() == null || flashListBeanPageInfo.getList().size() == 0) {
                            // On a later page, a null or empty list ends paging, and the refresh
                            // layout stops offering load-more.
                            getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().addData(flashListBeanPageInfo.getList());
                        }
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore();
                    }
                } else {
                    // A null body closes refresh or load more as failed, depending on which page
                    // was requested; a failed load more steps the page back so the next one asks
                    // for the same page again.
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
                // Shows the server message and rolls back a failed later page. For example, a
                // failure on page 4 sets the index back to 3, so the next load-more requests page
                // 4 again.
                toast(e.getMessage());
                if (listBinder.getPageIndex() == 1) {
                    getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                } else {
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                    getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                }
                hiddProcess();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }
}
