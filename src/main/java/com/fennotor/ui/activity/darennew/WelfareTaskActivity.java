/*
 * Shows the welfare task details and lets the user sign in or swap the current task. Each of the
 * two actions calls the server and, on a successful response, reloads the details through
 * getWelfareExpertDetails. That reload also runs on first start, on pull-to-refresh and whenever
 * the activity restarts, so the screen is refetched after any return to it. Only pull-to-refresh
 * is offered, since load-more is turned off.
 */
package com.fennotor.ui.activity.darennew;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.darennew.WelfareTaskBean;
import com.fennotor.ui.view.WelfareTaskDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * des: 福利任务
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = WelfareTaskDelegate.class)
public class WelfareTaskActivity extends BaseActivity<WelfareTaskDelegate> implements View.OnClickListener, OnRefreshListener {

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, WelfareTaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Clicks on these three views are the only ones handled in onClick.
        getViewDelegate().setOnClickListener(this, R.id.lay_finish, R.id.tv_sign_in, R.id.lay_refresh);
        getViewDelegate().getSmartRefreshLayout().setOnRefreshListener(this);
        // The screen shows a single detail object with no pages, so the load-more gesture is
        // turned off.
        getViewDelegate().getSmartRefreshLayout().setEnableLoadMore(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getWelfareExpertDetails();
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        getWelfareExpertDetails();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs on return from a stopped state, so the details are fetched again instead
        // of showing what was loaded earlier.
        getWelfareExpertDetails();
    }

    @Override
    public void onClick(View v) {
        // Ids outside these three cases fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.lay_finish:
                finish();
                break;
            case R.id.lay_refresh:
                replaceTask();
                break;
            case R.id.tv_sign_in:
                signInWelfareTask();
                break;
        }
    }

    private void getWelfareExpertDetails() {
        RequestParams params = new RequestParams();
        getRequest().getWelfareExpertDetails(this, params, new ResponseCallback<WelfareTaskBean>() {
            @Override
            public void onStart(Request<WelfareTaskBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(WelfareTaskBean body) {
                // A null body leaves the last shown details unchanged.
                if (body != null) {
                    getViewDelegate().setData(body);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
                // The refresh indicator is closed here so it stops after both success and error.
                getViewDelegate().getSmartRefreshLayout().finishRefresh();
            }
        });
    }

    private void signInWelfareTask() {
        RequestParams params = new RequestParams();
        // Sign-in goes through URLRequest.getUrlRequest() instead of getRequest(), with a callback
        // built with false, unlike the details load.
        URLRequest.getUrlRequest().signInWelfareTask(this, params, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> body) {
                if (body != null) {
                    // The dialog shows the result string from the response, and the details are
                    // reloaded so the page reflects the sign-in.
                    DialogManager.showWelfareTaskSigninSuccessDialog(WelfareTaskActivity.this, body.getResult());
                    getWelfareExpertDetails();
                }
            }

            @Override
            public void onError(ApiException e) {
                // Unlike the details load, the error path only shows a toast; the progress view is
                // hidden in onFinish.
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    private void replaceTask() {
        RequestParams params = new RequestParams();
        URLRequest.getUrlRequest().replaceTask(this, params, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> body) {
                if (body != null) {
                    // The response content is not read; any non-null body triggers a reload so the
                    // replacement task is shown.
                    getWelfareExpertDetails();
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
}
