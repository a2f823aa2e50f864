/*
 * Shows the viewing-history lesson list, list type 2, with refresh, load-more, search and deletion
 * of single entries. Loading works as in the other history fragments: listBinder holds the page
 * index and getLightLessonDtoList fetches and places each page. Deleting starts from the adapter's
 * delete callback, which asks for confirmation in a dialog. deleteLightLessonHistory then removes
 * the entry on the server. After success it drops the item locally and reloads from the first page
 * so the list and page index match the server again.
 */
package com.fennotor.ui.fragment.courselist;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fennotor.R;
import com.fennotor.adapter.courselist.CourseListHistoryRecordAdapter;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.courselist.LightLessonListDtosBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.CourseListHistoryRecordDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Bound to CourseListHistoryRecordDelegate, whose record adapter also exposes the delete callback
 * and the backing data list.
 */
@ViewBinderRouter(viewDelegate = CourseListHistoryRecordDelegate.class, dataBinder = {})
public class CourseListHistoryRecordFragment extends LazyloadFragment<CourseListHistoryRecordDelegate> implements View.OnClickListener, OnRefreshLoadMoreListener {


    public static CourseListHistoryRecordFragment newInstance() {
        return new CourseListHistoryRecordFragment();
    }

    // Search box from updateSearchResult; when null or empty, the request omits searchText.
    private EditText editText;
    // Page index used by every request; deletion also resets it before reloading.
    private ListBinder listBinder = new ListBinder();

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getSmartRefreshLayout().setOnRefreshLoadMoreListener(this);
        getViewDelegate().setOnClickListener(this,R.id.tv_more);
        // Each item's delete action goes through this listener with the bean the adapter holds for
        // that row.
        getViewDelegate().getRecordAdapter().setOnDeleteItmeListener(new  CourseListHistoryRecordAdapter.onDeleteItmeListener() {
            @Override
            public void onDelete(LightLessonListDtosBean bean) {
                // The request is only sent after the user confirms the dialog, which names the
                // lesson in its prompt.
                DialogManager.showDeleteRecordTipDialog(getActivity(), "是否要删除该" + bean.getLessonName() + "？", new DialogInter.OnClickListeners1() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // The dialog is closed before the network call starts, so the progress
                        // shown by the delete request isn't hidden behind it.
                        dialog.dismiss();
                        deleteLightLessonHistory(bean);
                    }
                });
            }
        });

    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // The first page loads during the fragment's basic setup.
        getLightLessonDtoList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                getActivity().finish();
                break;
        }
    }
    // Resets paging before the fetch so the search result replaces the list rather than extending
    // it.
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

    /**
     * 查询浏览记录、观看列表
     */
    public void getLightLessonDtoList() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex",listBinder.getPageIndex());
        params.addParams("pageSize",RelyConfig.PAGESIZE);
        if (editText != null&&!TextUtils.isEmpty(editText.getText().toString()))params.addParams("searchText",editText.getText().toString());
        // The list type sent is 2, where CourseListHistoryBuyFragment sends 1 to the same request
        // method.
        params.addParams("lightListType",2);

        getRequest().getLightLessonDtoList(this, params, new ResponseCallback<PageInfo<LightLessonListDtosBean>>() {

            @Override
            public void onStart(Request<PageInfo<LightLessonListDtosBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<LightLessonListDtosBean> data) {
                if (data != null) {
                    // Index 1 is the first page: a null or empty list there switches to the empty
                    // state and ends the refresh.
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
                            // Past the first page, an empty result ends load-more with no more
                            // data; finishLoadMore still runs afterwards.
                            if (data.getList() == null || data.getList().size() == 0){
                                getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                            }else {
                                getViewDelegate().addData(data.getList());
                            }
                            getViewDelegate().getSmartRefreshLayout().finishLoadMore();
                        }
                    }

                }else{
                    // A null body is reported as a failed refresh on page 1 and as a failed
                    // load-more on any other page.
                    if (listBinder.getPageIndex()==1) {
                        getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                    }else {
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                    }
                }
            }

            // Toasts the error; on a later page the load-more is ended as failed and the index is
            // stepped back by one, so the next load-more asks for the same page again.
            @Override
            public void onError(ApiException e) {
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
                // Ends any refresh still running, including the page-1 error path, which doesn't
                // end it itself.
                getViewDelegate().getSmartRefreshLayout().finishRefresh();
            }
        });
    }
    /**
     * 删除观看记录
     */
    private void deleteLightLessonHistory(LightLessonListDtosBean data) {
        RequestParams params = new RequestParams();
        // Sends the lesson id of the confirmed bean as the request's lightHistoryId.
        params.addParams("lightHistoryId",data.getLightLessonId());
        getRequest().deleteLightLessonHistory(this, params, new ResponseCallback<MessageResponseBody<String>>(false) {

            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> body) {
                // A null body leaves the list as it is and shows no message.
                if (body != null) {
                    // Removes the same bean object the adapter passed to onDelete, so the row
                    // disappears at once, before the reload below returns.
                    getViewDelegate().getRecordAdapter().getData().remove(data);
                    getViewDelegate().getRecordAdapter().notifyDataSetChanged();
                    toast(body.getResultMessage());
                    // Reloading from page 1 rebuilds the list from the server, because removing an
                    // item shifts every later page by one entry.
                    listBinder.resetIndex();
                    getLightLessonDtoList();
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the progress shown in onStart; there is no refresh layout to end, since
                // deletion never starts one.
                hiddProcess();
            }
        });
    }

}
