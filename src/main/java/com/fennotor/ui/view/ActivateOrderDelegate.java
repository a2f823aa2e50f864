/*
 * Backs a screen that lists activation orders: a pull-to-refresh layout wraps a vertical list, and
 * the toolbar title and empty-state text are set when the view is initialised. The list adapter is
 * only created in initView, so addData, replaceData, getListData and getAdapter depend on that
 * call having run. Callers can use the exposed refresh layout for paging, feed each page in with
 * addData, or swap the whole list with replaceData.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.order.ActivateOrderListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.order.ActivateOrderListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ActivateOrderDelegate extends TitleDelegate {

    /*  recycler  */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Null until initView creates it, so any data call made before then would fail.
     */
    private ActivateOrderListAdapter activateOrderListAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_activate_order;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("激活申请");
        setText(R.id.empty_text,"暂无数据");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        activateOrderListAdapter = new ActivateOrderListAdapter();
        mRecyclerView.setAdapter(activateOrderListAdapter);
    }

    public void addData(List<ActivateOrderListBean> data){
        activateOrderListAdapter.addData(data);
    }

    public List<ActivateOrderListBean> getListData(){
        return  activateOrderListAdapter.getData();
    }

    public void replaceData(List<ActivateOrderListBean> data){
        activateOrderListAdapter.replaceData(data);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public ActivateOrderListAdapter getAdapter(){
        return activateOrderListAdapter;
    }

    public RecyclerView getRecyclerView(){
        return mRecyclerView;
    }

    /**
     * The list gets isHow and the empty-state layout gets its negation, so the two views always
     * receive opposite flags and toggle against each other.
     */
    public void statusEmptyContentView(boolean isHow){
        setGone(R.id.recyclerView,isHow);
        setGone(R.id.lt_empty,!isHow);
    }
}
