/*
 * Shows activity search results in a pull-to-refresh list and opens a detail screen when a row is
 * tapped. initView builds the list through initList and sets the empty-state text. Callers then
 * push results in with addData or replaceData, and switch between the list and the empty view with
 * statusEmptyContentView. The refresh layout and recycler fields are filled from the layout
 * returned by getRootLayoutId, and they must be set before initView touches them.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.activity.ActivityListAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.activity.ActivityListBean;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SearchActivityDelegate extends LazyloadDelegate{
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in initList, so it is null until initView runs. addData, getListData, replaceData,
     * getMatchListAdapter and the click handler all depend on initView having run first.
     */
    ActivityListAdapter adapter;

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
        adapter = new ActivityListAdapter();
        adapter.setType(1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Reads the tapped row from the adapter's current data, so the position indexes
                // into the list as it stands after the latest addData or replaceData.
                ActivityDetailActivity.newInstance(getActivity(),adapter.getData().get(position).getActivityId());
            }
        });

    }

    public void addData(List<ActivityListBean> activitiesBeans){
        adapter.addData(activitiesBeans);
    }
    public List<ActivityListBean> getListData(){
        return adapter.getData();
    }

    public void replaceData(List<ActivityListBean> changeActivitiesBeans){
        adapter.replaceData(changeActivitiesBeans);
    }
    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public ActivityListAdapter getMatchListAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * hasData goes to the refresh layout and its negation to the empty view, so each call switches
     * the two in opposite directions.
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
