/*
 * Shows course search results in a pull-to-refresh list, with no handling for taps on rows.
 * initView builds the adapter through initList and sets the empty-state text. Callers then load
 * results with addData or replaceData, read them back with getListData, and toggle the empty view
 * with statusEmptyContentView.
 */
package com.fennotor.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.search.SearchCourseAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.search.SearchCourseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SearchCourseDelegate extends LazyloadDelegate{
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Null until initView runs, so every data method and getAdapter depend on that call order.
     */
    SearchCourseAdapter searchCourseAdapter;

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initView() {
        initList();
        setText(R.id.empty_text,getRes().getString(R.string.map_data_null));

    }

    private void initList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchCourseAdapter = new SearchCourseAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(searchCourseAdapter);

    }

    public void addData(List<SearchCourseBean> activitiesBeans){
        searchCourseAdapter.addData(activitiesBeans);
    }
    public List<SearchCourseBean> getListData(){
        return searchCourseAdapter.getData();
    }

    public void replaceData(List<SearchCourseBean> changeActivitiesBeans){
        searchCourseAdapter.replaceData(changeActivitiesBeans);
    }
    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public SearchCourseAdapter getAdapter() {
        return searchCourseAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * hasData and its negation go to the list and the empty view respectively, so each call
     * switches them in opposite directions.
     */
    public void statusEmptyContentView(boolean hasData) {
        setGone(R.id.smartRefreshLayout, hasData);
        setGone(R.id.lt_empty, !hasData);
    }
    @Override
    public int getRootLayoutId() {
        return R.layout.item_list;
    }
}
