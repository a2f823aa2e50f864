/*
 * Shows a team screen made of a header summary and a paged, filterable member list. Every load
 * first requests the header, and only when that returns data does it request a list page, so a
 * list load always follows a fresh header. The page index lives in listBinder: refresh, search and
 * filter changes rewind it, load-more advances it, and a failure on a later page steps it back so
 * the same page is asked for again. Five filter popups, the search box and the search button all
 * feed the list request's parameters.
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
import com.fennotor.bean.daren.DarenAgentHeadInfoBean;
import com.fennotor.bean.daren.DarenFansBean;
import com.fennotor.bean.daren.PageDarenFansInfo;
import com.fennotor.ui.view.DaRenAgentDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的团队
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = DaRenAgentDelegate.class)
public class DarenAgentActivity extends BaseActivity<DaRenAgentDelegate> implements OnRefreshLoadMoreListener, View.OnClickListener {
    // Holds the paging state shared by every request and by the failure handlers; page index 1 is
    // treated as the first page throughout.
    private ListBinder listBinder=new ListBinder();
    private int fromPage;
    // The default of -1 matches the fallback used when the extra is absent.
    private int jumpCode=-1;
    public static void newInstance(Context context){
        Intent mIntent=new Intent(context,DarenAgentActivity.class);
        context.startActivity(mIntent);
    }

    // Stores the code under "intent_02", which initBasics reads back.
    public static void newInstanceJumpCode(Context context,int jumpCode){
        Intent mIntent=new Intent(context,DarenAgentActivity.class);
        mIntent.putExtra("intent_02",jumpCode);
        context.startActivity(mIntent);
    }


    // Stores the page code under "intent_03", which initBasics reads back.
    public static void newInstanceFormPage(Context context,int fromPage){
        Intent mIntent=new Intent(context,DarenAgentActivity.class);
        mIntent.putExtra("intent_03",fromPage);
        context.startActivity(mIntent);
    }


    @Override
    protected void initBasics() {
        super.initBasics();

        // Both values are -1 when the screen was started without the matching extra, for example
        // through newInstance.
        fromPage=getIntent().getIntExtra("intent_03",-1);
        jumpCode=getIntent().getIntExtra("intent_02",-1);

        MobclickAgent.onEvent(this , "get_person");

        // The flag is true only here, on first load; every later load passes false, and the flag
        // goes only to the delegate's setTopData.
        myTeamHeadInfo(true);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();

        getViewDelegate().setOnClickListener(this, R.id.tv_search, R.id.rel_type_01, R.id.rel_type_02, R.id.rel_type_03, R.id.rel_type_04, R.id.rel_type_05
        , R.id.lay_fans_normal , R.id.tv_team_report);
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        // Confirming a filter popup goes through autoRefresh, which lands in onRefresh, so the
        // list restarts from the first page with the new filters.
        getViewDelegate().setOnclickScreenListener(new DaRenAgentDelegate.onclickScreenListener() {
            @Override
            public void onclick() {
                getViewDelegate().getmRefresh().autoRefresh();
            }
        });
        getViewDelegate().getEdit_search().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false lets other
                // actions keep their default handling.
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
        switch (v.getId()) {
            case R.id.tv_search:
                // Calls the load chain directly rather than through autoRefresh, rewinding the
                // page index first so results start from the first page.
                listBinder.resetIndex();
                myTeamHeadInfo(false);
                break;
            case R.id.rel_type_01:
                getViewDelegate().openTypePopWindowData01();
                break;
            case R.id.rel_type_02:
                getViewDelegate().openTypePopWindowData02();
                break;
            case R.id.rel_type_03:
                getViewDelegate().openTypePopWindowData03();
                break;
            case R.id.rel_type_04:
                getViewDelegate().openTypePopWindowData04();
                break;
            case R.id.rel_type_05:
                getViewDelegate().openTypePopWindowData05();
                break;
            case R.id.lay_fans_normal:          //粉丝
                DaRenFansActivity.newInstance(DarenAgentActivity.this);
                break;
            case R.id.tv_team_report:
                DarenFansReportActivity.newInstance(DarenAgentActivity.this);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before loading; if the load fails, finishLoadingFailed steps it back.
        listBinder.addIndex();
        myTeamHeadInfo(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        listBinder.resetIndex();
        myTeamHeadInfo(false);
    }

    // The header request drives the whole chain. Data triggers myTeamList, while null data or an
    // error marks the current refresh or load-more as failed.
    private void myTeamHeadInfo(final boolean isRefrsh) {
        RequestParams params = new RequestParams();
        URLRequest.getUrlRequest().myTeamHeadInfo(this, params, new ResponseCallback<DarenAgentHeadInfoBean>() {
            @Override
            public void onStart(Request<DarenAgentHeadInfoBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(DarenAgentHeadInfoBean data) {
                if (data!=null){
                    getViewDelegate().setTopData(data , isRefrsh);
                    myTeamList();
                } else {
                    finishLoadingFailed();
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                finishLoadingFailed();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    private void myTeamList() {
        RequestParams params = new RequestParams();
        // The paging values are read from listBinder as the calling handler left it.
        params.addParams("pageIndex", listBinder.getPageIndex());
        params.addParams("pageSize", listBinder.getPageSize());
        // The search text is sent only when non-empty, while the five filter ids are always sent
        // from the delegate's current selections.
        if (!TextUtils.isEmpty(getViewDelegate().getEdit_search().getText())) {
            params.addParams("searchObject", getViewDelegate().getEdit_search().getText().toString());
        }
        params.addParams("levelSubjects", getViewDelegate().getTypeBean01().darenFansTypeId);
        params.addParams("typeSubjects", getViewDelegate().getTypeBean02().darenFansTypeId);
        params.addParams("joinTimeSubjects", getViewDelegate().getTypeBean03().darenFansTypeId);
        params.addParams("regimentSubjects", getViewDelegate().getTypeBean04().darenFansTypeId);
        params.addParams("sortSubjects", getViewDelegate().getTypeBean05().darenFansTypeId);
        getRequest().myTeamList(this, params, new ResponseCallback<PageDarenFansInfo<DarenFansBean>>() {
            @Override
            public void onStart(Request<PageDarenFansInfo<DarenFansBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageDarenFansInfo<DarenFansBean> data) {
                if (data!=null){
                    // The team share amount is updated on every successful page, not only on the
                    // first.
                    getViewDelegate().setTeamShareBous(data.getTeamShareAmount());
                    // Page 1 with a null or empty list shows the empty view, passing the search
                    // text along to the delegate.
                    if ((listBinder.getPageIndex() == 1 && data.getList() == null) || (listBinder.getPageIndex() == 1 && data.getList().size() == 0)) {       //无数据显示空view
                        getViewDelegate().statusEmptyContentView(false,getViewDelegate().getEdit_search().getText().toString());
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().statusEmptyContentView(true,getViewDelegate().getEdit_search().getText().toString());
                        getViewDelegate().replaceData(data.getList());
                        // A pageNum at or past pages means the last page has arrived; for example,
                        // pageNum 3 of 3 disables load-more. Otherwise any earlier no-more state
                        // is cleared.
                        if (data.getPageNum() >= data.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        getViewDelegate().addData(data.getList());
                        if (data.getPageNum() >= data.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                }else {
                    if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        // This is the same rollback as in finishLoadingFailed: a null body on page
                        // 3 sets the index back to 2, so the next load-more asks for page 3 again.
                        listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
                finishLoadingFailed();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    // On page 1 only the refresh is marked failed. On a later page the index is decremented first
    // and the load-more is marked failed; for example, a failing page 4 leaves the index at 3.
    private void finishLoadingFailed() {
        if (listBinder.getPageIndex() == 1) {
            getViewDelegate().getmRefresh().finishRefresh(false);
        } else {
            listBinder.setPageIndex(listBinder.getPageIndex() - 1);
            getViewDelegate().getmRefresh().finishLoadMore(false);
        }
    }
}
