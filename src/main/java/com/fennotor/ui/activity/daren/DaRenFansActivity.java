/*
 * Shows a paged, searchable list of fans under a header summary, filtered by two popup choices.
 * Every load goes through myFansHeadInfo first: the first display, refresh, search and load-more
 * alike. Only when that returns non-null data does myFansList request the list page. The page
 * index lives in listBinder and both callbacks read it. Page 1 replaces the rows, later pages
 * append, and a failure on a later page moves the index back one.
 */
package com.fennotor.ui.activity.daren;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.daren.DarenFansBean;
import com.fennotor.bean.daren.DarenFansHeadInfoBean;
import com.fennotor.bean.daren.PageDarenFansInfo;
import com.fennotor.ui.view.DaRenFansDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 *  达人粉丝
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = DaRenFansDelegate.class)
public class DaRenFansActivity extends BaseActivity<DaRenFansDelegate> implements OnRefreshLoadMoreListener, View.OnClickListener {

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, DaRenFansActivity.class);
        context.startActivity(intent);
    }

    // Holds page index and page size for list requests; the callbacks treat index 1 as a fresh
    // load.
    private ListBinder listBinder = new ListBinder();
    @Override
    protected void initBasics() {
        super.initBasics();
        // This is the only call that passes true, which reaches setTopData; refresh, search and
        // load-more all pass false.
        myFansHeadInfo(true);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.tv_search, R.id.rel_type_06, R.id.rel_type_07);
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        // Changing a popup filter calls autoRefresh. That makes the refresh layout call onRefresh,
        // so the list reloads from the first page using the new selections.
        getViewDelegate().setOnclickScreenListener(new DaRenFansDelegate.onclickScreenListener() {
            @Override
            public void onclick() {
                getViewDelegate().getmRefresh().autoRefresh();

            }
        });

        // The keyboard search goes through autoRefresh, so the refresh header is shown. Tapping
        // tv_search reloads directly without it.
        getViewDelegate().getEdit_search().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getViewDelegate().getmRefresh().autoRefresh();

                    return true;
                }
                return false;
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_team_report:
                DarenFansReportActivity.newInstance(this);
                break;
            case R.id.tv_search:
                // Resetting to the first page first makes the search result replace the list
                // instead of appending to it.
                listBinder.resetIndex();
                myFansHeadInfo(false);
                break;
            case R.id.rel_type_06:
                getViewDelegate().openTypePopWindowData06();
                break;
            case R.id.rel_type_07:
                getViewDelegate().openTypePopWindowData07();
                break;
        }
    }



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // myFansList reads the incremented index later. A null reply or error in either request
        // undoes the increment.
        listBinder.addIndex();
        myFansHeadInfo(false);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        listBinder.resetIndex();
        myFansHeadInfo(false);
    }




    // isRefrsh is passed unchanged to setTopData. A null header or an error ends the refresh or
    // load-more as failed, and the list request is skipped.
    private void myFansHeadInfo(boolean isRefrsh) {
        RequestParams params = new RequestParams();

        URLRequest.getUrlRequest().myFansHeadInfo(this, params, new ResponseCallback<DarenFansHeadInfoBean>() {
            @Override
            public void onStart(Request<DarenFansHeadInfoBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(DarenFansHeadInfoBean data) {
                if(data != null){
                    getViewDelegate().setTopData(data,isRefrsh);

                    myFansList();
                }else if(listBinder.getPageIndex() == 1){
                    getViewDelegate().getmRefresh().finishRefresh(false);
                }else {
                    // Undo the load-more increment so the same page is asked for next time, for
                    // example index 3 goes back to 2.
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                if(listBinder.getPageIndex() == 1){
                    getViewDelegate().getmRefresh().finishRefresh(false);
                }else {
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    private void myFansList() {
        RequestParams params = new RequestParams();

        params.addParams("pageIndex", listBinder.getPageIndex());
        params.addParams("pageSize", listBinder.getPageSize());
        // searchObject is omitted when the search box is empty.
        if(!TextUtils.isEmpty(getViewDelegate().getEdit_search().getText())) {
            params.addParams("searchObject", getViewDelegate().getEdit_search().getText().toString());
        }
        // Both filter ids are sent on every request, taken from the delegate's current popup
        // selections.
        params.addParams("joinTimeSubjects", getViewDelegate().getTypeBean06().darenFansTypeId);
        params.addParams("lockSubjects", getViewDelegate().getTypeBean07().darenFansTypeId);
        getRequest().myFansList(this, params, new ResponseCallback<PageDarenFansInfo<DarenFansBean>>() {
            @Override
            public void onStart(Request<PageDarenFansInfo<DarenFansBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageDarenFansInfo<DarenFansBean> data) {
                if(data != null){

                    // An empty first page passes the search text to the empty-state view along
                    // with the false flag.
                    if(listBinder.getPageIndex() == 1 && data.getList() == null || listBinder.getPageIndex() == 1 && data.getList().size() == 0){
                        getViewDelegate().statusEmptyContentView(false,getViewDelegate().getEdit_search().getText().toString());
                        getViewDelegate().getmRefresh().finishRefresh();
                    }else if(listBinder.getPageIndex() == 1){
                        getViewDelegate().statusEmptyContentView(true,getViewDelegate().getEdit_search().getText().toString());
                        getViewDelegate().replaceData(data.getList());
                        // A pageNum at or past pages, for example 2 of 2, marks the end so
                        // load-more stops; otherwise the end marker is cleared.
                        if (data.getPageNum() >= data.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }

                        getViewDelegate().getmRefresh().finishRefresh();
                    }else{
                        getViewDelegate().addData(data.getList());
                        if (data.getPageNum() >= data.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                }else {
                    // A null page is handled like an error: a first-page refresh fails, and a
                    // later page rolls the index back.
                    if(listBinder.getPageIndex() == 1){
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    }else {
                        listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }

            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
                if(listBinder.getPageIndex() == 1){
                    getViewDelegate().getmRefresh().finishRefresh(false);
                }else {
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }
}
