/*
 * Lists koi entries in a vertical RecyclerView inside a smart refresh layout, with an empty-state
 * view whose text comes from a string resource. initView builds the adapter through initList.
 * addData, replaceData and getListData all go through koiListAdapter, which stays null until then.
 * Callers reach the refresh layout, adapter and RecyclerView through getters.
 */
package com.fennotor.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.main.MainTabKoiListAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.koi.KoiListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class KoiCollectListDelegate extends LazyloadDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    MainTabKoiListAdapter koiListAdapter;

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initView() {
        initList();
        setText(R.id.empty_text, getRes().getString(R.string.map_data_null));
    }

    private void initList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        koiListAdapter = new MainTabKoiListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(koiListAdapter);
    }

    public void addData(List<KoiListBean> list) {
        koiListAdapter.addData(list);
    }

    /**
     * Returns whatever the adapter's getData returns, so it reflects the last addData and
     * replaceData calls.
     */
    public List<KoiListBean> getListData() {
        return koiListAdapter.getData();
    }

    public void replaceData(List<KoiListBean> list) {
        koiListAdapter.replaceData(list);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public MainTabKoiListAdapter getAdapter() {
        return koiListAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Unlike the ongoing task list, this toggles the whole smartRefreshLayout rather than only the
     * list, and passes the opposite flag to lt_empty.
     */
    public void statusEmptyContentView(boolean show) {
        setGone(R.id.smartRefreshLayout, show);
        setGone(R.id.lt_empty, !show);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_list;
    }
}
