/*
 * Shows a paged, pull-to-refresh list of goods source entries, filtered by a status tab and a
 * keyword search. Every reload goes through goodsSourceList, which builds the request from
 * listBinder's page index, the page size, the optional status and nameLike. Refresh, tab change,
 * search and the update-list event all reset to page 1, while load-more advances the index. The
 * response handler chooses among the empty view, replacing or appending data, and the no-more-data
 * state. Failures roll the page index back.
 */
package com.fennotor.ui.activity.source;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.source.SourceListBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.RelyConfig;
import com.fennotor.comm.WebUrl;
import com.fennotor.ui.view.SourceListDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.other.SharePreUtil;
import com.fennotor.view.widget.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

@ViewBinderRouter(dataBinder = {},viewDelegate = SourceListDelegate.class)
public class SourceListActivity extends BaseActivity<SourceListDelegate> implements OnRefreshLoadMoreListener, View.OnClickListener {

    // -1 means no status filter and is never sent; tabs 1 to 4 map to 6, 1, 7 and 8.
    private int goodsSourceStatus = -1;

    // Null until the first search, and sent as nameLike on every request whether set or not.
    private String nameLike ;

    // Holds the current page; page 1 is treated as the first page throughout goodsSourceList.
    private ListBinder listBinder = new ListBinder();

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, SourceListActivity.class);
        context.startActivity(intent);
    }



    @Override
    protected void initBasics() {
        super.initBasics();
        //首次进入时展示货源规则
        if (SharePreUtil.getBoolean(this, "SourceListActivity", true)) {
         WebUrl.switchToKoiShareWeb(this, "supplyrule?es=1", "货源规则");
            SharePreUtil.putBoolean(this, "SourceListActivity", false);
        }
        goodsSourceList();

        // Records the Umeng analytics event "product" each time the screen is created.
        MobclickAgent.onEvent(SourceListActivity.this, "product");
    }


    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();

        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);

        getViewDelegate().setOnClickListener(this, R.id.tv_source_rule, R.id.tv_source_submit);

        getViewDelegate().getmToolBar().setOnKeyListeners(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 回车键触发搜索
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // The search box text becomes the filter, and the index resets so the results
                    // start at page 1 instead of appending to the old list.
                    nameLike = getViewDelegate().getmToolBar().getEditSearchText();
                    listBinder.resetIndex();
                    goodsSourceList();

                    return true;
                }
                return false;
            }
        });

        getViewDelegate().getCtl_tab().setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Positions outside 0 to 4 leave the previous status in place but still reload
                // from page 1.
                switch (position){
                    case 0:
                       goodsSourceStatus = -1;
                        break;
                    case 1:
                        goodsSourceStatus = 6;
                        break;
                    case 2:
                        goodsSourceStatus = 1;
                        break;
                    case 3:
                        goodsSourceStatus = 7;
                        break;
                    case 4:
                        goodsSourceStatus = 8;
                        break;
                }

                listBinder.resetIndex();
                goodsSourceList();

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_source_rule:
                WebUrl.switchToKoiShareWeb(this, "supplyrule?es=1", "货源规则");
                break;
            case R.id.tv_source_submit:
                SourceInfoFirstActivity.newInstance(this);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The index is advanced before the request; the failure paths decrement it again so the
        // next load-more retries the same page.
        listBinder.addIndex();
        goodsSourceList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        listBinder.resetIndex();
        goodsSourceList();
    }


    public void goodsSourceList() {
        RequestParams params = new RequestParams();

        params.addParams("pageIndex", listBinder.getPageIndex());

        params.addParams("pageSize", RelyConfig.PAGESIZE);

        // The status parameter is omitted for the "all" tab.
        if (goodsSourceStatus != -1) {
            params.addParams("goodsSourceStatus", goodsSourceStatus);
        }

        params.addParams("nameLike",nameLike);


        getRequest().goodsSourceList(this,params, new ResponseCallback<PageInfo<SourceListBean>>() {
            @Override
            public void onStart(Request<PageInfo<SourceListBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<SourceListBean> sourceListBeanPageInfo) {
                if (sourceListBeanPageInfo != null) {
                    // Since && binds tighter than ||, this reads (page 1 and list null) or (page 1
                    // and list empty). The null test runs first, so size() is never called on a
                    // null list on page 1.
                    if (listBinder.getPageIndex() == 1 && sourceListBeanPageInfo.getList() == null || listBinder.getPageIndex() == 1 && sourceListBeanPageInfo.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(sourceListBeanPageInfo.getList());
                        // Once the last page is reached, for example pageNum 3 of pages 3,
                        // load-more is disabled; at 2 of 3, resetNoMoreData re-enables it after a
                        // filter change.
                        if (sourceListBeanPageInfo.getPageNum() >= sourceListBeanPageInfo.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();//完成刷新并标记没有更多数据
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {

                        getViewDelegate().addData(sourceListBeanPageInfo.getList());

                        if (sourceListBeanPageInfo.getPageNum() >= sourceListBeanPageInfo.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();//完成刷新并标记没有更多数据
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    // A null page body counts as a failure; page 1 just ends the refresh, while a
                    // later page also rolls the index back.
                    if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // A first-page error also switches to the empty view, the same call the
                // empty-result branch uses.
                if (listBinder.getPageIndex() == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                    getViewDelegate().statusEmptyContentView(false);
                } else {
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                    getViewDelegate().getmRefresh().finishLoadMore(false);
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

    @Override
    public boolean isMessageSubscribe() {
        // Returning true subscribes this screen to EventBus, so onMessageEvent receives the update
        // posted after a successful submission.
        return true;
    }

    @Override
    public void onMessageEvent(MessageWrap messageWrap) {
        super.onMessageEvent(messageWrap);
        switch (messageWrap.getTag()) {
            case EventConstants.MSG_TYPE_UPDATE_SOURCE_LIST:
                // Reloads from page 1 with the current status and keyword, so the list reflects a
                // newly submitted entry.
                listBinder.resetIndex();
                goodsSourceList();
                break;
        }
    }


}
