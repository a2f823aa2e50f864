/*
 * Shows a yearly profit report for a chosen year and reloads it on pull-to-refresh. The year field
 * is the one piece of shared state: initBasics sets it to the current calendar year, and the
 * delegate's year-selection listener overwrites it before each new request. The previous and next
 * buttons only ask the delegate to step its year, and the report reloads when that listener
 * reports a year.
 */
package com.fennotor.ui.activity.profit;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.profit.ProfitReportDetailsBean;
import com.fennotor.ui.view.MyProfitReportDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;

/**
 * 我的收益报表
 */

@ViewBinderRouter(dataBinder = {}, viewDelegate = MyProfitReportDelegate.class)
public class MyProfitReportActivity extends BaseActivity<MyProfitReportDelegate> implements View.OnClickListener, OnRefreshListener {
    /**
     * 年份
     */
    private String year;

    public static void newInstance(Context mContext) {
        mContext.startActivity(new Intent(mContext, MyProfitReportActivity.class));
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getSmartRefreshLayout().setOnRefreshListener(this);
        getViewDelegate().setOnClickListener(this, R.id.tv_previous_year, R.id.tv_next_year);
        // The listener converts the chosen year to text and immediately requests the report for
        // it, so the stored year and the shown data stay in step.
        getViewDelegate().setListener(new MyProfitReportDelegate.onSelectYearMonthListener() {
            @Override
            public void onClick(int years) {
                year = String.valueOf(years);
                getAssetReport();
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        Calendar calendar = Calendar.getInstance();
        // Concatenating with an empty string turns the int year into the string sent as
        // searchYear.
        year = calendar.get(Calendar.YEAR) + "";

        getAssetReport();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_previous_year:
                // previousYear and nextYear act inside the delegate; this class learns the new
                // value only through the listener set in bindEvenListener.
                getViewDelegate().previousYear();
                break;
            case R.id.tv_next_year:
                getViewDelegate().nextYear();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the year already stored; it does not go back to the current year.
        getAssetReport();
    }

    /**
     * 获取我的资产报表
     */
    private void getAssetReport() {
        RequestParams params = new RequestParams();
        params.addParams("searchYear", year);
        // Success stops the refresh animation whether or not a body arrived, and the delegate gets
        // data only for a non-null body; an error is toasted and also ends the refresh.
        URLRequest.getUrlRequest().getAssetReport(this, params, new ResponseCallback<ProfitReportDetailsBean>() {
            @Override
            public void onStart(Request<ProfitReportDetailsBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(ProfitReportDetailsBean o) {
                if (o != null) {
                    getViewDelegate().setData(o);
                }
                getViewDelegate().getSmartRefreshLayout().finishRefresh();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                getViewDelegate().getSmartRefreshLayout().finishRefresh();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }
}
