/*
 * Lists follow-reading records page by page, with pull-to-refresh, load-more and filtering by an
 * outside search box. Every trigger adjusts the page index in listBinder and then calls
 * getUserLightLessonRecordFollowUp, so that method is the single entry point for loading. Its
 * callback decides from the index whether to replace the list, append to it or show the empty
 * state. Unlike the lesson-list fragments, the request carries no lightListType. A tap on tv_more
 * finishes the host activity.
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
import com.fennotor.bean.courselist.RecordFollowReadingBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.CourseListHistoryReadingDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Bound to CourseListHistoryReadingDelegate, which provides the refresh layout, list operations
 * and empty view this fragment drives.
 */
@ViewBinderRouter(viewDelegate = CourseListHistoryReadingDelegate.class, dataBinder = {})
public class CourseListHistoryReadingFragment extends LazyloadFragment<CourseListHistoryReadingDelegate> implements View.OnClickListener, OnRefreshLoadMoreListener {


    public static CourseListHistoryReadingFragment newInstance() {
        return new CourseListHistoryReadingFragment();
    }

    // Null until updateSearchResult runs; requests skip searchText while it is null or blank.
    private EditText editText;
    // Tracks which page the next request asks for; each request reads it at send time.
    private ListBinder listBinder = new ListBinder();

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Makes this fragment the handler for both refresh gestures.
        getViewDelegate().getSmartRefreshLayout().setOnRefreshLoadMoreListener(this);
        getViewDelegate().setOnClickListener(this,R.id.tv_more);
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // The first page is fetched during basic setup of the lazily loaded fragment.
        getUserLightLessonRecordFollowUp();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                getActivity().finish();
                break;
        }
    }
    // Resets to the first page before fetching so the filtered results replace the current list
    // instead of being appended to it.
    public void updateSearchResult(EditText editText){
        this.editText=editText;
        listBinder.resetIndex();
        getUserLightLessonRecordFollowUp();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        listBinder.addIndex();
        getUserLightLessonRecordFollowUp();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        listBinder.resetIndex();
        getUserLightLessonRecordFollowUp();
    }
    /**
     * 点击记录阅读-跟读列表
     */
    public void getUserLightLessonRecordFollowUp() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex",listBinder.getPageIndex());
        params.addParams("pageSize",RelyConfig.PAGESIZE);
        // The text is taken fresh on each call, so edits made after a search also apply to the
        // next load-more.
        if (editText != null&&!TextUtils.isEmpty(editText.getText().toString()))params.addParams("searchText",editText.getText().toString());
        getRequest().getUserLightLessonRecordFollowUp(this, params, new ResponseCallback<PageInfo<RecordFollowReadingBean>>() {

            @Override
            public void onStart(Request<PageInfo<RecordFollowReadingBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<RecordFollowReadingBean> data) {
                if (data != null) {
                    // With index 1 and a null or empty list, the empty-content view is shown and
                    // the refresh ended; no data is replaced.
                    if (listBinder.getPageIndex()==1 &&data.getList() == null) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    }else if (listBinder.getPageIndex()==1 && data.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else {
                        // A non-empty first page clears the empty state and replaces the whole
                        // list with the result.
                        if (listBinder.getPageIndex()==1) {
                            getViewDelegate().statusEmptyContentView(true);
                            getViewDelegate().replaceData(data.getList());
                            getViewDelegate().getSmartRefreshLayout().finishRefresh();
                        }else {
                            // A blank later page marks the end of the data; a non-blank one is
                            // appended after the items already shown.
                            if (data.getList() == null || data.getList().size() == 0){
                                getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                            }else {
                                getViewDelegate().addData(data.getList());
                            }
                            getViewDelegate().getSmartRefreshLayout().finishLoadMore();
                        }
                    }

                }else{
                    // No body at all is treated as a failure of whichever gesture started the
                    // request.
                    if (listBinder.getPageIndex()==1) {
                        getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                    }else {
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed load-more is ended as failed and steps back to the page before it.
                // onFinish still hides the progress and ends the refresh.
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
                // Called for every completed request, this closes any refresh that the success or
                // error paths left open.
                getViewDelegate().getSmartRefreshLayout().finishRefresh();
            }
        });
    }

}
