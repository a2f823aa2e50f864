/*
 * Lazily loaded page listing finished point tasks inside a refresh layout. initView creates the
 * adapter, so it must run before setListData, which replaces the list with a first page, and
 * before updateListData, which appends a later one. statusEmptyContentView swaps the list and the
 * empty layout. lazyLoad does nothing here, so loading is left to whoever holds the delegate and
 * uses getmRefresh and the data setters.
 */
package com.fennotor.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.daren.IntegralFinishListAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.daren.IntegralTaskListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class IntegralTaskFinishDelegate extends LazyloadDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;

    private IntegralFinishListAdapter finishListAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_integral_task_finish;
    }

    @Override
    public void initView() {
        // The empty layout's text is set once here; it becomes visible only through
        // statusEmptyContentView(false).
        setText(R.id.empty_text, "暂无数据");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_data.setLayoutManager(linearLayoutManager);
        finishListAdapter = new IntegralFinishListAdapter();
        rv_data.setAdapter(finishListAdapter);
    }

    @Override
    public void lazyLoad() {

    }

    public SmartRefreshLayout getmRefresh(){
        return mRefresh;
    }

    public void setListData(List<IntegralTaskListBean> listData){
        this.finishListAdapter.replaceData(listData);
    }

    public void updateListData(List<IntegralTaskListBean> listData){
        this.finishListAdapter.addData(listData);
    }

    /**
     * hasData false shows the empty layout in place of the list.
     */
    public void statusEmptyContentView(boolean hasData) {
        setGone(R.id.rv_data, hasData);
        setGone(R.id.lt_empty, !hasData);
    }

}
