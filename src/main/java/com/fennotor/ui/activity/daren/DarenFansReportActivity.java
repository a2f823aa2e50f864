/*
 * Shows a yearly team data report. It keeps the selected year as a string, requests the report for
 * that year and hands the result to its view delegate. The year starts as the current calendar
 * year; the delegate's year-selection callback replaces it and reloads, while pull-to-refresh
 * reloads the same year.
 */
package com.fennotor.ui.activity.daren;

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
import com.fennotor.bean.daren.DarenTeamDataReportBean;
import com.fennotor.ui.view.DarenFansReportDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;

/**
 * 我的团队=》团队报表
 */
@ViewBinderRouter(dataBinder = {},
       viewDelegate = DarenFansReportDelegate.class)
public class DarenFansReportActivity extends BaseActivity<DarenFansReportDelegate>
        implements View.OnClickListener
        ,OnRefreshListener{

    // Sent as the "year" parameter; it must be set before teamDataAnalyseReport runs, as
    // initBasics does.
    private String year;

    public static void newInstance(Context mContext){
        mContext.startActivity(new Intent(mContext,DarenFansReportActivity.class));
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getSmartRefreshLayout().setOnRefreshListener(this);
        getViewDelegate().setOnClickListener(this,R.id.tv_previous_year,R.id.tv_next_year);
        // The callback gives an int year, which is turned into its decimal string by concatenation
        // before the report is reloaded.
        getViewDelegate().setListener(new DarenFansReportDelegate.onSelectYearMonthListener() {
            @Override
            public void onClick(int year) {//选择年份回调
                DarenFansReportActivity.this.year=year+"";
                teamDataAnalyseReport();
            }
        });

    }



    @Override
    protected void initBasics() {
        super.initBasics();
        year=""+Calendar.getInstance().get(Calendar.YEAR);
        teamDataAnalyseReport();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_previous_year://上一年
                // The buttons only ask the delegate to move the year; a reload happens only
                // through the delegate's year-selection callback.
                getViewDelegate().previousYear();
                break;
            case R.id.tv_next_year://下一年
                getViewDelegate().nextYear();
                break;

        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        teamDataAnalyseReport();
    }


    private void teamDataAnalyseReport(){

        RequestParams params=new RequestParams();
        params.addParams("year",year);
        URLRequest.getUrlRequest().teamDataAnalyseReport(this, params, new ResponseCallback<DarenTeamDataReportBean>() {
            @Override
            public void onStart(Request<DarenTeamDataReportBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();

            }

            @Override
            public void onSuccess(DarenTeamDataReportBean data) {
                // A null report leaves the view unchanged, but the refresh indicator is still
                // finished.
                if (null!=data){
                    getViewDelegate().setData(data);
                }
                getViewDelegate().getSmartRefreshLayout().finishRefresh();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                // Errors show the message and end the refresh; the progress indicator is hidden in
                // onFinish.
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
