/*
 * Withdrawal-account screen. On start and on each pull-to-refresh it sends two separate requests,
 * one for the distributor summary and one for the withdrawal record with its amount options and
 * history, and passes each result to the delegate. The apply button checks the openId binding,
 * then the extract status, then asks for confirmation and posts the selected amount. Both a
 * successful and a failed application call autoRefresh, which runs onRefresh again.
 */
package com.fennotor.ui.activity.account;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.fennotor.R;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.accout.DistributorBean;
import com.fennotor.bean.accout.MoneyListBean;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.CashAccountDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.AppUtils;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

/**
 * @Description: 提现账户
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = CashAccountDelegate.class)
public class CashAccountActivity extends BaseActivity<CashAccountDelegate> implements View.OnClickListener, OnRefreshListener {

    // Supplies the page index sent with the summary request; onRefresh resets it, and the summary
    // callback sets the header only when the index is 1.
    private ListBinder listBinder = new ListBinder();

    public static void newInstance(Context context) {
        context.startActivity(new android.content.Intent(context, CashAccountActivity.class));
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.tv_money_tip, R.id.Apply_withdrawal, R.id.iv_rule);
        getViewDelegate().getSmartRefreshLayout().setOnRefreshListener(this);
        // Load-more is off, so the summary is only ever reloaded from the first page through
        // onRefresh.
        getViewDelegate().getSmartRefreshLayout().setEnableLoadMore(false);

    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // Reports a "withdraw" analytics event each time the screen initialises.
        MobclickAgent.onEvent(this, "withdraw");
        getUserDistributorPage();
        getWithdrawalRecord();

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reset the page index before reloading so the summary callback sees page 1 and replaces
        // the header data.
        listBinder.resetIndex();
        getUserDistributorPage();
        getWithdrawalRecord();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_money_tip:
                // One Toast field is reused: a tip that is still showing is cancelled before a new
                // one is built, so repeated taps don't stack long toasts.
                if (toast == null) {
                    toast = Toast.makeText(this, "冲单活动奖金结算日自动解冻到账，其他冻结金解冻方式详见冻结金备注", Toast.LENGTH_LONG);
                } else {
                    toast.cancel();
                    toast = Toast.makeText(this, "冲单活动奖金结算日自动解冻到账，其他冻结金解冻方式详见冻结金备注", Toast.LENGTH_LONG);
                }
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
            case R.id.iv_rule:
                // The rules text comes from the record response, so nothing opens until
                // getWithdrawalRecord has succeeded.
                if (getViewDelegate().getMoneyListBean() != null) {
                    DialogManager.showSprintOrderListRuleDialog(this, "提现规则", getViewDelegate().getMoneyListBean().getWithdrawalRuleDetails());
                }
                break;
            case R.id.Apply_withdrawal: {
                // Three-way gate: without a bound openId (value not 1) the user is sent to
                // AttentionSubscriptionActivity. With one, extract status 1 allows a withdrawal,
                // and any other status offers a call to customer service instead.
                if (getViewDelegate().isBindOpenId()==1){
                   if ( getViewDelegate().getExtractStatus()==1){
                       // An empty selected amount stops with a toast before any dialog appears.
                       if (TextUtils.isEmpty(getViewDelegate().getMoney())) {
                           toast(getRes().getString(R.string.no_withdrawals_record));
                           return;
                       }
                       DialogManager.showAskDialog(this, getRes().getString(R.string.is_Apply_withdrawal), (dialog, which) -> {
                           dialog.dismiss();
                           // The amount is read again when the user confirms.
                           withdrawalApplication(getViewDelegate().getMoney());
                       });

                }else {
                       DialogManager.showAskDialog(this, getRes().getString(R.string.open_consumer_hotline), getRes().getString(R.string.freeze_hint), getRes().getString(R.string.touch_customer_service), new DialogInter.OnClickListeners() {
                           @Override
                           public void onClick(Dialog dialog, int which) {
                               dialog.dismiss();
                               AppUtils.callPhone("400 000 0000");
                           }

                       });

                   }
        }else {
                   AttentionSubscriptionActivity.newInstance(this);

               }
                }

            break;
        }

    }


    // Fetches the distributor summary for the current page index with the configured page size.
    // Errors toast the message, and onFinish ends the refresh spinner.
    public void getUserDistributorPage() {
        RequestParams map = new RequestParams();
        map.addParams("pageIndex", listBinder.getPageIndex());
        map.addParams("pageSize", RelyConfig.PAGESIZE);
        getRequest().getUserDistributorPage(this, map, new ResponseCallback<DistributorBean>() {
            @Override
            public void onSuccess(DistributorBean data) {
                if (data != null) {
                    if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().setData(data);
                    }
                    // && binds tighter than ||, so each side is a full page-1 check. The null test
                    // short-circuits before size() is called.
                    if (listBinder.getPageIndex() == 1 && data.getList() == null || listBinder.getPageIndex() == 1 && data.getList().size() == 0) {
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    }
                }
            }

            @Override
            public void onError(ApiException errorMsg) {
                // This request never calls showProcess itself; the hide also clears a dialog
                // opened by the record request.
                hiddProcess();
                toast(errorMsg.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the pull-to-refresh spinner for the screen; getWithdrawalRecord never
                // touches it.
                getViewDelegate().getSmartRefreshLayout().finishRefresh();
            }
        });
    }

    // Loads the withdrawal record behind a progress dialog. The bean is stored in the delegate,
    // where the rule button reads it, and the amount options and history list are replaced.
    private void getWithdrawalRecord() {
        getRequest().getWithdrawalRecord(this, new ResponseCallback<MoneyListBean>() {
            @Override
            public void onStart(Request<MoneyListBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MoneyListBean data) {

                // A null body leaves the previous options and history on screen.
                if (data != null) {
                    getViewDelegate().setMoneyListBean(data);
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

    // Submits the amount as a string. The server's result message is toasted whatever the result
    // code.
    private void withdrawalApplication(String withdrawalAmount) {

        getRequest().withdrawalApplication(this, withdrawalAmount, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> data) {
                toast(data.getResultMessage());
                // Only a success code reloads here. autoRefresh runs onRefresh, which reloads the
                // summary and the record so the new balance and history show.
                if (data.getResultCode() == RelyConfig.RESPONSE_SUCCESS) {
                    getViewDelegate().getSmartRefreshLayout().autoRefresh();
                }


            }

            @Override
            public void onError(ApiException errorMsg) {
                toast(errorMsg.getMessage());
                // A failed request also reloads, so the shown balance matches the server again.
                getViewDelegate().getSmartRefreshLayout().autoRefresh();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });

    }

    // Last tip toast, kept so the next tap can cancel it; null until the first tip.
    private Toast toast = null;
}
