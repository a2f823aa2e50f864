/*
 * Shows a pension screen made of a team income quota summary and a paged list of bonus records,
 * with pull-to-refresh and load-more. initBasics and onRefresh request the quota without a month
 * filter and load the list, onRefresh first restarting it through resetIndex, while onLoadMore
 * advances the page held in listBinder and requests again. The list response is kept in
 * pageWarBandProfitInfo so the rule button can build its link from it. Its pageNum and pages
 * values decide whether more pages can be loaded. Each request shows progress on start and hides
 * it on finish.
 */
package com.fennotor.ui.activity.profit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.darennew.TeamIncomeQuotaBean;
import com.fennotor.bean.warBand.PageWarBandProfitInfo;
import com.fennotor.bean.warBand.WarBandAccountBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.activity.daren.DarenAgentActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.view.OldAgePensionDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 养老金
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = OldAgePensionDelegate.class)
public class OldAgePensionActivity extends BaseActivity<OldAgePensionDelegate> implements View.OnClickListener, OnRefreshLoadMoreListener {
    private PageWarBandProfitInfo pageWarBandProfitInfo;
    // Holds the page index and page size sent with each list request; it is created in the
    // instance initializer so it exists before any listener or callback reads it.
    private ListBinder listBinder;

    {
        listBinder = new ListBinder();
    }

    public static void newInstance(Context mContext) {
        mContext.startActivity(new Intent(mContext, OldAgePensionActivity.class));
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().setOnClickListener(this, R.id.iv_rule, R.id.lay_team_count);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        teamYield("");
        queryExpertMyBonusList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_rule://查看详情
                // The rule link needs a stored list response, so before one arrives the tap does
                // nothing; the page opens through the share host's image viewer with the rule
                // address and a fixed title.
                if (pageWarBandProfitInfo != null) {
                    WebViewActivity.newInstance(this, RelyConfig.BASE_SHARE_HOST + "imgview?img=" + pageWarBandProfitInfo.getRuleUrl() + "&title=养老金规则");
                }
                break;
            case R.id.lay_team_count://团队收益额度
                DarenAgentActivity.newInstance(this);
                break;
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        listBinder.addIndex();
        queryExpertMyBonusList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        teamYield("");
        // The index is reset before the list request because queryExpertMyBonusList reads it while
        // building the parameters.
        listBinder.resetIndex();
        queryExpertMyBonusList();
    }

    /**
     * 我的团队收益额度
     *
     * @param yearToMonth
     */
    private void teamYield(String yearToMonth) {
        RequestParams requestParams = new RequestParams();
        // An empty or null month adds no yearToMonth parameter; both callers pass an empty string,
        // so the quota is requested unfiltered.
        if (!TextUtils.isEmpty(yearToMonth)) {
            requestParams.addParams("yearToMonth", yearToMonth);
        }
        getRequest().teamYield(this, requestParams, new ResponseCallback<TeamIncomeQuotaBean>() {
            @Override
            public void onStart(Request<TeamIncomeQuotaBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(TeamIncomeQuotaBean o) {
                // The refresh animation is stopped here only when a body arrives; errors are just
                // toasted.
                if (o != null) {
                    getViewDelegate().setData(o);
                    getViewDelegate().getmRefresh().finishRefresh();
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    private void queryExpertMyBonusList() {
        RequestParams instance = new RequestParams();
        instance.addParams("pageIndex", listBinder.getPageIndex());
        instance.addParams("pageSize", listBinder.getPageSize());

        getRequest().queryExpertMyBonusList(this, instance, new ResponseCallback<PageWarBandProfitInfo<WarBandAccountBean>>() {
            @Override
            public void onStart(Request<PageWarBandProfitInfo<WarBandAccountBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageWarBandProfitInfo<WarBandAccountBean> pageWarBandProfitInfoPageWarBandProfitInfo) {
                if (pageWarBandProfitInfoPageWarBandProfitInfo != null) {
                    // The response is stored before the branching, so the rule link uses the
                    // latest non-null response, even one with an empty page.
                    pageWarBandProfitInfo = pageWarBandProfitInfoPageWarBandProfitInfo;
                    // && binds tighter than ||, so this reads as first page with a null list, or
                    // first page with an empty list; short-circuiting means size() is only reached
                    // when the list is non-null on page 1.
                    if (listBinder.getPageIndex() == 1 && pageWarBandProfitInfoPageWarBandProfitInfo.getList() == null || listBinder.getPageIndex() == 1 && pageWarBandProfitInfoPageWarBandProfitInfo.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(pageWarBandProfitInfoPageWarBandProfitInfo.getList());
                        // Paging ends once the server's page number reaches its page count:
                        // pageNum 3 with pages 3 disables further load-more, while pageNum 2 with
                        // pages 3 keeps it enabled.
                        if (pageWarBandProfitInfoPageWarBandProfitInfo.getPageNum() >= pageWarBandProfitInfoPageWarBandProfitInfo.getPages()) {//pageNum相当于前端的index
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();//恢复没有更多数据的原始状态
                        }
                        getViewDelegate().getmRefresh().finishRefresh();

                    } else {
                        getViewDelegate().addData(pageWarBandProfitInfoPageWarBandProfitInfo.getList());
                        if (pageWarBandProfitInfoPageWarBandProfitInfo.getPageNum() >= pageWarBandProfitInfoPageWarBandProfitInfo.getPages()) {//pageNum相当于前端的index
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();//恢复没有更多数据的原始状态
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();

                    }

                } else {
                    // A null body reports failure to the refresh or load-more animation, chosen by
                    // the current page index.
                    if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
                // After a failed later page the index is lowered by one, for example from 3 to 2,
                // so it does not stay on a page that never loaded; page 1 keeps its index.
                if (listBinder.getPageIndex() > 1) {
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
