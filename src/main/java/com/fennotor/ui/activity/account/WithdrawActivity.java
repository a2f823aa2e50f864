/*
 * Withdrawal screen. initBasics loads the withdrawal record once, keeps the bean for the rules
 * dialog, and fills in the available amount, amount options and history list. The apply button
 * confirms and then posts the selected amount; only a success code reloads the record. The title
 * bar's right button shows the rules, and it does so only after the record has loaded.
 */
package com.fennotor.ui.activity.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.accout.MoneyListBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.WithdrawDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.lzy.okgo.request.base.Request;
import com.vise.log.ViseLog;

@ViewBinderRouter(dataBinder = {}, viewDelegate = WithdrawDelegate.class)
public class WithdrawActivity extends BaseActivity<WithdrawDelegate> implements View.OnClickListener {

    // Last successful record response; while it is null the rules button does nothing.
    private MoneyListBean moneyListBean;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, WithdrawActivity.class));
    }

    @Override
    protected void initBasics() {
        getWithdrawalRecord();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.Apply_withdrawal);
        getViewDelegate().getmTitleBar().setRightOnListener(view -> {
            // Before the first record loads there are no rules to show, so the tap is ignored.
            if (moneyListBean == null) return;
            BaseDialog baseDialog = DialogManager.sendHintDialog(WithdrawActivity.this,
                    getRes().getString(R.string.withdrawal_rules),
                    moneyListBean.getWithdrawalRuleDetails(),
                    getRes().getString(R.string.konw));
            // Outside touches and cancel are both turned off for the rules dialog.
            baseDialog.setFinishOnTouchOutsides(false);
            baseDialog.setCanceleables(false);
        });
    }

    @Override
    public void onClick(View v) {
        // Only Apply_withdrawal is registered, so any click is a withdrawal attempt; an empty
        // amount stops with a toast.
        if (TextUtils.isEmpty(getViewDelegate().getMoney())) {
            toast(getRes().getString(R.string.no_withdrawals_record));
            return;
        }
        DialogManager.showAskDialog(WithdrawActivity.this, getRes().getString(R.string.is_Apply_withdrawal), (dialog, which) -> {
            dialog.dismiss();
            // The amount is read again at confirm time.
            withdrawalApplication(getViewDelegate().getMoney());
        });
    }


    // Fetches the record behind a progress dialog. A null body keeps the old data, and errors only
    // toast.
    private void getWithdrawalRecord() {
        getRequest().getWithdrawalRecord(this, new ResponseCallback<MoneyListBean>() {
            @Override
            public void onStart(Request<MoneyListBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MoneyListBean data) {
                // Logs the raw response at error level.
                ViseLog.e(data);
                if (data != null) {
                    moneyListBean = data;
                    getViewDelegate().setAmountExtractCan(data.getAmountExtractCan());
                    getViewDelegate().moneySelectReplaceData(data.getCashControlList());
                    getViewDelegate().withdrawListAdapterReplaceData(data.getParentDistrbutorExtractLogList());
                }
            }

            @Override
            public void onError(ApiException errorMsg) {
                toast(errorMsg.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });

    }

    private void withdrawalApplication(String withdrawalAmount) {

        getRequest().withdrawalApplication(this, withdrawalAmount, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> data) {
                // The server message is toasted for any result code.
                toast(data.getResultMessage());
                if (data.getResultCode() == RelyConfig.RESPONSE_SUCCESS) {
                    // Reloading the record after a successful application refreshes the available
                    // amount and the history.
                    getWithdrawalRecord();
                }
            }

            @Override
            public void onError(ApiException errorMsg) {
                toast(errorMsg.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });

    }
}
