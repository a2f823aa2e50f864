/*
 * Fills a team screen from one WarBandDetailsBean and manages the member list below it. initView
 * must run first, because it creates the adapter that replaceData and addData feed, and calling
 * either of them earlier dereferences a null adapter. setData writes only the header views. List
 * rows arrive separately: replaceData supplies a fresh page and addData appends a further one.
 * getmRefresh exposes the bound refresh layout so a caller can drive loading.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.warband.WarBandAgentAdapter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.warBand.WarBandDetailsBean;
import com.fennotor.utils.other.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 战队
 */
public class WarBandDelegate extends TitleDelegate {

    /**
     * Created in initView, so it is null until that runs.
     */
    private WarBandAgentAdapter agentAdapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public void initView() {
        // The title bar's top margin takes the status bar height, so the title sits below the
        // system bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) get(R.id.rel_title).getLayoutParams();
        params.setMargins(0, AppUtils.getStatusHeight(getActivity()), 0, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // With nested scrolling and focus turned off, the list does not take part in nested scroll
        // handling or claim focus when the screen appears.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
        agentAdapter = new WarBandAgentAdapter();
        mRecyclerView.setAdapter(agentAdapter);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * data must not be null, because the first line dereferences it. When a nested part (current,
     * target or personal) is null, its views keep whatever they showed before.
     */
    public void setData(WarBandDetailsBean data) {
        LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_banner), data.getBannerUrl());
        setText(R.id.tv_daren_name, data.getExpertName() + "战队 ");
        setText(R.id.tv_money_total, "¥" + data.getToMonthTeamSales());
        setText(R.id.tv_order_total, data.getToMonthOrderCount() + "单");
        // Below level 2 the bonus amount is replaced by a text at font size 12. At level 2 or
        // above the amount itself is shown at size 16.
        if (data.getCurrentLevel() >= 2) {
            ((TextView) get(R.id.tv_prize_month)).setTextSize(16);
            setText(R.id.tv_prize_month, "¥" + data.getToMonthTeamBonus());
        } else {
            ((TextView) get(R.id.tv_prize_month)).setTextSize(12);
            setText(R.id.tv_prize_month, "黄金以上可参与分红");
        }
        if (data.getCurrent() != null) {
            setText(R.id.tv_current_progress, data.getCurrent().getInterval());
            setText(R.id.tv_current_progress_money, "¥" + data.getCurrent().getValue());
        }
        boolean target = false;
        // Both target views get false when there is no target or its value is null. Otherwise they
        // get true, and the target's interval and amount are filled in.
        if (data.getTarget() == null || (data.getTarget() != null && data.getTarget().getValue() == null)) {
            setGone(R.id.rel_target_progress, false);
            setGone(R.id.tv_end_progress_money, false);
        } else {
            setGone(R.id.rel_target_progress, true);
            setGone(R.id.tv_end_progress_money, true);
            if (data.getTarget() != null) {
                setText(R.id.tv_end_progress, data.getTarget().getInterval());
                setText(R.id.tv_end_progress_money, "¥" + data.getTarget().getValue());
            }
        }
        ((ProgressBar) get(R.id.progress)).setMax(100);
        // ratio is a fraction parsed as a double, scaled to the 0–100 maximum and truncated:
        // "0.456" gives 45.6, then 45. A null or empty ratio leaves the bar unchanged, and a
        // non-numeric one throws NumberFormatException.
        if (!TextUtils.isEmpty(data.getRatio())) {
            ((ProgressBar) get(R.id.progress)).setProgress(new Double(new Double(data.getRatio()) * 100).intValue());
        }
        setText(R.id.tv_msg_tip, data.getHint());
        if (data.getPersonal() != null) {
            LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_head), data.getPersonal().getAvatar());
            setText(R.id.tv_name, data.getPersonal().getExpertName());
            // Uses the same level threshold as the team bonus above, so both texts switch
            // together.
            setText(R.id.tv_estimate_prize_month, data.getCurrentLevel() >= 2 ? "本月预估我的分红¥" + data.getPersonal().getToMonthForecastBonus() : "黄金以上可参与分红");
            // AppUtils.fillColor receives the whole label, the substring that holds the amount,
            // and a colour resource.
            setText(R.id.tv_person_sales, AppUtils.fillColor(getActivity(), " 个人销售额¥" + data.getPersonal().getPersonalSales(), "¥" + data.getPersonal().getPersonalSales(), R.color.color_FF857C));
            setText(R.id.tv_order_count, AppUtils.fillColor(getActivity(), " 订单" + data.getPersonal().getOrderCount() + "单", data.getPersonal().getOrderCount() + "单", R.color.color_FF857C));
            setText(R.id.tv_team_num, " 战队" + data.getPersonal().getTeamCount() + "人");
            setText(R.id.tv_partner_count, " 合伙人" + data.getPersonal().getPartnerCount() + "人");

        }
        // target becomes true only for a non-null, non-empty member list, and that flag is what
        // iv_agent_bg receives.
        if (data.getList() != null && data.getList().size() > 0) {
            target = true;
        }
        setGone(R.id.iv_agent_bg, target);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public void replaceData(List<WarBandDetailsBean.ListBean> data) {
        agentAdapter.replaceData(data);
    }

    public void addData(List<WarBandDetailsBean.ListBean> data) {
        agentAdapter.addData(data);
    }

    public void statusEmptyContentView(boolean isShow) {
        setGone(R.id.recyclerView, isShow);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_war_band;
    }
}
