/*
 * Shows a single-column list of BazaarTrainListBean items through TrainBusinessListAdapter, inside
 * a refresh layout with an empty view. It displays only what the caller pushes through replaceData
 * or addData. It exposes the refresh layout and recycler for paging and toggles the empty view
 * with statusEmptyContentView. Rows get no click handling here.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.train.TrainBusinessListAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.train.BazaarTrainListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SearchOrganDelegate extends LazyloadDelegate implements View.OnClickListener  {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private TrainBusinessListAdapter mBusinessListAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public void initView() {
        initList();
        setText(R.id.empty_text, getRes().getString(R.string.map_data_null));
    }

    @Override
    public void lazyLoad() {

    }

    private void initList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built with the hosting activity.
        mBusinessListAdapter = new TrainBusinessListAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mBusinessListAdapter);
    }



    /**
     * Appends to the current rows, whereas replaceData swaps them all out.
     */
    public void addData(List<BazaarTrainListBean> data) {
        mBusinessListAdapter.addData(data);
    }
    public List<BazaarTrainListBean> getListData() {
        return mBusinessListAdapter.getData();
    }
    public void replaceData(List<BazaarTrainListBean> data) {
        mBusinessListAdapter.replaceData(data);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public TrainBusinessListAdapter getMatchListAdapter() {
        return mBusinessListAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
    /**
     * The refresh layout and lt_empty always get opposite flags, so the list and the empty view
     * switch together.
     */
    public void statusEmptyContentView(boolean hasData) {
        setGone(R.id.smartRefreshLayout  , hasData);
        setGone(R.id.lt_empty, !hasData);
    }
    @Override
    public void onClick(View v) {

    }
}
