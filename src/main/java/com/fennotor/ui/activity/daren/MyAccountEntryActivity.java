/*
 * Shows the current expert's earnings summary: on setup it requests the summary and passes a
 * non-null result to MyAccountEntryDelegate for display. The title bar's right-hand action opens
 * the cash account screen, and the rel_more row opens the detailed earnings list. A progress
 * indicator is shown when the request starts and hidden again on error or finish.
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
import com.fennotor.bean.daren.MyExpertEarningsBean;
import com.fennotor.ui.activity.account.CashAccountActivity;
import com.fennotor.ui.view.MyAccountEntryDelegate;
import com.lzy.okgo.request.base.Request;
import com.umeng.analytics.MobclickAgent;

/**
 * describe:我的收益入口
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = MyAccountEntryDelegate.class)
public class MyAccountEntryActivity extends BaseActivity<MyAccountEntryDelegate> implements View.OnClickListener {

    public static void getInstance(Context mInstance) {
        mInstance.startActivity(new Intent(mInstance, MyAccountEntryActivity.class));
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // The summary is loaded only here in setup, so it is not refreshed when the user comes
        // back from the screens this page opens.
        queryExpertEarnings();
        MobclickAgent.onEvent(this, "income" );
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // rel_more is the only id registered, and it is the only case onClick handles.
        getViewDelegate().setOnClickListener(this, R.id.rel_more);
        getViewDelegate().setRightTitleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击进入提现账户
                CashAccountActivity.newInstance(MyAccountEntryActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_more: //点击进入收益列表
                AccountEntryDetailsActivity.newInstance(this);
                break;
        }
    }

    /**
     * 查询当前达人收益概要
     */
    private void queryExpertEarnings() {
        RequestParams params = new RequestParams();
        // The request is sent with an empty parameter set.
        getRequest().queryExpertEarnings(this, params, new ResponseCallback<MyExpertEarningsBean>() {
            @Override
            public void onStart(Request<MyExpertEarningsBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MyExpertEarningsBean data) {
                // A null result leaves the delegate's view unchanged, and no message is shown.
                if (null != data) {
                    getViewDelegate().setData(data);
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
                // onFinish hides the progress indicator as well, so it also closes on success,
                // where onSuccess does not hide it itself.
                hiddProcess();
            }
        });
    }
}
