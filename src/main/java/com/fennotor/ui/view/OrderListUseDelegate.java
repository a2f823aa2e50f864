/*
 * Shows a vertical, refreshable list of order items, with a placeholder holding a fixed
 * empty-state message. initView creates the adapter, so addData, replaceData and getListData need
 * initView to have run first. Callers push rows through addData or replaceData, and choose between
 * the list and the placeholder with statusEmptyContentView. lazyLoad does no work here.
 */
package com.fennotor.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.order.OrderListAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.order.OrderListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class OrderListUseDelegate extends LazyloadDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    OrderListAdapter orderListAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initView() {
        initList();
        setText(R.id.empty_text, "啊哦，您还没有相关的订单呢~");
    }

    private void initList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderListAdapter = new OrderListAdapter();
        mRecyclerView.setAdapter(orderListAdapter);
    }

    public void addData(List<OrderListBean> list) {
        orderListAdapter.addData(list);
    }

    public List<OrderListBean> getListData() {
        return orderListAdapter.getData();
    }

    public void replaceData(List<OrderListBean> list){
        // Jumps to the first row only when the new list is non-empty; an empty list only clears
        // the adapter.
        if (list.size()>0)mRecyclerView.scrollToPosition(0);
        orderListAdapter.replaceData(list);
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
     * The recycler view and the placeholder get opposite flags. The surrounding refresh layout is
     * left as it is.
     */
    public void statusEmptyContentView(boolean hasData) {
        setGone(R.id.recyclerView, hasData);
        setGone(R.id.lt_empty, !hasData);
    }

}
