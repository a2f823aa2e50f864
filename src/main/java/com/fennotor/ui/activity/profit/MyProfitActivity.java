/*
 * Shows a total-asset summary and a list of monthly asset records, with pull-to-refresh and
 * load-more. initBasics and onRefresh both start the summary request and reset the month list to a
 * first page, while onLoadMore raises the page counter and requests another month range. The range
 * goes to the server as startMonth and endMonth, both derived from the shared calendar field.
 * indexPage is never sent and only decides, when a response arrives, whether rows replace or
 * extend the list.
 */
package com.fennotor.ui.activity.profit;

import android.content.Context;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.profit.MyProfitListBean;
import com.fennotor.bean.profit.MyProfitTopInfoBean;
import com.fennotor.ui.activity.account.CashAccountActivity;
import com.fennotor.ui.activity.daren.AccountEntryDetailsActivity;
import com.fennotor.ui.view.MyProfitDelegate;
import com.fennotor.utils.other.DateUtils;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;
import java.util.List;

/**
 * 我的资产
 */

@ViewBinderRouter(dataBinder = {}, viewDelegate = MyProfitDelegate.class)
public class MyProfitActivity extends BaseActivity<MyProfitDelegate> implements View.OnClickListener, OnRefreshLoadMoreListener {
    // Page counter where 1 means a fresh load; the list callback reads it at response time, so it
    // must be set before getMonthAssetList is called.
    private int indexPage;
    // Month bounds sent as the startMonth and endMonth request parameters; both are overwritten
    // before every list request.
    private String startMonth;
    private String endMonth;
    // Anchor date for the month range; it is replaced with the current date only in initBasics and
    // onRefresh, so load-more ranges are computed from that same anchor until the next refresh.
    private Calendar calendar;

    public static void newInstance(Context mContext) {
        mContext.startActivity(new android.content.Intent(mContext, MyProfitActivity.class));
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Pull-down routes to onRefresh and pull-up to onLoadMore.
        getViewDelegate().getSmartRefreshLayout().setOnRefreshLoadMoreListener(this);
        getViewDelegate().setOnClickListener(this, R.id.tv_cash_account, R.id.tv_profit_details, R.id.tv_profit_report);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        getTotalAsset();
        // Resetting the counter before the list request makes its callback take the first-page
        // branch and replace any rows.
        indexPage = 1;
        calendar = DateUtils.getCurrentCalendar();
        endMonth = DateUtils.calendarToDateStr(calendar);
        // Both bounds come from one calendar: the end is its own date string and the start is
        // computed by monthAddNum with -5.
        startMonth = DateUtils.calendarToDateStr(DateUtils.monthAddNum(calendar, -5));

        getMonthAssetList();
    }

    @Override
    public void onClick(View view) {
        // Each of the three registered ids opens another screen; any other id is ignored.
        switch (view.getId()) {
            case R.id.tv_cash_account://现金账户
                CashAccountActivity.newInstance(MyProfitActivity.this);
                break;
            case R.id.tv_profit_details://收益记录
                AccountEntryDetailsActivity.newInstance(MyProfitActivity.this);
                break;
            case R.id.tv_profit_report://收益报表
                MyProfitReportActivity.newInstance(MyProfitActivity.this);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        indexPage += 1;
        // The new range comes from the same calendar anchor through monthAddNum offsets of -1 and
        // -5.
        endMonth = DateUtils.calendarToDateStr(DateUtils.monthAddNum(calendar, -1));
        startMonth = DateUtils.calendarToDateStr(DateUtils.monthAddNum(calendar, -5));

        getMonthAssetList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same steps as initBasics, so a pull-down reloads the summary and restarts the list from
        // the current date.
        getTotalAsset();
        indexPage = 1;
        calendar = DateUtils.getCurrentCalendar();
        endMonth = DateUtils.calendarToDateStr(calendar);
        startMonth = DateUtils.calendarToDateStr(DateUtils.monthAddNum(calendar, -5));

        getMonthAssetList();
    }

    /**
     * 获取我的资产详情
     */
    private void getTotalAsset() {
        RequestParams params = new RequestParams();
        // The summary is shown only for a non-null body; errors are just toasted and leave the
        // previous values on screen.
        URLRequest.getUrlRequest().getTotalAsset(this, params, new ResponseCallback<MyProfitTopInfoBean>() {
            @Override
            public void onStart(Request<MyProfitTopInfoBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MyProfitTopInfoBean o) {
                if (o != null) {
                    getViewDelegate().setTopData(o);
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

    /**
     * 获取月度资产列表
     */
    private void getMonthAssetList() {
        RequestParams params = new RequestParams();
        params.addParams("startMonth", startMonth);
        params.addParams("endMonth", endMonth);

        getRequest().getMonthAssetList(this, params, new ResponseCallback<List<MyProfitListBean>>() {
            @Override
            public void onStart(Request<List<MyProfitListBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(List<MyProfitListBean> o) {
                if (o != null) {
                    // With indexPage 1 an empty list shows the empty state and a non-empty one
                    // replaces the rows; later pages append, and an empty later page marks the end
                    // of the data before the load-more animation stops.
                    if (indexPage == 1 && o.size() == 0) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else if (indexPage == 1) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(o);
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else {
                        if (o.size() == 0) {
                            getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().addData(o);
                        }
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore();
                    }
                } else {
                    // A null body ends whichever animation is running with a failure result,
                    // chosen by indexPage.
                    if (indexPage == 1) {
                        getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                    } else {
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                // The failure result goes to the refresh or load-more animation matching the page
                // that was requested.
                if (indexPage == 1) {
                    getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                } else {
                    getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                }
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }
}
