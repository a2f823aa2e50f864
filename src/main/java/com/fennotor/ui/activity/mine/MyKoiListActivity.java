/*
 * Shows a paged, searchable list of KoiListBean items fetched by getActivityFishMineList, which
 * sends the current page, page size, search box text and a fixed listByType of 2. Pull-to-refresh,
 * the search button and the keyboard search action reset the shared ListBinder index before
 * fetching, while load-more advances it first. The response callback branches on that same index:
 * page one either replaces the list or shows the empty view and ends the refresh, and later pages
 * append and end the load-more. A null body or an error moves the index back one, so the next
 * load-more asks for the same page again.
 */
package com.fennotor.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.ui.view.MyKoiListDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@ViewBinderRouter(dataBinder = {}
        , viewDelegate = MyKoiListDelegate.class)
public class MyKoiListActivity
        extends BaseActivity<MyKoiListDelegate>
        implements View.OnClickListener
        , OnRefreshLoadMoreListener {

    // Paging state shared by every request trigger, and read again inside the response callback to
    // pick the first-page or later-page branch.
    private ListBinder listBinder = new ListBinder();

    // Starts this screen with no extras, and nothing is read from the Intent.
    public static void newInstance(Context context) {
        Intent intent = new Intent(context,MyKoiListActivity.class);
        context.startActivity(intent);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                this.finish();
                break;
            // Search button: resetting paging before the fetch makes the results for the new
            // search text replace the list rather than being appended as a later page.
            case R.id.tv_search:
                listBinder.resetIndex();
                getActivityFishMineList();
                break;
        }
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();

        // Sends pull-down and pull-up gestures to onRefresh and onLoadMore below.
        getViewDelegate().getSmartRefreshLayout()
                .setOnRefreshLoadMoreListener(this);

        getViewDelegate().setOnClickListener(this
                ,R.id.ll_left_btn
                ,R.id.tv_search );

        getViewDelegate().getEdit_search()
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only the keyboard's search action fetches and reports the event as
                        // handled; other actions return false so the editor's default handling
                        // still runs.
                        if(actionId== EditorInfo.IME_ACTION_SEARCH){

                            listBinder.resetIndex();
                            getActivityFishMineList();

                            return true;
                        }
                        return false;
                    }
                });
    }

    @Override
    protected void initBasics() {
        super.initBasics();

        // The first load is made with whatever index ListBinder starts with and the current search
        // text.
        getActivityFishMineList();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before requesting; the callback moves it back one if that page does
        // not arrive.
        listBinder.addIndex();
        getActivityFishMineList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        listBinder.resetIndex();
        getActivityFishMineList();
    }

    private void getActivityFishMineList(){
        RequestParams params = new RequestParams();
        params.addParams("pageIndex",listBinder.getPageIndex());
        params.addParams("pageSize",listBinder.getPageSize());
        // The search text is read when each request is built, so refresh and load-more keep the
        // current filter.
        params.addParams("searchText",getViewDelegate().getEdit_search().getText().toString());
        params.addParams("listByType",2);

        getRequest().getActivityFishMineList(this, params
                , new ResponseCallback<PageInfo<KoiListBean>>() {
                    @Override
                    public void onStart(Request<PageInfo<KoiListBean>, ? extends Request> request) {
                        super.onStart(request);
                        // Shows the progress indicator, which onFinish hides again.
                        showProcess();
                    }

                    @Override
                    public void onSuccess(PageInfo<KoiListBean> o) {

                        if( o != null){
                            // Page one with a null or empty list shows the empty view. The ||
                            // relies on short-circuiting: with index 1 and a null list the first
                            // test is true and size() is never called, and on later pages both
                            // tests stop at the index check, so a null list reaches the last
                            // branch.
                            if( (listBinder.getPageIndex() == 1 && o.getList() == null)
                                    || (listBinder.getPageIndex() == 1
                                    && o.getList().size() == 0) ){
                                getViewDelegate().statusEmptyContentView(false);
                                getViewDelegate().getSmartRefreshLayout().finishRefresh();
                            } else if(listBinder.getPageIndex() == 1 ){ //第一页
                                getViewDelegate().statusEmptyContentView(true);
                                getViewDelegate().replaceData(o.getList());
                                getViewDelegate().getSmartRefreshLayout().finishRefresh();
                            } else {
                                // On a later page, a null or empty list switches to no-more-data,
                                // and finishLoadMore runs afterwards in either case.
                                if( o.getList() == null || o.getList().size() == 0){
                                    getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                                } else {
                                    getViewDelegate().addData(o.getList());
                                }
                                getViewDelegate().getSmartRefreshLayout().finishLoadMore();
                            }
                        } else {
                            // A null body counts as a failure: page one ends the refresh as
                            // failed, and later pages undo the earlier addIndex, so a failed page
                            // 3 leaves the index at 2 and the next load-more requests 3 again.
                            if(listBinder.getPageIndex() == 1){
                                getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                            } else {
                                listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                                getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Shows the exception message, then ends the refresh or load-more as
                        // failed and rolls the index back the same way as a null body.
                        toast(e.getMessage());
                        if(listBinder.getPageIndex() == 1){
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
                        // Hides the progress indicator opened in onStart.
                        hiddProcess();
                    }
                });
    }
}
