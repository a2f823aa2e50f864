/*
 * Shows the user's war band details screen, loading the team details on start, on each
 * pull-to-refresh and on each load-more through one paged query. A shared ListBinder holds the
 * page index: refresh resets it, load-more advances it, and the response callback reads it to
 * decide whether to replace the header and list, append rows or show the empty state. The first
 * page's bean is kept so the two rule links can build their image-view URLs. Clicks open the
 * profit, share-to-earn and invite screens, or close this one.
 */
package com.fennotor.ui.activity.warband;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.warBand.WarBandDetailsBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.activity.daren.DarenInviteActivity;
import com.fennotor.ui.activity.mine.MakeMoneyActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.view.WarBandDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 类描述：战队基础信息
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = WarBandDelegate.class)
public class WarBandActivity extends BaseActivity<WarBandDelegate> implements View.OnClickListener, OnRefreshLoadMoreListener {

    // Page index shared by refresh, load-more and the response callback; an index of 1 is what the
    // callback treats as the first page.
    private ListBinder listBinder = new ListBinder();
    // Set only from a first-page response and null until one arrives, so the two rule links do
    // nothing before then.
    private WarBandDetailsBean warBandDetailsBean;

    // Starts this screen from any Context with no extras, so all its data comes from the query.
    public static void getInstance(Context context) {
        context.startActivity(new Intent(context, WarBandActivity.class));
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        // Each id here is handled in onClick; an id added here without a case there reaches the
        // default branch and does nothing.
        getViewDelegate().setOnClickListener(this, R.id.rel_back, R.id.rel_rule, R.id.lay_warband_title, R.id.tv_prize_title, R.id.rel_go_share, R.id.iv_invite);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // The first query runs with the binder's initial index, so the screen loads without
        // waiting for a pull.
        queryExpertTeamDetails();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_warband_title:
                WarBandProfitActivity.getInstance(this);
                break;
            case R.id.rel_go_share:
                MakeMoneyActivity.newInstance(this);
                break;
            case R.id.iv_invite:
                DarenInviteActivity.newInstance(this);
                break;
            case R.id.rel_rule:
                if (warBandDetailsBean != null) {
                    // The stored rule image URL is passed as the img query value with a fixed
                    // title, and the web view opens the built imgview address.
                    WebViewActivity.newInstance(this, RelyConfig.BASE_SHARE_HOST + "imgview?img=" + warBandDetailsBean.getRuleUrl() + "&title=销售额计算规则");
                }
                break;
            case R.id.tv_prize_title:
                if (warBandDetailsBean != null) {
                    WebViewActivity.newInstance(this, RelyConfig.BASE_SHARE_HOST + "imgview?img=" + warBandDetailsBean.getBonusRuleUrl() + "&title=分红结算规则");
                }
                break;
            case R.id.rel_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting before the query makes the callback see the first page, so it replaces the
        // list instead of appending.
        listBinder.resetIndex();
        queryExpertTeamDetails();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is advanced before the request, so the callback treats the response as a later
        // page and appends it.
        listBinder.addIndex();
        queryExpertTeamDetails();
    }

    /**
     * 查询我的战队信息
     */
    private void queryExpertTeamDetails() {
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("pageIndex", listBinder.getPageIndex());
        // Page size comes from the shared RelyConfig constant, not from the binder.
        requestParams.addParams("pageSize", RelyConfig.PAGESIZE);
        getRequest().queryExpertTeamDetails(this, requestParams, new ResponseCallback<WarBandDetailsBean>() {
            @Override
            public void onStart(Request<WarBandDetailsBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(WarBandDetailsBean bean) {
                if (bean != null) {
                    // Header data and the stored bean come only from the first page; later pages
                    // add rows but leave both unchanged.
                    if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().setData(bean);
                        warBandDetailsBean = bean;
                    }
                    // A first page with a null or empty list shows the empty state and only
                    // finishes the refresh, leaving the no-more-data flag as it was.
                    if (listBinder.getPageIndex() == 1 && bean.getList() == null || (listBinder.getPageIndex() == 1 && bean.getList().size() == 0)) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(bean.getList());
                        // The server's page number against its page count sets the footer: pageNum
                        // 3 with pages 3 marks no more data, while pageNum 2 with pages 3
                        // re-enables load-more.
                        if (bean.getPageNum() >= bean.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        getViewDelegate().addData(bean.getList());
                        if (bean.getPageNum() >= bean.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    // A null bean ends the matching spinner as a failure but, unlike onError,
                    // keeps the page index.
                    if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed first page also switches to the empty view.
                if (listBinder.getPageIndex() == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                    getViewDelegate().statusEmptyContentView(false);
                } else {
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                    // Step back to the previous page so the next load-more asks for this page again.
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                }
                hiddProcess();
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Progress is hidden here for every request, which is the only place a successful
                // response dismisses it.
                hiddProcess();
            }
        });
    }

}
