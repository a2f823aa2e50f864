/*
 * Shows the total sales report, switches between two type tabs and opens the order list and
 * account entry screens. totalSalesQuota makes each request: it adds yearToMonth only for a
 * non-empty month, calls showProcess on start and hands a non-null TotalSalesQuotaBean to the
 * delegate. The first load and each refresh send no month, and a month chosen in the delegate
 * comes back through its listener. Tab switching only calls the delegate and starts no request
 * from here.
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
import com.fennotor.bean.darennew.TotalSalesQuotaBean;
import com.fennotor.ui.activity.daren.AccountEntryDetailsActivity;
import com.fennotor.ui.activity.darennew.DarenOrderListActivity;
import com.fennotor.ui.view.DarenTypeTotalSalesDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@ViewBinderRouter(dataBinder = {},
        viewDelegate = DarenTypeTotalSalesDelegate.class)
public class DarenTypeTotalSalesFragment extends LazyloadFragment<DarenTypeTotalSalesDelegate> implements View.OnClickListener, OnRefreshListener{

    public static DarenTypeTotalSalesFragment newInstance() {
        return new DarenTypeTotalSalesFragment();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        this.getViewDelegate().getSmartRefreshLayout().setOnRefreshListener(this);
        // Seven ids are routed to onClick, and lay_left and lay_right select the two type tabs.
        this.getViewDelegate().setOnClickListener(this, R.id.tv_previous_month, R.id.tv_next_month,
                R.id.lay_left, R.id.lay_right, R.id.tv_more, R.id.iv_daren_report_rule, R.id.iv_share_details);
        this.getViewDelegate().setListener(new DarenTypeTotalSalesDelegate.onSelectYearMonthListener() {
            @Override
            public void onClick(String yearMonth) {
                // Sends the chosen month as yearToMonth, unchanged.
                totalSalesQuota(yearMonth);
            }
        });
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // With an empty string, the first request goes out without yearToMonth.
        totalSalesQuota("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_daren_report_rule://规则
                // Rule text comes from the year data of the delegate's bean. If either one is
                // null, as before the first load, the tap does nothing.
                if (this.getViewDelegate().getSalesQuotaBean() != null && this.getViewDelegate().getSalesQuotaBean().getYearData() != null) {
                    DialogManager.showSprintOrderListRuleDialog(getActivity(), "计算规则",this.getViewDelegate().getSalesQuotaBean().getYearData().getRuleText());
                }
                break;
            case R.id.iv_share_details:
                AccountEntryDetailsActivity.newInstance(getActivity());
                break;
            case R.id.lay_left://左侧类型标签
                // false selects the left tab and true the right one. No fetch is made here.
                this.getViewDelegate().setSeleTypeTab(false);
                break;
            case R.id.lay_right://右侧类型标签
                this.getViewDelegate().setSeleTypeTab(true);
                break;
            case R.id.tv_more://更多
                // The more link opens the order list, while the share details icon opens account
                // entries.
                DarenOrderListActivity.newInstance(getActivity());
                break;
            case R.id.tv_next_month://下个月
                // Month stepping is handled by the delegate, and a fetch for the new month comes
                // through the listener registered above.
                this.getViewDelegate().nextMonth();
                break;
            case R.id.tv_previous_month://上个月
                this.getViewDelegate().previousMonth();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh asks again with no month, so an earlier choice is not resent.
        totalSalesQuota("");
    }

    /**
     * 达人总销售额报表
     */
    private void totalSalesQuota(String time) {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(time)) {
            // Only a non-empty month is added, so null and empty strings both mean no yearToMonth.
            params.addParams("yearToMonth", time);
        }
        getRequest().totalSalesQuota(this, params, new ResponseCallback<TotalSalesQuotaBean>() {
            @Override
            public void onStart(Request<TotalSalesQuotaBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(TotalSalesQuotaBean quotaBean) {
                // A null result leaves the shown data unchanged. onFinish ends the refresh
                // in every case.
                if (quotaBean != null) {
                    // The delegate keeps the result, and the rule click later reads it through
                    // getSalesQuotaBean.
                    getViewDelegate().setData(quotaBean);
                    getViewDelegate().getSmartRefreshLayout().finishRefresh();
                }
            }

            @Override
            public void onError(ApiException e) {
                // An error shows a toast and leaves the displayed report unchanged.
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
