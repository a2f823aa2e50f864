/*
 * Shows the team income report and sends its buttons to other screens. teamYield does every fetch:
 * it adds yearToMonth only for a non-empty value, calls showProcess when the request starts and
 * passes a non-null TeamIncomeQuotaBean to the delegate for display. The first load and each
 * pull-to-refresh send an empty month, so the request carries no yearToMonth. A month chosen in
 * the delegate comes back through its listener and is sent as given. The last non-null result is
 * also kept in incomeQuotaBean for the team rule link.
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
import com.fennotor.bean.darennew.TeamIncomeQuotaBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.activity.daren.AccountEntryDetailsActivity;
import com.fennotor.ui.activity.daren.DarenAgentActivity;
import com.fennotor.ui.activity.mine.MakeMoneyActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.activity.warband.WarBandProfitActivity;
import com.fennotor.ui.dialog.DarenTypeTeamIncomeSelectDialog;
import com.fennotor.ui.view.DarenTypeTeamIncomeDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@ViewBinderRouter(dataBinder = {},
        viewDelegate = DarenTypeTeamIncomeDelegate.class)
public class DarenTypeTeamIncomeFragment extends LazyloadFragment<DarenTypeTeamIncomeDelegate> implements View.OnClickListener, OnRefreshListener{

    // Last non-null report from teamYield. It stays null until the first successful fetch, so the
    // team rule button does nothing before then. Only the team rule click reads it.
    private TeamIncomeQuotaBean incomeQuotaBean;

    public static DarenTypeTeamIncomeFragment newInstance() {
        return new DarenTypeTeamIncomeFragment();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Pulling down the refresh layout calls onRefresh, which reloads with no month.
        this.getViewDelegate().getSmartRefreshLayout().setOnRefreshListener(this);
        // All ten ids share one listener, onClick below, and an id left out here never reaches its
        // case.
        this.getViewDelegate().setOnClickListener(this, R.id.tv_previous_month, R.id.tv_next_month, R.id.tv_select_date
        , R.id.tv_select_type, R.id.tv_request_daren, R.id.tv_share_integral, R.id.tv_team_rule, R.id.iv_daren_report_rule
        , R.id.lay_team_count, R.id.iv_daren_account_details);
        // The delegate reports a chosen month as a string, which is passed on unchanged as
        // yearToMonth.
        this.getViewDelegate().setListener(new DarenTypeTeamIncomeDelegate.onSelectYearMonthListener() {
            @Override
            public void onClick(String yearMonth) {
                teamYield(yearMonth);
            }
        });
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // An empty string means no yearToMonth is added to the first request.
        teamYield("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_daren_account_details://出入账明细
                AccountEntryDetailsActivity.newInstance(getActivity());
                break;
            case R.id.iv_daren_report_rule://规则
                // The rule text is read from the delegate's bean, not from incomeQuotaBean. Both
                // levels are checked, so a tap before data arrives shows nothing instead of
                // throwing.
                if (this.getViewDelegate().getBean() != null && this.getViewDelegate().getBean().getYearData() != null) {
                    DialogManager.showSprintOrderListRuleDialog(getActivity(), "计算规则", this.getViewDelegate().getBean().getYearData().getRuleText());
                }
                break;
            case R.id.lay_team_count://团队人数
                // Opens the agent screen through its page entry point with page value 1, not
                // through the plain newInstance used elsewhere.
                DarenAgentActivity.newInstanceFormPage(getActivity(), 1);
                break;
            case R.id.tv_next_month://下个月
                // Month stepping is done inside the delegate, and the fragment starts no fetch
                // here itself.
                this.getViewDelegate().nextMonth();
                break;
            case R.id.tv_previous_month://上个月
                this.getViewDelegate().previousMonth();
                break;
            case R.id.tv_request_daren://申请达人
                WarBandProfitActivity.getInstance(getActivity());
                break;
            case R.id.tv_select_date://搜索时间
                // The date and type cases build the same dialog from the current activity and show
                // it. Neither case passes it a listener or reads a result here.
                DarenTypeTeamIncomeSelectDialog dialog = new DarenTypeTeamIncomeSelectDialog(getActivity());
                dialog.show();
                break;
            case R.id.tv_select_type://搜索类型
                DarenTypeTeamIncomeSelectDialog darenTypeTeamIncomeSelectDialog = new DarenTypeTeamIncomeSelectDialog(getActivity());
                darenTypeTeamIncomeSelectDialog.show();
                break;
            case R.id.tv_share_integral://分享赚钱
                MakeMoneyActivity.newInstance(getActivity());
                break;
            case R.id.tv_team_rule://团队规则
                if (incomeQuotaBean != null && incomeQuotaBean.getLineChart() != null) {
                    // Builds the link by plain concatenation. For example, a team rule value of
                    // r.png gives BASE_SHARE_HOST followed by imgview?img=r.png&title=团队规则.
                    WebViewActivity.newInstance(getActivity(), RelyConfig.BASE_SHARE_HOST + "imgview?img=" + incomeQuotaBean.getLineChart().getTeamRule() + "&title=团队规则");
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh drops any month chosen earlier and asks for the report with no yearToMonth.
        teamYield("");
    }

    /**
     * 达人团队产出报表
     */
    private void teamYield(String yearToMonth) {
        // Params start empty and only a non-empty month is added, so a null or an empty string
        // both send no yearToMonth.
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(yearToMonth)) {
            params.addParams("yearToMonth", yearToMonth);
        }
        getRequest().teamYield(this, params, new ResponseCallback<TeamIncomeQuotaBean>() {
            @Override
            public void onStart(Request<TeamIncomeQuotaBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(TeamIncomeQuotaBean quotaBean) {
                // A null result changes nothing. The cached bean and the shown data stay as they
                // were, and onFinish ends the refresh in every case.
                if (quotaBean != null) {
                    // The report is cached before it is displayed, so the team rule click reads
                    // the same report the view shows.
                    incomeQuotaBean = quotaBean;
                    getViewDelegate().setData(quotaBean);
                    getViewDelegate().getSmartRefreshLayout().finishRefresh();
                }
            }

            @Override
            public void onError(ApiException e) {
                // Shows the exception message as a toast. The displayed data and incomeQuotaBean
                // are left as they were.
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
