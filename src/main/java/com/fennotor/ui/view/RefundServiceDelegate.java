/*
 * Backs the refund service screen: a refreshable list of OrderListBean rows plus an empty-state
 * panel. initView builds the list and its OrderListAdapter, so addData, replaceData, getListData
 * and getAdapter depend on initView having run first. A caller feeds rows through addData or
 * replaceData, reaches the SmartRefreshLayout through getmRefresh, and switches between the list
 * and the empty panel with statusEmptyContentView.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.order.OrderListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.order.OrderListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class RefundServiceDelegate extends TitleDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    OrderListAdapter orderListAdapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_service;
    }

    @Override
    public void initView() {
        initList();
        setWhiteToolBar(getRes().getString(R.string.my_order_list_refund_service));
        // The empty panel's text is set once here from the map_data_null string.
        setText(R.id.empty_text, getRes().getString(R.string.map_data_null));
    }


    private void initList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderListAdapter = new OrderListAdapter();
        mRecyclerView.setAdapter(orderListAdapter);
    }

    public void addData(List<OrderListBean> newData) {
        orderListAdapter.addData(newData);
    }

    public List<OrderListBean> getListData() {
        return orderListAdapter.getData();
    }

    public void replaceData(List<OrderListBean> newData) {
        orderListAdapter.replaceData(newData);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public OrderListAdapter getAdapter() {
        return orderListAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    /**
     * Passes opposite flags for the refresh layout and the empty panel lt_empty, so each call
     * gives the two views opposite settings.
     */
    public void statusEmptyContentView(boolean isShow) {
        setGone(R.id.smartRefreshLayout, isShow);
        setGone(R.id.lt_empty, !isShow);
    }
}
