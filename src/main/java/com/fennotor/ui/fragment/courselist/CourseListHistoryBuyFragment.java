/*
 * Shows one kind of paged lesson list, list type 1, with pull-to-refresh, load-more and an
 * optional search filter. Refresh, search and load-more each set the page index held in listBinder
 * and then call getLightLessonDtoList. That method's callback replaces the list on page 1 and
 * appends on later pages. The search box is handed in from outside through updateSearchResult, and
 * its text is read again on every request. Tapping tv_more closes the host activity.
 */
package com.fennotor.ui.fragment.courselist;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.courselist.LightLessonListDtosBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.CourseListHistoryBuyDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Ties the fragment to CourseListHistoryBuyDelegate with no data binders; that delegate supplies
 * the refresh layout, list and empty-content view used throughout.
 */
@ViewBinderRouter(viewDelegate = CourseListHistoryBuyDelegate.class,dataBinder = {})
public class CourseListHistoryBuyFragment extends LazyloadFragment<CourseListHistoryBuyDelegate> implements View.OnClickListener, OnRefreshLoadMoreListener {


    // Search box given by updateSearchResult; while it is null or its text is empty no searchText
    // is sent, so the unfiltered list loads.
    private EditText editText;

    public static CourseListHistoryBuyFragment newInstance() {
        return new CourseListHistoryBuyFragment();
    }
    // Page index shared by every load: raised on load-more, reset on refresh or search, and
    // stepped back by one when a load-more fails.
    private ListBinder listBinder = new ListBinder();

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Routes both pull-down refresh and pull-up load-more to this fragment's onRefresh and
        // onLoadMore.
        getViewDelegate().getSmartRefreshLayout().setOnRefreshLoadMoreListener(this);
        getViewDelegate().setOnClickListener(this,R.id.tv_more);

    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // Loads the first page as soon as the lazy fragment runs its basic setup, without waiting
        // for a pull.
        getLightLessonDtoList();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_more:
                getActivity().finish();
                break;
        }
    }
    // Keeps the box itself rather than its text, so later refreshes and load-mores filter by
    // whatever the box holds at that moment.
    public void updateSearchResult(EditText editText){
        this.editText=editText;
        listBinder.resetIndex();
        getLightLessonDtoList();
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        listBinder.addIndex();
        getLightLessonDtoList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        listBinder.resetIndex();
        getLightLessonDtoList();
    }

    public void getLightLessonDtoList() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex",listBinder.getPageIndex());
        params.addParams("pageSize",RelyConfig.PAGESIZE);
        // For example, with "math" in the box the request carries searchText "math"; with an empty
        // box the key is left out.
        if (editText != null&&!TextUtils.isEmpty(editText.getText().toString()))params.addParams("searchText",editText.getText().toString());
        params.addParams("lightListType",1);
        getRequest().getLightLessonDtoList(this, params, new ResponseCallback<PageInfo<LightLessonListDtosBean>>() {

            @Override
            public void onStart(Request<PageInfo<LightLessonListDtosBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<LightLessonListDtosBean> data) {
                if (data != null) {
                    // Page index 1 counts as the first page: a null or empty list there shows the
                    // empty state through statusEmptyContentView(false) and ends the refresh.
                    if (listBinder.getPageIndex()==1 &&data.getList() == null) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    }else if (listBinder.getPageIndex()==1 && data.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else {
                        if (listBinder.getPageIndex()==1) {
                            getViewDelegate().statusEmptyContentView(true);
                            getViewDelegate().replaceData(data.getList());
                            getViewDelegate().getSmartRefreshLayout().finishRefresh();
                        }else {
                            // On a later page an empty result tells the layout there is nothing
                            // more to load; finishLoadMore below still runs on both branches.
                            if (data.getList() == null || data.getList().size() == 0){
                                getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                            }else {
                            getViewDelegate().addData(data.getList());
                            }
                            getViewDelegate().getSmartRefreshLayout().finishLoadMore();
                        }
                    }

                }else{
                    // A null body counts as a failed load, ended as a failed refresh on page 1 or
                    // a failed load-more on any later page.
                    if (listBinder.getPageIndex()==1) {
                        getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                    }else {
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Errors toast and end a running load-more as failed, stepping back to the page
                // before it. onFinish still hides the progress and ends the refresh.
                toast(e.getMessage());
                if (listBinder.getPageIndex()!=1) {
                    getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                    listBinder.setPageIndex(listBinder.getPageIndex()-1);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
                // Ending the refresh here covers page-1 paths that don't end it themselves, such
                // as an error.
                getViewDelegate().getSmartRefreshLayout().finishRefresh();
            }
        });
    }

}
