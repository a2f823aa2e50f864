/*
 * Shows the team bonus screen: a white toolbar with a title above a list of WarBandAccountBean
 * rows. initView creates the adapter, so it must run before replaceData (first page) or addData
 * (further pages). statusEmptyContentView switches between the list and the empty layout.
 * getmRefresh hands the bound refresh layout to the caller.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.warband.WarBandProfitAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.warBand.WarBandAccountBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 团队分红
 */
public class WarBandProfitDelegate extends TitleDelegate {
    /**
     * Created in initView and used by replaceData and addData, so it is null until initView runs.
     */
    private WarBandProfitAdapter profitAdapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public Toolbar getToolbar() {
        return super.toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("团队分红");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling and focus are turned off, so the list neither handles nested scrolls
        // itself nor grabs focus on entry.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
        profitAdapter = new WarBandProfitAdapter();
        mRecyclerView.setAdapter(profitAdapter);
    }

    public void replaceData(List<WarBandAccountBean> data) {
        profitAdapter.replaceData(data);
    }

    public void addData(List<WarBandAccountBean> data) {
        profitAdapter.addData(data);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public void statusEmptyContentView(boolean isShow) {
        // The list and lay_empty always receive opposite flags, so the two views always end up in
        // opposite visibility states.
        setGone(R.id.recyclerView, isShow);
        setGone(R.id.lay_empty, !isShow);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_war_band_profit;
    }
}
