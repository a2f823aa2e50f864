/*
 * Shows a lazily loaded, paged list of activities for one home top tab, with its views held by
 * MainNewOtherFragmentDelegate. newInstance only stores the tab bean, whose code and id then
 * filter every request, so it has to be called before the first load. initBasic makes that first
 * load. Pull-to-refresh and load-more move the page index in ListBinder and call
 * getActivityNewList again, and its callback updates the empty view, the line view and the
 * adapter. A main-refresh message scrolls to the top and starts an automatic refresh, and
 * onDestroyView cancels the adapter's timers.
 */
package com.fennotor.ui.fragment.main.newhome;

import androidx.core.widget.NestedScrollView;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.main.MainGoodsPackBean;
import com.fennotor.bean.main.MainTabSerachBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.view.MainNewOtherFragmentDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@ViewBinderRouter(viewDelegate = MainNewOtherFragmentDelegate.class,dataBinder = {})
public class MainNewOtherFrament extends LazyloadFragment<MainNewOtherFragmentDelegate> implements OnRefreshListener,OnRefreshLoadMoreListener {

    // Tab whose code and id are added to each request; while null, the request carries only paging
    // parameters.
    private MainTabSerachBean.HomeTopDtosBean homeTopDtosBean;
    // Holds the page index and page size shared by all requests and rolled back on failed later
    // pages.
    private ListBinder listBinder=new ListBinder();
    // Despite the name this creates nothing; it just stores the tab bean on an existing instance.
    public void newInstance(MainTabSerachBean.HomeTopDtosBean homeTopDtosBean){
        this.homeTopDtosBean=homeTopDtosBean;
    }
    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // One listener handles both directions, so pull-down lands in onRefresh and pull-up in
        // onLoadMore.
        getViewDelegate().getSmartRefreshLayout().setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // The first fetch uses whatever page index ListBinder starts with; no reset happens here.
        getActivityNewList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is advanced before the request, so onSuccess and onError judge the page being
        // fetched.
        listBinder.addIndex();
        getActivityNewList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the index sends the refresh down the page-1 branches of the callback.
        listBinder.resetIndex();
        getActivityNewList();
    }

    /**
     * 获取活动列表
     */
    private void getActivityNewList() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex",listBinder.getPageIndex());
        params.addParams("pageSize",listBinder.getPageSize());
        if(homeTopDtosBean!=null){
            params.addParams("topTitleCode",homeTopDtosBean.getTopCode());
            params.addParams("topTitleId",homeTopDtosBean.getHomeTopId());
        }

        getRequest().getActivityNewList(this, params, new ResponseCallback<PageInfo<MainGoodsPackBean.ActivityListDtosBean>>() {
            @Override
            public void onStart(Request<PageInfo<MainGoodsPackBean.ActivityListDtosBean>, ? extends Request> request) {
                super.onStart(request);
                // The progress shown here is hidden in onFinish and also in onError.
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<MainGoodsPackBean.ActivityListDtosBean> pageInfo) {
                if (pageInfo != null) {
                    // Page 1 with a null or empty list shows the empty view and hides the line
                    // view; the null test comes first so size() is never called on null.
                    if ((listBinder.getPageIndex()==1&&pageInfo.getList() == null)||(listBinder.getPageIndex()==1&&pageInfo.getList().size() == 0) ){
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().statusLineView(false);
                    } else if ((listBinder.getPageIndex()==1)) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().statusLineView(false);
                        getViewDelegate().setView(homeTopDtosBean);
                        getViewDelegate().replaceData(pageInfo.getList());
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else {
                        // An empty later page marks the layout as having no more data and shows
                        // the line view, which is visible only in this branch.
                        if (pageInfo.getList() == null || pageInfo.getList().size() == 0) {
                            getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                            getViewDelegate().statusLineView(true);
                        } else {
                            getViewDelegate().addData(pageInfo.getList());
                            getViewDelegate().statusLineView(false);
                        }
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore();
                    }

                } else {
                    // A null page counts as failed: page 1 ends refresh unsuccessfully, later
                    // pages step the index back, e.g. 4 to 3, so the next load-more retries it.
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
                hiddProcess();
                if (listBinder.getPageIndex() == 1) {
                    getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                } else {
                    // Rolls back the index advanced in onLoadMore so the same page is asked for
                    // again.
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
    public void onDestroyView() {
        // Stops the flash-sale countdowns so they do not outlive the list's views.
        if (getViewDelegate().getMainListSingleAdapter() != null) {
            getViewDelegate().getMainListSingleAdapter().cancelAllTimers();
        }
        super.onDestroyView();
    }

    @Override
    public boolean isMessageSubscribe() {
        // Returning true subscribes this fragment so that onMessageEvent is called.
        return true;
    }

    @Override
    public void onMessageEvent(MessageWrap event) {
        super.onMessageEvent(event);
        // Scroll to top and refresh on tag 2001
        if(event.getTag()== EventConstants.MSG_TYPE_MAIN_REFRESH){
            // Skips the event when the delegate has no refresh layout, so the casts and
            // autoRefresh below are never reached.
            if(getViewDelegate().getSmartRefreshLayout()==null)return;
            ((NestedScrollView)getViewDelegate().get(R.id.nestview)).fling(0);
            ((NestedScrollView)getViewDelegate().get(R.id.nestview)).smoothScrollTo(0,0);
            // autoRefresh goes through the listener set in bindEvenListener to onRefresh, which
            // resets the index and reloads page 1.
            getViewDelegate().getSmartRefreshLayout().autoRefresh();
        }
    }
}
