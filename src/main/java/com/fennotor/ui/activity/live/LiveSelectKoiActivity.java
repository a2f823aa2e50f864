/*
 * Shows a paged, searchable list of items from the server and submits the user's selection against
 * a live session. The LiveSubmitBean from the intent carries the selection and the live id. It is
 * passed to the delegate whenever the first page replaces the list, and it is read again to build
 * the submit request. Search, pull-to-refresh and load-more each change the page index in
 * listBinder and then call the same fetch method. That method's callback uses the page index to
 * decide whether to replace or append and how to close the refresh layout.
 */
package com.fennotor.ui.activity.live;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.live.LiveKoiListBean;
import com.fennotor.bean.live.LiveSubmitBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.LiveSelectKoiDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择鱼
 */
@ViewBinderRouter(dataBinder = {},viewDelegate = LiveSelectKoiDelegate.class)
public class LiveSelectKoiActivity extends BaseActivity<LiveSelectKoiDelegate> implements View.OnClickListener, OnRefreshLoadMoreListener {

    // Text of the last search. Every fetch reads it, including refresh and load-more, so paging
    // keeps the filter until a new search replaces it. When it is null or empty, no searchText
    // parameter is sent.
    private String searchName;
    // Holds the current page index. The fetch callback treats index 1 as the first page, which
    // replaces the list; any higher index appends to it.
    private ListBinder listBinder = new ListBinder();
    // Read from the intent in initBasics. Its selectKoiData must be non-empty before a submit is
    // sent.
    private LiveSubmitBean liveSubmitBean;

    // Puts the bean under "intent_01", the same key initBasics reads back.
    public static void getInstance(Context context, LiveSubmitBean liveSubmitBean){
        Intent intent = new Intent(context,LiveSelectKoiActivity.class);
        intent.putExtra("intent_01",liveSubmitBean);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().setOnClickListener(this,R.id.tv_search,R.id.btn_add);
        getViewDelegate().getmToolBar().setOnKeyListeners(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
               // Only ACTION_DOWN triggers the search, so one Enter press searches once even
               // though the key-up event also carries KEYCODE_ENTER. Returning true consumes the
               // event.
               if(keyCode==KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                   clickSearch();
                   return true;
               }
                return false;
            }
        });
    }

    // The page index is reset before fetching so the new results replace the list rather than
    // being appended after the old pages.
    private void clickSearch() {
        searchName = getViewDelegate().getmToolBar().getEditSearchText();
        listBinder.resetIndex();
        getActivityFishPageInfo();
    }


    @Override
    protected void initBasics() {
        super.initBasics();
        // The bean must be read before the first fetch, because onSuccess passes it to
        // replaceData.
        liveSubmitBean = (LiveSubmitBean) getIntent().getSerializableExtra("intent_01");
        getActivityFishPageInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_add:
                if(liveSubmitBean.selectKoiData.size()==0){
                    toast("请选择产品");
                    return;
                }
                addOrUpdateTotal(liveSubmitBean);
                break;
            case R.id.tv_search:
                clickSearch();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the index before requesting. If the request fails or returns null, the callback
        // rolls the index back by one, so the next load-more asks for the same page again. For
        // example, if page 3 fails, the index returns to 2 and the next attempt requests 3.
        listBinder.addIndex();
        getActivityFishPageInfo();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        listBinder.resetIndex();
        getActivityFishPageInfo();
    }

    // Sends pageIndex, the fixed page size and, only when a search is active, searchText.
    private void getActivityFishPageInfo() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex",listBinder.getPageIndex());
        params.addParams("pageSize",RelyConfig.PAGESIZE);
        if(!TextUtils.isEmpty(searchName)){
            params.addParams("searchText",searchName);
        }
        getRequest().getActivityFishPageInfo(this, params, new ResponseCallback<PageInfo<LiveKoiListBean>>() {

            @Override
            public void onStart(Request<PageInfo<LiveKoiListBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<LiveKoiListBean> data) {
                // A null result is handled like an error, except that no toast is shown.
                if(data==null){
                    if(listBinder.getPageIndex()==1){
                        getViewDelegate().getmRefresh().finishRefresh(false);
                        if(getViewDelegate().getData()==null||getViewDelegate().getData().size()==0){
                            getViewDelegate().statusEmptyContentView(false);
                        }
                    }else {
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                        listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                    }
                }else if(listBinder.getPageIndex()==1&&data.getList()==null){
                    getViewDelegate().statusEmptyContentView(false);
                    getViewDelegate().getmRefresh().finishRefresh();
                }else if(listBinder.getPageIndex()==1&&data.getList().size()==0){
                    getViewDelegate().statusEmptyContentView(false);
                    getViewDelegate().getmRefresh().finishRefresh();
                }else if(listBinder.getPageIndex()==1){
                    getViewDelegate().statusEmptyContentView(true);
                    getViewDelegate().replaceData(data.getList(),liveSubmitBean);
                    // pageNum at or past pages means this is the last page. For example, page 3 of
                    // 3 disables load-more, while page 2 of 3 clears any earlier no-more-data
                    // state.
                    if(data.getPageNum()>=data.getPages()){
                        getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                    }else {
                        getViewDelegate().getmRefresh().resetNoMoreData();
                    }
                    getViewDelegate().getmRefresh().finishRefresh();
                }else{
                    getViewDelegate().addData(data.getList());
                    if(data.getPageNum()>=data.getPages()){
                        getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                    }else {
                        getViewDelegate().getmRefresh().resetNoMoreData();
                    }
                    getViewDelegate().getmRefresh().finishLoadMore();
                }
            }

            @Override
            public void onError(ApiException e) {
                // On the first page, the empty view is shown only if nothing is already listed, so
                // a failed refresh keeps the old rows. On later pages, the index is rolled back as
                // in load-more.
                if(listBinder.getPageIndex()==1){
                    getViewDelegate().getmRefresh().finishRefresh(false);
                    if(getViewDelegate().getData()==null||getViewDelegate().getData().size()==0){
                        getViewDelegate().statusEmptyContentView(false);
                    }
                }else {
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                }
                hiddProcess();
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    private void addOrUpdateTotal(LiveSubmitBean dataBean) {
        RequestParams params = new RequestParams();
        // liveId is added only when the bean exists and has a non-empty id.
        if(dataBean!=null&&!TextUtils.isEmpty(dataBean.liveId))
        params.addParams("liveId",dataBean.liveId);
        params.addParams("operationType",1);
        params.addParams("totalIdList",dataBean.getTotalIdList());
        params.toJson();
        URLRequest.getUrlRequest().addOrUpdateTotal(this, params, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> body) {
                // The toast and the EventBus message tagged MSG_TYPE_UPDATE_LIVE_KOI_LIST are sent
                // only when the response body is non-null. The screen stays open either way.
                if(body!=null){
                    toast(body.getResultMessage());
                    MessageWrap wrap = new MessageWrap();
                    wrap.setTag(EventConstants.MSG_TYPE_UPDATE_LIVE_KOI_LIST);
                    EventBus.getDefault().post(wrap);
                }
            }

            @Override
            public void onError(ApiException e) {
                hiddProcess();
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

}
