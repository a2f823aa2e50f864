/*
 * Sets up a titled page with a list of plan items and three filter labels, and exposes the adapter
 * and refresh layout so callers can fill and refresh the list. initView must run first, since it
 * builds the adapter that getAdapter returns. setFilter updates one label at a time, and the two
 * status methods switch the loading layout between status 0 and status 1.
 */
package com.fennotor.ui.view;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.match.MatchPlanAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 *  Match plan page
 */
public class MatchPlanDelegate extends TitleDelegate {
    @BindView(R.id.tv_project)
    TextView mTvProject;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    private MatchPlanAdapter adapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.math_plan));
        setRightTitle(getRes().getString(R.string.math_order_plan_submit));

        // Items are laid out in a single vertical list.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(gridLayoutManager);

        adapter = new MatchPlanAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    public MatchPlanAdapter getAdapter() {
        return adapter;
    }

    /**
     * Position picks the label: 1 is project, 2 is address and 3 is time, while any other value,
     * including 0, changes nothing. The text gets a trailing '>', so setFilter(2, "Hall A") shows
     * "Hall A>".
     */
    public void setFilter(int position, String text) {
        switch (position) {
            case 1:
                mTvProject.setText(text + ">");
                break;
            case 2:
                mTvAddress.setText(text + ">");
                break;
            case 3:
                mTvTime.setText(text + ">");
                break;
            default:
        }
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_plan;
    }

    public void statusContentView() {
        // setStatus is called only when the status differs, so repeated calls leave the layout
        // alone.
        if (loadingLayout.getStatus() != 0) loadingLayout.setStatus(0);
    }

    public void statusEmptyContentView() {
        if (loadingLayout.getStatus() != 1) loadingLayout.setStatus(1);
    }
}
