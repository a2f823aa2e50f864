/*
 * Loads one subject's goods list page by page into a pull-to-refresh list and keeps the refresh
 * layout's header and footer in step with each response. initBasic requests the first page.
 * Refresh and load-more gestures come back through onRefresh and onLoadMore, which change the page
 * index held in listBinder before calling querySubjectGoodsList. That method reads the index when
 * it builds the request and again when the response arrives. A main-refresh message scrolls the
 * view back to the top and starts an automatic refresh.
 */
package com.fennotor.ui.fragment.main.newhome1;

import androidx.core.widget.NestedScrollView;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.main.HomeGoodsBean;
import com.fennotor.bean.main.MainTabBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.view.MainNew1OtherFragmentDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@ViewBinderRouter(dataBinder = {}, viewDelegate = MainNew1OtherFragmentDelegate.class)
public class MainNew1OtherFrament extends LazyloadFragment<MainNew1OtherFragmentDelegate> implements OnRefreshListener, OnRefreshLoadMoreListener {

    private MainTabBean tabBean;
    private ListBinder listBinder = new ListBinder();

    // Only stores the tab. Any query made while tabBean is still null goes out without a
    // subjectId.
    public void newInstance(MainTabBean tabBean) {
        this.tabBean = tabBean;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getSmartRefreshLayout().setOnRefreshLoadMoreListener(this);

    }


    @Override
    protected void initBasic() {
        super.initBasic();
        querySubjectGoodsList();

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //修改页码
        listBinder.addIndex();
        // The index changes before the query because querySubjectGoodsList reads listBinder's page
        // index when it builds the parameters.
        querySubjectGoodsList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        listBinder.resetIndex();
        querySubjectGoodsList();
    }

    private void querySubjectGoodsList() {

        RequestParams params = new RequestParams();
        params.addParams("pageIndex", listBinder.getPageIndex());
        params.addParams("pageSize", listBinder.getPageSize());
        // homeId, orderBy and sortBy are the same on every request; only the paging values and the
        // optional subjectId vary.
        params.addParams("homeId",1);
        params.addParams("orderBy",1);
        params.addParams("sortBy",2);
        if (tabBean!=null){
            params.addParams("subjectId",tabBean.getSubjectId());
        }
        getRequest().querySubjectGoodsList(this, params, new ResponseCallback<PageInfo<HomeGoodsBean>>() {
            @Override
            public void onStart(Request<PageInfo<HomeGoodsBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<HomeGoodsBean> response) {
                if (response != null) {
                    // Because && binds tighter than ||, this reads as page one with a null or
                    // empty list. The null test runs first, so size() is never called on a null
                    // list.
                    if (listBinder.getPageIndex() == 1 && response.getList() == null ||
                            listBinder.getPageIndex() == 1 && response.getList().size() == 0) {
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().statusLineView(false);
                    } else if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().statusLineView(false);
                        getViewDelegate().replaceData(response.getList()); //刷新
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else {
                        // On later pages an empty result switches the footer to no-more-data and
                        // shows the line view. finishLoadMore still runs afterwards in both cases.
                        if (response.getList() == null || response.getList().size() == 0) {//加载更多
                            getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();

                            getViewDelegate().statusLineView(true);
                        } else {
                            getViewDelegate().addData(response.getList());

                            getViewDelegate().statusLineView(false);
                        }
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore();
                    }
                } else {
                    if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                    } else {
                        // Rolls back the page index so the failed page counts as not loaded; for
                        // example, a failed page 3 leaves the index at 2.
                        listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                    }
                }

            }

            @Override
            public void onError(ApiException e) {
                hiddProcess();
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

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }


    @Override
    public void onMessageEvent(MessageWrap wrap) {
        super.onMessageEvent(wrap);
        // Only a main-refresh tag acts, and only once the refresh layout exists. The scroll view
        // is flung at zero velocity and smoothly scrolled to the top, then autoRefresh starts a
        // refresh that arrives in onRefresh and resets the index.
        if (wrap.getTag()==EventConstants.MSG_TYPE_MAIN_REFRESH&&getViewDelegate().getSmartRefreshLayout()!=null){
            ((NestedScrollView)getViewDelegate().get(R.id.nestview)).fling(0);
            ((NestedScrollView)getViewDelegate().get(R.id.nestview)).smoothScrollTo(0,0);
            getViewDelegate().getSmartRefreshLayout().autoRefresh();
        }
    }
}
