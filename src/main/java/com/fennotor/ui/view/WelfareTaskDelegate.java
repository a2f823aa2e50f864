/*
 * Shows the welfare task summary screen: earnings, points and sign-in state at the top, and two
 * task lists below, all inside a pull-to-refresh layout. ButterKnife fills the annotated views,
 * and initView wires an adapter to each list and sizes the status-bar spacer. setData fills
 * everything from one WelfareTaskBean, and getSmartRefreshLayout hands out the refresh layout.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.darennew.WelfareTaskAllAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.darennew.WelfareTaskBean;
import com.fennotor.utils.other.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WelfareTaskDelegate extends TitleDelegate {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.status_bar)
    View status_bar;
    @BindView(R.id.rv_sign_in)
    RecyclerView rv_sign_in;
    @BindView(R.id.rv_welfare)
    RecyclerView rv_welfare;
    /**
     * Two separate instances of the same adapter class: one for the daily sign-in tasks and one
     * for the sale tasks.
     */
    private WelfareTaskAllAdapter signInAdapter;
    private WelfareTaskAllAdapter allAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare_task;
    }

    @Override
    public void initView() {
        rv_sign_in.setLayoutManager(new LinearLayoutManager(getActivity()));
        signInAdapter = new WelfareTaskAllAdapter();
        rv_sign_in.setAdapter(signInAdapter);
        // Nested scrolling and focus are turned off on both lists, so they scroll with the outer
        // layout and do not take focus when filled.
        rv_sign_in.setNestedScrollingEnabled(false);
        rv_sign_in.setFocusable(false);
        rv_welfare.setLayoutManager(new LinearLayoutManager(getActivity()));
        allAdapter = new WelfareTaskAllAdapter();
        rv_welfare.setAdapter(allAdapter);
        rv_welfare.setNestedScrollingEnabled(false);
        rv_welfare.setFocusable(false);
        setStatusHeight();
    }

    public void setStatusHeight() {
        ViewGroup.LayoutParams lp = status_bar.getLayoutParams();
        // The spacer takes the real status-bar height, so content below it starts under the status
        // bar area.
        lp.height = AppUtils.getStatusHeight(getActivity());
        status_bar.setLayoutParams(lp);
        status_bar.requestLayout();
        status_bar.setBackgroundColor(getRes().getColor(R.color.color_FF5550));
        status_bar.setVisibility(View.VISIBLE);
    }

    public void setData(WelfareTaskBean welfareTaskBean) {
        setText(R.id.tv_total_income, welfareTaskBean.getWelfareTotalEarnings());
        setText(R.id.tv_toMonth_income, welfareTaskBean.getWelfareToMonthEarnings());
        setText(R.id.tv_integral, welfareTaskBean.getExpertTotalValue());
        setText(R.id.tv_toMonth_integral, welfareTaskBean.getExpertToMonthValue());
        setText(R.id.tv_rice, welfareTaskBean.getGrowTotalIntegralValue());
        setText(R.id.tv_toMonth_rice, welfareTaskBean.getGrowToMonthIntegralValue());
        // After the date, a sign-in state of 0 shows 签到 on an enabled button; any other value
        // shows 已签到 with a different background and disables the button.
        setText(R.id.tv_sign_in_time, welfareTaskBean.getCurrentDateString());
        ((TextView) get(R.id.tv_sign_in)).setText(welfareTaskBean.getSignInState() == 0 ? "签到" : "已签到");
        get(R.id.tv_sign_in).setBackground(welfareTaskBean.getSignInState() == 0 ? getRes().getDrawable(R.drawable.bg_ff3636_15) : getRes().getDrawable(R.drawable.bg_ff8989_15));
        get(R.id.tv_sign_in).setEnabled(welfareTaskBean.getSignInState() == 0);
        // Daily tasks toggle the list itself, while sale tasks toggle the whole lay_welfare
        // section; each call is passed whether its list is non-null and non-empty.
        setGone(R.id.rv_sign_in, welfareTaskBean.getWelfareDailyTaskListDtos() != null && welfareTaskBean.getWelfareDailyTaskListDtos().size() > 0);
        // The adapter is given the list even when it is null or empty.
        signInAdapter.replaceData(welfareTaskBean.getWelfareDailyTaskListDtos());
        setGone(R.id.lay_welfare, welfareTaskBean.getWelfareSaleTaskListDtos() != null && welfareTaskBean.getWelfareSaleTaskListDtos().size() > 0);
        allAdapter.replaceData(welfareTaskBean.getWelfareSaleTaskListDtos());
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
}
