/*
 * Shows the ongoing integral task list in a vertical RecyclerView inside a smart refresh layout,
 * with an empty-state view. initView creates the adapter, so setListData, updateListData and
 * getOngoingListAdapter depend on it having run first. Callers reach the refresh layout through
 * getmRefresh and push data in through the list methods.
 */
package com.fennotor.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.daren.IntegralOngoingListAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.daren.IntegralTaskListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class IntegralTaskOngoingDelegate extends LazyloadDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;

    private IntegralOngoingListAdapter ongoingListAdapter;

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initView() {
        setText(R.id.empty_text, "暂无数据");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv_data.setLayoutManager(manager);
        ongoingListAdapter = new IntegralOngoingListAdapter();
        rv_data.setAdapter(ongoingListAdapter);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    /**
     * Replaces the adapter's whole contents, whereas updateListData appends to them through
     * addData.
     */
    public void setListData(List<IntegralTaskListBean> list) {
        ongoingListAdapter.replaceData(list);
    }

    public void updateListData(List<IntegralTaskListBean> list) {
        ongoingListAdapter.addData(list);
    }

    /**
     * Passes opposite flags to the list and to the lt_empty view, so the two always change in
     * opposite directions.
     */
    public void statusEmptyContentView(boolean show) {
        setGone(R.id.rv_data, show);
        setGone(R.id.lt_empty, !show);
    }

    public IntegralOngoingListAdapter getOngoingListAdapter() {
        return ongoingListAdapter;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_integral_task_ongoing;
    }
}
