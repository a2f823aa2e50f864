/*
 * Shows the profit page: a header with avatar, nickname and totals, above a paged list of profit
 * entries. initView sets up the toolbar and list. Callers then fill the header with setTopData,
 * load the first page with replaceData and later pages with addData, and switch the empty state
 * with statusEmptyContentView.
 */
package com.fennotor.ui.view;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.profit.MyProfitListAdapter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.profit.MyProfitListBean;
import com.fennotor.bean.profit.MyProfitTopInfoBean;
import com.fennotor.utils.other.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MyProfitDelegate extends TitleDelegate {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MyProfitListAdapter profitListAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_profit;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("我的收益");
        setText(R.id.empty_text, "暂无数据");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        profitListAdapter = new MyProfitListAdapter();
        mRecyclerView.setAdapter(profitListAdapter);
        // The list cannot take focus or scroll by itself, so it moves only with the surrounding
        // page.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);

    }

    public void setTopData(MyProfitTopInfoBean infoBean) {
        LoaderManager.getLoader().loadNet(((ImageView) get(R.id.iv_head)), infoBean.getAvatar());
        setText(R.id.tv_nickname, infoBean.getNickName());
        // fillColor receives the whole line (title followed by amount) together with the amount
        // alone and a color. A title "总收益" with amount "100" gives the line "总收益100".
        setText(R.id.tv_total_profit, AppUtils.fillColor(getActivity(),infoBean.getTotalAmountTitle()+infoBean.getTotalAmount() , infoBean.getTotalAmount(), R.color.color_FB3C4C));
        setText(R.id.tv_person_profit_title, infoBean.getTotalPersonalAmountTitle());
        setText(R.id.tv_person_profit, infoBean.getTotalPersonalAmount());
        setText(R.id.tv_team_profit_title, infoBean.getTotalTeamAmountTitle());
        setText(R.id.tv_team_profit, infoBean.getTotalTeamAmount());
        setText(R.id.tv_old_age_profit_title, infoBean.getTotalBonusAmountTitle());
        setText(R.id.tv_old_age_profit, infoBean.getTotalBonusAmount());
    }

    public void replaceData(List<MyProfitListBean> data) {
        // Only the first row of a fresh first page gets isOpen. An empty list is passed on
        // unchanged, and rows appended by addData keep whatever flag they arrive with.
        if(data.size()>0){
            data.get(0).isOpen=true;
        }
        profitListAdapter.replaceData(data);
    }

    public void addData(List<MyProfitListBean> data) {
        profitListAdapter.addData(data);
    }

    /**
     * The list and the empty layout always get opposite flags.
     */
    public void statusEmptyContentView(boolean hasData) {
        setGone(R.id.recyclerView, hasData);
        setGone(R.id.lt_empty, !hasData);

    }
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
}
