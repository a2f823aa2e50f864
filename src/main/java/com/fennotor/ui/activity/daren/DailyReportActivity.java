/*
 * Shows a daily catch report screen. On start it requests a summary for the time selected in its
 * view delegate, and separately a list of report entries, and hands each result to the delegate.
 * Picking or cancelling a time in the delegate's picker re-requests only the summary, so the list
 * stays as first loaded. The title row closes the screen, and the total-money row opens a detail
 * screen for the same selected time.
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
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.daily.DailyBean;
import com.fennotor.bean.daily.DailyDetailsBean;
import com.fennotor.ui.view.DailyReportDelegate;
import com.fennotor.view.widget.other.CustomShareLogoView;
import com.lzy.okgo.request.base.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 渔获日报表
 */

@ViewBinderRouter(dataBinder = {},
        viewDelegate = DailyReportDelegate.class)
public class DailyReportActivity extends BaseActivity<DailyReportDelegate> implements View.OnClickListener, DailyReportDelegate.onSelectTimeScreenListener {
    // Opens the screen with no extras; the report time comes from the delegate, not from the
    // intent.
    public static void newInstance(Context mContext) {
        mContext.startActivity(new Intent(mContext, DailyReportActivity.class));
    }

    @Override
    protected void initBasics() {
        super.initBasics();

        // Both requests are started one after the other and neither waits for the other's result,
        // so the summary and the list may fill in either order.
        getReportDto();
        getActivityFishReportInfo();

        getViewDelegate().getPositionShareInfo((CustomShareLogoView) getViewDelegate().get(R.id.share_logo) , 14 );

        // Records a Umeng analytics event each time the screen is initialised.
        MobclickAgent.onEvent(this , "daily_report");
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();

        //筛选
        getViewDelegate().setTimeScreenListener(this);
        getViewDelegate().setOnClickListener(this, R.id.lay_total_money , R.id.rel_title , R.id.rel_select_date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_select_date:
                getViewDelegate().openCustomTimePicker();
                break;
            case R.id.rel_title:
                finish();
                break;
            case R.id.lay_total_money:
                // Passes the delegate's currently selected time string, so the detail screen
                // matches the summary being shown.
                YesterdayDealActivity.newInstance(this , getViewDelegate().getSelectTimeStr());
                break;
        }
    }




    @Override
    public void onSelectClick() {
        getReportDto();
    }

    // Cancelling the picker also reloads, using whatever time string the delegate reports after
    // the cancel.
    @Override
    public void onCancleClick() {
        getReportDto();
    }


    // Sends the selected time as "reportTime". A null result leaves the top section as it was, and
    // errors are ignored, so a failed reload keeps showing the previous figures.
    public void getReportDto() {
        RequestParams mParams = new RequestParams();
        mParams.addParams("reportTime", getViewDelegate().getSelectTimeStr());
        getRequest().getReportDto(this, mParams, new ResponseCallback<DailyDetailsBean>() {
            @Override
            public void onStart(Request<DailyDetailsBean, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(DailyDetailsBean data) {
                if (data!=null){
                    getViewDelegate().setTopData(data);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    public void getActivityFishReportInfo() {
        RequestParams mParams = new RequestParams();
        getRequest().getActivityFishReportInfo(this, mParams, new ResponseCallback<List<DailyBean>>() {
            @Override
            public void onStart(Request<List<DailyBean>, ? extends Request> request) {
                super.onStart(request);
                // Only this request shows the progress indicator; it is hidden both in onFinish
                // and in onError.
                showProcess();
            }

            @Override
            public void onSuccess(List<DailyBean> data) {
                // Any entries are passed to setData and then true goes to the empty-content
                // toggle; a null or empty list passes false instead.
                if (data != null && data.size() > 0) {
                    getViewDelegate().setData(data);
                    getViewDelegate().statusEmptyContentView(true);
                }else{
                    getViewDelegate().statusEmptyContentView(false);
                }
            }

            @Override
            public void onError(ApiException e) {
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
