/*
 * Shows one welfare task's details in a refreshable page with four lists: total reward, reward
 * grid, share tasks and income entries. initView attaches an adapter to each list, setData fills
 * the page from a WelfareTaskDetailsBean, and replaceData, addData and statusEmptyContentView
 * drive the income list separately, page by page. Tasks of type DEFROST get an income button and
 * load-more. Other types get a progress bar, reward and share sections, an info image and a status
 * label. Visibility calls in setData run in order, so a later setGone on the same id overrides an
 * earlier one.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.darennew.WelfareTaskDetailsIncomeAdapter;
import com.fennotor.adapter.darennew.WelfareTaskDetailsRewardAdapter;
import com.fennotor.adapter.darennew.WelfareTaskDetailsShareAdapter;
import com.fennotor.adapter.darennew.WelfareTaskDetailsTotalRewardAdapter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.darennew.WelfareTaskDetailsBean;
import com.fennotor.bean.darennew.WelfareTaskDetailsEarningBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class WelfareTaskDetailsDelegate extends TitleDelegate {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_reward)
    RecyclerView rv_reward;
    @BindView(R.id.rv_total_reward)
    RecyclerView rv_total_reward;
    @BindView(R.id.rv_share)
    RecyclerView rv_share;
    @BindView(R.id.rv_income)
    RecyclerView rv_income;
    private WelfareTaskDetailsRewardAdapter rewardAdapter;
    private WelfareTaskDetailsTotalRewardAdapter totalRewardAdapter;
    private WelfareTaskDetailsShareAdapter shareAdapter;
    private WelfareTaskDetailsIncomeAdapter incomeAdapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare_task_details;
    }

    @Override
    public void initView() {
        // The title stays empty until setData supplies the task name.
        setWhiteToolBar("");
        rv_total_reward.setLayoutManager(new LinearLayoutManager(getActivity()));
        totalRewardAdapter = new WelfareTaskDetailsTotalRewardAdapter();
        rv_total_reward.setAdapter(totalRewardAdapter);
        // As with every list here, nested scrolling and focus are off so the list scrolls with the
        // outer layout.
        rv_total_reward.setNestedScrollingEnabled(false);
        rv_total_reward.setFocusable(false);
        // Reward items are laid out four per row.
        rv_reward.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rewardAdapter = new WelfareTaskDetailsRewardAdapter();
        rv_reward.setAdapter(rewardAdapter);
        rv_reward.setNestedScrollingEnabled(false);
        rv_reward.setFocusable(false);
        rv_share.setLayoutManager(new LinearLayoutManager(getActivity()));
        shareAdapter = new WelfareTaskDetailsShareAdapter();
        rv_share.setAdapter(shareAdapter);
        rv_share.setNestedScrollingEnabled(false);
        rv_share.setFocusable(false);
        rv_income.setLayoutManager(new LinearLayoutManager(getActivity()));
        incomeAdapter = new WelfareTaskDetailsIncomeAdapter();
        rv_income.setAdapter(incomeAdapter);
        rv_income.setNestedScrollingEnabled(false);
        rv_income.setFocusable(false);
    }

    public void setData(WelfareTaskDetailsBean welfareTaskDetailsBean) {
        setWhiteToolBar(welfareTaskDetailsBean.getTaskName());
        setText(R.id.tv_name, welfareTaskDetailsBean.getTaskName());
        setText(R.id.tv_content, welfareTaskDetailsBean.getTaskDesc());
        // getTaskType and getTaskState must be non-null, since equals is called on them; the
        // comparison is exact and case-sensitive.
        if (welfareTaskDetailsBean.getTaskType().equals("DEFROST")) {
            // Only this branch enables load-more, which pages the income list through addData.
            smartRefreshLayout.setEnableLoadMore(true);
            setGone(R.id.tv_get_income, true);
            setGone(R.id.lay_progress, false);
            setGone(R.id.lay_reward, false);
            setGone(R.id.rv_share, false);
            setGone(R.id.iv_info, false);
            setGone(R.id.tv_status, false);
            // Next, the income button's background depends on state: UNDONE or INPROGRESS gets one
            // drawable and any other state gets the other. The button stays enabled either way
            // within this method.
            setText(R.id.tv_get_income,welfareTaskDetailsBean.getButtonName());
            get(R.id.tv_get_income).setBackground(welfareTaskDetailsBean.getTaskState().equals("UNDONE") || welfareTaskDetailsBean.getTaskState().equals("INPROGRESS") ? getRes().getDrawable(R.drawable.bg_81d8d0_15) : getRes().getDrawable(R.drawable.bg_999999_15));
            setText(R.id.tv_income_time, welfareTaskDetailsBean.getMakeMoneyTitle());
        } else {
            // Other task types turn load-more off, so the income list shows only what replaceData
            // gives it.
            smartRefreshLayout.setEnableLoadMore(false);
            setGone(R.id.tv_get_income, false);
            setGone(R.id.lay_progress, true);
            // The lay_reward, rv_share, iv_info and lay_progress settings here are provisional;
            // the checks further down reset them from the bean's data.
            setGone(R.id.lay_reward, false);
            setGone(R.id.rv_share, true);
            setGone(R.id.iv_info, true);
            setGone(R.id.tv_status, true);
            ((SeekBar) get(R.id.seekbar)).setEnabled(false);
            // The seek bar is display only, disabled above. Progress is parsed as a double,
            // multiplied by 100 and truncated against a maximum of 10000, so "12.5" becomes 1250;
            // a non-numeric value throws NumberFormatException.
            if (!TextUtils.isEmpty(welfareTaskDetailsBean.getTaskProgress())) {
                setGone(R.id.lay_progress, true);
                ((SeekBar) get(R.id.seekbar)).setMax(10000);
                ((SeekBar) get(R.id.seekbar)).setProgress((int) (Double.valueOf(welfareTaskDetailsBean.getTaskProgress()) * 100));
                setText(R.id.tv_current_progress, "当前：" + welfareTaskDetailsBean.getCurNum());
                setText(R.id.tv_target_progress, "目标：" + welfareTaskDetailsBean.getTargetNum());
            } else {
                setGone(R.id.lay_progress, false);
            }
            // The early-end button uses the same UNDONE or INPROGRESS test for both its background
            // and whether it is enabled; any other state disables it.
            setText(R.id.tv_early_end, welfareTaskDetailsBean.getActionProgressButtonName());
            get(R.id.tv_early_end).setBackground(welfareTaskDetailsBean.getTaskState().equals("UNDONE") || welfareTaskDetailsBean.getTaskState().equals("INPROGRESS") ? getRes().getDrawable(R.drawable.bg_ff3636_12) : getRes().getDrawable(R.drawable.bg_999999_12));
            get(R.id.tv_early_end).setEnabled(welfareTaskDetailsBean.getTaskState().equals("UNDONE") || welfareTaskDetailsBean.getTaskState().equals("INPROGRESS"));
            setGone(R.id.rv_total_reward, welfareTaskDetailsBean.getSelfBonusDetailsDtoMap() != null && welfareTaskDetailsBean.getSelfBonusDetailsDtoMap().size() > 0);
            // totalRewardAdapter is updated only when the map exists, so a null map leaves its
            // previous items; the adapters below are given their lists even when null.
            if (welfareTaskDetailsBean.getSelfBonusDetailsDtoMap() != null) {
                totalRewardAdapter.replaceData(welfareTaskDetailsBean.getSelfBonusDetailsDtoMap());
            }
            setGone(R.id.rv_reward, welfareTaskDetailsBean.getWelfareExpertProgressListDtos() != null && welfareTaskDetailsBean.getWelfareExpertProgressListDtos().size() > 0);
            // The reward list and its enclosing section share one condition.
            setGone(R.id.lay_reward, welfareTaskDetailsBean.getWelfareExpertProgressListDtos() != null && welfareTaskDetailsBean.getWelfareExpertProgressListDtos().size() > 0);
            rewardAdapter.replaceData(welfareTaskDetailsBean.getWelfareExpertProgressListDtos());
            setGone(R.id.rv_share, welfareTaskDetailsBean.getWelfareExpertTaskListTotalDtos() != null && welfareTaskDetailsBean.getWelfareExpertTaskListTotalDtos().size() > 0);
            shareAdapter.replaceData(welfareTaskDetailsBean.getWelfareExpertTaskListTotalDtos());
            setGone(R.id.iv_info,!TextUtils.isEmpty(welfareTaskDetailsBean.getJumpImageUrl()));
            // The image is requested even when the URL is empty; iv_info has already been toggled
            // for that case.
            LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_info),welfareTaskDetailsBean.getJumpImageUrl());
            // The status label takes its text from the bean and a background chosen by the same
            // UNDONE or INPROGRESS test.
            setText(R.id.tv_status, welfareTaskDetailsBean.getTaskStateShowString());
            get(R.id.tv_status).setBackground(welfareTaskDetailsBean.getTaskState().equals("UNDONE") || welfareTaskDetailsBean.getTaskState().equals("INPROGRESS") ? getRes().getDrawable(R.drawable.bg_welfare_task_details_bottom_btn) : getRes().getDrawable(R.drawable.bg_welfare_task_details_bottom_btn_gray));
        }
    }

    public void replaceData(List<WelfareTaskDetailsEarningBean> list) {
        // Replaces all income entries, as for the first page or a refresh.
        incomeAdapter.replaceData(list);
    }

    public void addData(List<WelfareTaskDetailsEarningBean> list) {
        // Appends the next page of income entries after those already shown.
        incomeAdapter.addData(list);
    }

    public void statusEmptyContentView(boolean hasData) {
        // rv_income and the tv_income_time heading are toggled together by the same flag.
        setGone(R.id.rv_income, hasData);
        setGone(R.id.tv_income_time, hasData);
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public WelfareTaskDetailsShareAdapter getShareAdapter() {
        return shareAdapter;
    }
}
