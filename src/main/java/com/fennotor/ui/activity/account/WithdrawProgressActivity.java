/*
 * Shows the progress of one withdrawal. newInstance puts the chosen log entry into the intent as a
 * Serializable extra under "data". initBasics reads it back and hands it to the delegate.
 */
package com.fennotor.ui.activity.account;

import android.content.Context;
import android.content.Intent;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.accout.MoneyListBean;
import com.fennotor.ui.view.WithdrawProgressDelegate;

@ViewBinderRouter(dataBinder = {}, viewDelegate = WithdrawProgressDelegate.class)
public class WithdrawProgressActivity extends BaseActivity<WithdrawProgressDelegate> {

    private MoneyListBean.CarentDistrbutorExtractLogListBean bean;

    public static void newInstance(Context context, MoneyListBean.CarentDistrbutorExtractLogListBean bean) {
        Intent intent = new Intent(context, WithdrawProgressActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        // A missing extra gives null, and that null goes to setDate as it is.
        bean = (MoneyListBean.CarentDistrbutorExtractLogListBean) getIntent().getSerializableExtra("data");
        getViewDelegate().setDate(bean);
    }
}
