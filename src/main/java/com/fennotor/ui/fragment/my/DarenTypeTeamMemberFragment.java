/*
 * Shows the team size report for a month and opens the agent list or the rule dialog from its
 * buttons. teamPeopleReport does every fetch: it adds yearToMonth only for a non-empty value,
 * calls showProcess on start and gives a non-null TeamMemberQuotaBean to the delegate. The first
 * load and each refresh send no month, and a month picked in the delegate arrives through its
 * listener. Unlike the team income screen, the fragment keeps no copy of the result and reads the
 * rule text back from the delegate.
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
import com.fennotor.bean.darennew.TeamMemberQuotaBean;
import com.fennotor.ui.activity.daren.DarenAgentActivity;
import com.fennotor.ui.view.DarenTypeTeamMemberDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@ViewBinderRouter(dataBinder = {},
        viewDelegate = DarenTypeTeamMemberDelegate.class)
public class DarenTypeTeamMemberFragment extends LazyloadFragment<DarenTypeTeamMemberDelegate> implements View.OnClickListener, OnRefreshListener{

    public static DarenTypeTeamMemberFragment newInstance() {
        return new DarenTypeTeamMemberFragment();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        this.getViewDelegate().getSmartRefreshLayout().setOnRefreshListener(this);
        // Five ids are routed to onClick. The agent details icon and the more row both lead to the
        // same agent screen.
        this.getViewDelegate().setOnClickListener(this, R.id.tv_previous_month, R.id.tv_next_month,
                R.id.lay_more, R.id.iv_daren_report_rule, R.id.iv_daren_agent_detils);
        this.getViewDelegate().setListener(new DarenTypeTeamMemberDelegate.onSelectYearMonthListener() {
            @Override
            public void onClick(String yearMonth) {
                // The month string from the delegate goes straight into yearToMonth.
                teamPeopleReport(yearMonth);
            }
        });
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // An empty string makes the first request carry no yearToMonth.
        teamPeopleReport("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_daren_agent_detils://进团队
                DarenAgentActivity.newInstance(getActivity());
                break;
            case R.id.iv_daren_report_rule://规则
                // This is null before any data is set, and then the tap does nothing.
                if (this.getViewDelegate().getMemberQuotaBean() != null) {
                    DialogManager.showSprintOrderListRuleDialog(getActivity(), "计算规则",this.getViewDelegate().getMemberQuotaBean().getCalculateRule());
                }
                break;
            case R.id.lay_more://团队人员 更多
                DarenAgentActivity.newInstance(getActivity());
                break;
            case R.id.tv_next_month://下个月
                // The delegate owns the current month, and a reload for a chosen month comes
                // through the listener above.
                this.getViewDelegate().nextMonth();
                break;
            case R.id.tv_previous_month://上个月
                this.getViewDelegate().previousMonth();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads with no month, so a month chosen earlier is not sent again.
        teamPeopleReport("");
    }

    /**
     * 达人团队规模报表
     */
    private void teamPeopleReport(String time) {
        RequestParams params = new RequestParams();
        // TextUtils.isEmpty is true for null as well as for an empty string, so either one sends
        // no yearToMonth.
        if (!TextUtils.isEmpty(time)) {
            params.addParams("yearToMonth", time);
        }
        getRequest().teamPeopleReport(this, params, new ResponseCallback<TeamMemberQuotaBean>() {
            @Override
            public void onStart(Request<TeamMemberQuotaBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(TeamMemberQuotaBean quotaBean) {
                // A null result leaves the shown data unchanged. onFinish ends the refresh
                // in every case.
                if (quotaBean != null) {
                    // Only the delegate holds the result, and the rule click later reads it back
                    // through getMemberQuotaBean.
                    getViewDelegate().setData(quotaBean);
                    getViewDelegate().getSmartRefreshLayout().finishRefresh();
                }
            }

            @Override
            public void onError(ApiException e) {
                // On error only a toast is shown, and the view keeps its last data.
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
