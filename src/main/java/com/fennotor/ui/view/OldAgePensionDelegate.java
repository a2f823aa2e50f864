/*
 * Shows the pension management screen: a team-bonus summary with two display-only progress bars,
 * and a paged list of account records below it. setData fills the summary from a
 * TeamIncomeQuotaBean. replaceData and addData load the first and later pages into the adapter
 * created in initView. statusEmptyContentView toggles between the list and the empty layout.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.profit.OldAgePensionListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.darennew.TeamIncomeQuotaBean;
import com.fennotor.bean.warBand.WarBandAccountBean;
import com.fennotor.utils.other.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class OldAgePensionDelegate extends TitleDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private OldAgePensionListAdapter pensionListAdapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("养老金管理");
        setText(R.id.empty_text, "暂无数据");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pensionListAdapter = new OldAgePensionListAdapter();
        mRecyclerView.setAdapter(pensionListAdapter);
        // The list neither takes focus nor scrolls on its own, which leaves scrolling to the
        // enclosing layout.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_old_age_pension;
    }

    /**
     * bean must be non-null. When it carries no team bonus, nothing on screen changes. Each share
     * line passes both the full text and its ¥ amount to AppUtils.fillColor with color_FF3636.
     */
    public void setData(TeamIncomeQuotaBean bean){
        if (bean.getTeamBonus() != null){
            setText(R.id.tv_team_name, bean.getTeamBonus().getTeamName());
            setText(R.id.tv_sub_title, bean.getTeamBonus().getSubTitle());
            setText(R.id.tv_month_team_bouns, "团队的养老金+:¥"+bean.getTeamBonus().getToMonthTeamBonus());
            setText(R.id.tv_month_person_bouns, "我的养老金+:¥"+bean.getTeamBonus().getToMonthForecastBonus());
            setText(R.id.tv_team_num, bean.getTeamBonus().getTeamCount());
            setText(R.id.tv_team_share, AppUtils.fillColor(getActivity(),"团队分享金业绩 ¥"+bean.getTeamBonus().getToMonthCommission(),
                    "¥"+bean.getTeamBonus().getToMonthCommission(), R.color.color_FF3636));
            setText(R.id.tv_person_share, AppUtils.fillColor(getActivity(),"我的分享金收益 ¥"+bean.getTeamBonus().getToMonthShareAmount(),
                    "¥"+bean.getTeamBonus().getToMonthShareAmount(), R.color.color_FF3636));
            setText(R.id.tv_team_info, bean.getTeamBonus().getHint());
            get(R.id.seekbar).setEnabled(false);
            get(R.id.seekbar_top).setEnabled(false);
            // Ratio is a fraction string scaled to a 0–100 bar, so "0.5" becomes 50. A non-numeric
            // ratio makes Double.valueOf throw NumberFormatException. An empty ratio leaves the
            // bars and both progress labels untouched.
            if (!TextUtils.isEmpty(bean.getTeamBonus().getRatio())){
                ((SeekBar) get(R.id.seekbar)).setMax(100);
                ((SeekBar) get(R.id.seekbar)).setProgress((int) (Double.valueOf(bean.getTeamBonus().getRatio()) * 100));
                ((SeekBar) get(R.id.seekbar_top)).setMax(100);
                ((SeekBar) get(R.id.seekbar_top)).setProgress((int) (Double.valueOf(bean.getTeamBonus().getRatio()) * 100));
                // The current and target labels are each set only if their object is present.
                if (bean.getTeamBonus().getCurrent() != null){
                    setText(R.id.tv_current_progress, "¥"+bean.getTeamBonus().getCurrent().getValue()+"("+bean.getTeamBonus().getCurrent().getInterval()+"当前)");
                }
                if (bean.getTeamBonus().getTarget() != null){
                    setText(R.id.tv_target_progress, "最终目标("+bean.getTeamBonus().getTarget().getInterval()+")");
                    setText(R.id.tv_target_progress_money, "¥"+bean.getTeamBonus().getTarget().getValue());
                }
            }
        }
    }

    public void replaceData(List<WarBandAccountBean> list){
        pensionListAdapter.replaceData(list);
    }

    public void addData(List<WarBandAccountBean> list){
        pensionListAdapter.addData(list);
    }

    public void statusEmptyContentView(boolean show){
        setGone(R.id.recyclerView,show);
        setGone(R.id.lt_empty,!show);
    }

    public SmartRefreshLayout getmRefresh() {
        return smartRefreshLayout;
    }
}
