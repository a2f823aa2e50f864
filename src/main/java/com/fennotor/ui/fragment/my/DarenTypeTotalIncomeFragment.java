/*
 * Shows the total income report and links to the withdrawal and account entry screens. totalYield
 * does each fetch: it adds yearToMonth only for a non-empty value, calls showProcess on start and
 * passes a non-null TotalIncomeQuotaBean to the delegate. The first load and each pull-to-refresh
 * ask with no month. A month picked in the delegate comes through the listener registered in
 * bindEvenListener. The rule dialog reads its text from the bean the delegate holds, so it opens
 * only once that bean and its year data are present.
 */
package com.fennotor.ui.fragment.my;

import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.darennew.TotalIncomeQuotaBean;
import com.fennotor.ui.activity.account.CashAccountActivity;
import com.fennotor.ui.activity.daren.AccountEntryDetailsActivity;
import com.fennotor.ui.view.DarenTypeTotalIncomeDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@ViewBinderRouter(dataBinder = {},
        viewDelegate = DarenTypeTotalIncomeDelegate.class)
public class DarenTypeTotalIncomeFragment extends LazyloadFragment<DarenTypeTotalIncomeDelegate> implements View.OnClickListener, OnRefreshListener{

    public static DarenTypeTotalIncomeFragment newInstance() {
        return new DarenTypeTotalIncomeFragment();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        this.getViewDelegate().getSmartRefreshLayout().setOnRefreshListener(this);
        // Six ids share onClick. Two of them, the account details icon and the more row, open the
        // same entry details screen.
        this.getViewDelegate().setOnClickListener(this, R.id.tv_previous_month, R.id.tv_next_month,
                R.id.iv_withdrawal, R.id.rel_more, R.id.iv_account_details, R.id.iv_daren_report_rule);
        this.getViewDelegate().setListener(new DarenTypeTotalIncomeDelegate.onSelectYearMonthListener() {
            @Override
            public void onClick(String yearMonth) {
                // Passes the delegate's month string on unchanged as yearToMonth.
                totalYield(yearMonth);
            }
        });
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // The first load uses an empty string, which sends no yearToMonth.
        totalYield("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_account_details:
                AccountEntryDetailsActivity.newInstance(getActivity());
                break;
            case R.id.iv_daren_report_rule://规则
                // Checks the bean and its year data, so a tap before data arrives, or on a report
                // without year data, shows nothing.
                if (this.getViewDelegate().getBean() != null && this.getViewDelegate().getBean().getYearData() != null) {
                    DialogManager.showSprintOrderListRuleDialog(getActivity(), "计算规则",this.getViewDelegate().getBean().getYearData().getRuleText());
                }
                break;
            case R.id.iv_withdrawal://提现
                CashAccountActivity.newInstance(getActivity());
                break;
            case R.id.rel_more://更多
                AccountEntryDetailsActivity.newInstance(getActivity());
                break;
            case R.id.tv_next_month://下个月
                // The delegate owns the current month, and any reload for it goes through the
                // listener above.
                this.getViewDelegate().nextMonth();
                break;
            case R.id.tv_previous_month://上个月
                this.getViewDelegate().previousMonth();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh does not send a month chosen earlier.
        totalYield("");
    }

    /**
     * 达人总收入报表
     */
    private void totalYield(String time) {
        RequestParams params = new RequestParams();
        // A null or empty value adds nothing, so the request then carries no yearToMonth.
        if (!TextUtils.isEmpty(time)) {
            params.addParams("yearToMonth", time);
        }
        getRequest().totalYield(this, params, new ResponseCallback<TotalIncomeQuotaBean>() {
            @Override
            public void onStart(Request<TotalIncomeQuotaBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(TotalIncomeQuotaBean quotaBean) {
                // A null result leaves the shown data unchanged. onFinish ends the refresh
                // in every case.
                if (quotaBean != null) {
                    // The delegate keeps the result, and the rule click later reads it through
                    // getBean.
                    getViewDelegate().setData(quotaBean);
                    getViewDelegate().getSmartRefreshLayout().finishRefresh();
                }
            }

            @Override
            public void onError(ApiException e) {
                // Only a toast is shown, and the displayed report stays as it was.
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
                getViewDelegate().getSmartRefreshLayout().finishRefresh();
            }
        });
    }
}
