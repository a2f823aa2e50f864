/*
 * Shows a paged list of shelves with pull-to-refresh and load-more. bindEvenListener makes the
 * activity the refresh layout's listener, and initBasics loads the first page. listBinder holds
 * the page index, which onRefresh resets and onLoadMore advances before they call shelfList.
 * shelfList sends that index with the request, and its callbacks read the index again when the
 * response arrives to decide whether to replace the list, append to it, or show the empty state.
 * Callbacks also close the matching refresh or load-more gesture, passing false when the request
 * fails.
 */
package com.fennotor.ui.activity.zt;

import android.content.Context;
import android.content.Intent;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.main.MainShelfDetailsBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.ZTMoreListDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

@ViewBinderRouter(dataBinder = {}, viewDelegate = ZTMoreListDelegate.class)
public class ZTMoreListActivity extends BaseActivity<ZTMoreListDelegate> implements OnRefreshLoadMoreListener {

    // This page state is read when the request is built and read again inside the callbacks, so
    // both sides must see the same index for a response to land in the right branch.
    private ListBinder listBinder = new ListBinder();

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ZTMoreListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        shelfList();
        MobclickAgent.onEvent(this,"topic_list");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is advanced before the request, so the request asks for the next page and the
        // callbacks see a non-first page.
        listBinder.addIndex();
        shelfList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The callbacks treat index 1 as the first page, so after this reset the response replaces
        // the list instead of appending to it.
        listBinder.resetIndex();
        shelfList();

    }


    public void shelfList(){
        RequestParams params = new RequestParams();
        params.addParams("pageIndex",listBinder.getPageIndex());
        // Each request asks for RelyConfig.PAGESIZE items, starting at the page the binder
        // currently points to.
        params.addParams("pageSize",RelyConfig.PAGESIZE);
        getRequest().shelfList(this, params, new ResponseCallback<PageInfo<MainShelfDetailsBean>>() {
            @Override
            public void onStart(Request<PageInfo<MainShelfDetailsBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<MainShelfDetailsBean> pageInfo) {
                if(pageInfo != null) {
                    // Short-circuit evaluation keeps this line from failing on a null list. On
                    // page 1 with a null list the first test is true and size() is never called.
                    // On page 2 both tests stop at the page check, so getList() is not
                    // dereferenced here.
                    if((listBinder.getPageIndex() == 1 && pageInfo.getList() == null) || (listBinder.getPageIndex() == 1 && pageInfo.getList().size() == 0 )){
                        // An empty first page passes false to both status views and ends the
                        // refresh without touching the adapter, so the previous items stay in
                        // place.
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().statusLineView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    }else {
                        if (listBinder.getPageIndex() == 1) {
                            getViewDelegate().statusEmptyContentView(true);
                            getViewDelegate().statusLineView(false);
                            // The first page with items replaces all adapter data, which discards
                            // any pages appended before the refresh.
                            getViewDelegate().replaceData(pageInfo.getList());
                            getViewDelegate().getmRefresh().finishRefresh();
                        } else {
                            // A later page with no items marks the end of data and sets the line
                            // view to true. A page with items is appended, and either way
                            // finishLoadMore runs afterwards.
                            if(pageInfo.getList() == null || pageInfo.getList().size()== 0){
                                getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                                getViewDelegate().statusLineView(true);
                            }else {
                                getViewDelegate().addData(pageInfo.getList());
                                getViewDelegate().statusLineView(false);
                            }
                            getViewDelegate().getmRefresh().finishLoadMore();
                        }
                    }
                }else{
                    // A null body is treated as a failure of whichever gesture matches the current
                    // page, and the list is left as it is.
                    if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // On error the index is not moved back. A failed first page also passes false to
                // the empty-content view, while a failed later page only closes the load-more
                // gesture.
                if (listBinder.getPageIndex() == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                    getViewDelegate().statusEmptyContentView(false);
                } else {
                    getViewDelegate().getmRefresh().finishLoadMore(false);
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
