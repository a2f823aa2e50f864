/*
 * Shows a list of SearchListBean rows in a refreshable RecyclerView and lets the owning screen
 * add, replace and read that data through the adapter. initView builds the list, so the data
 * methods and getMatchListAdapter need it to have run first. The refresh layout and an empty-state
 * view are toggled as a pair.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.search.SynthesisAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.search.SearchListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 综合
 */

public class SynthesisDelegate extends LazyloadDelegate implements View.OnClickListener {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    SynthesisAdapter synthesisAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public void initView() {
        initList();
        // Text for the empty-state view, which appears when statusEmptyContentView is told there
        // is no data.
        setText(R.id.empty_text, getRes().getString(R.string.map_data_null));
    }

    private void initList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        synthesisAdapter = new SynthesisAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(synthesisAdapter);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void lazyLoad() {

    }

    public void addData(List<SearchListBean> searchListBeans) {
        synthesisAdapter.addData(searchListBeans);
    }

    public List<SearchListBean> getListData() {
        return synthesisAdapter.getData();
    }

    public void replaceData(List<SearchListBean> searchListBeans) {
        synthesisAdapter.replaceData(searchListBeans);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public SynthesisAdapter getMatchListAdapter() {
        return synthesisAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Passes hasData for the refresh layout and its negation for the empty view, so each call
     * always sets the two views opposite ways.
     */
    public void statusEmptyContentView(boolean hasData) {
        setGone(R.id.smartRefreshLayout, hasData);
        setGone(R.id.lt_empty, !hasData);
    }
}
