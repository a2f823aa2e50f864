/*
 * Shows a list of map points of interest for picking a location. initView sets a placeholder view
 * to the status bar's height, then attaches a vertical RecyclerView that uses a LocationAdapter.
 * setData replaces the adapter's contents with a new list. Getters expose the refresh layout,
 * search toolbar and adapter so the owning screen can drive searching and paging. Two status
 * methods switch the loading layout between its content and empty states.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.fennotor.R;
import com.fennotor.adapter.community.LocationAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.view.widget.communciton.TopicSearchToolbar;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class AddLocationDelegate extends TitleDelegate {
    @BindView(R.id.toolbar_topic)
    TopicSearchToolbar mToolBar;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    /**
     * Created in initView, so setData and getAdapter only work after initView has run.
     */
    private LocationAdapter adapter;

    @Override
    public void initView() {
        setStatusView();
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        adapter=new LocationAdapter() ;
        mRecyclerView.setAdapter(adapter);

    }

    public void setData(List<PoiInfo> list) {
        // The list is replaced, not appended to, so after each call the screen shows exactly the
        // list passed in.
        adapter.replaceData(list);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public TopicSearchToolbar getmToolBar() {
        return mToolBar;
    }

    public LocationAdapter getAdapter() {
        return adapter;
    }

    /**
     * Sets status_view to the status bar's height, so the content below it starts past the system
     * bar.
     */
    private void setStatusView() {
        View view=get(R.id.status_view);
        ViewGroup.LayoutParams layoutParams=view.getLayoutParams();
        layoutParams.height= AppUtils.getStatusHeight(getActivity());
        view.setLayoutParams(layoutParams);
        view.requestLayout();
    }
    // status 0: content
    public void statusContentView(){
        // The status is set only when it differs, so a repeated call does not switch the layout
        // again.
        if(loadingLayout.getStatus()!=0){
            loadingLayout.setStatus(0);
        }
    }
    // status 1: empty data
    public void statusEmptyContentView(){
        if(loadingLayout.getStatus()!=1){
            loadingLayout.setStatus(1);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_location;
    }
}
