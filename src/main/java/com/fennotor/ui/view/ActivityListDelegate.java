/*
 * Presents a refreshable list of ActivityListBean rows under a search toolbar, with a filter view
 * and a loading-state layout, and opens a detail screen when a row is tapped. initView wires the
 * adapter to the field list activityLists, and the click handler reads beans back from that list
 * by position. Callers reach the refresh layout, toolbar and filter view through the getters. They
 * push results with replaceData for a fresh page or addData for more, and switch the loading
 * layout with the status methods.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.activity.ActivityListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.activity.ActivityListBean;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.view.widget.activity.ActivityFilterView;
import com.fennotor.view.widget.other.MatchSearchToolbar;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ActivityListDelegate extends TitleDelegate {
    /**
     * Handed to the adapter at construction; the click handler indexes into this same list, so it
     * must remain the list the adapter displays.
     */
    List<ActivityListBean> activityLists = new ArrayList<>();
    private ActivityListAdapter adapter;
    @BindView(R.id.toolbar_match)
    MatchSearchToolbar mToolBar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.filter_view)
    ActivityFilterView mFilterView;

    @Override
    public void initView() {
        super.statusBarLightMode();
        setStatusView();
        adapter = new ActivityListAdapter(R.layout.item_activity_list_location, activityLists);
        adapter.type = 1;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, so this lookup returns the tapped bean only
                // while activityLists and the adapter's data are the same list.
                ActivityDetailActivity.newInstance(getActivity(), activityLists.get(position).getActivityId());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_list;
    }

    public MatchSearchToolbar getmToolBar() {
        return mToolBar;
    }

    public void addData(List<ActivityListBean> list) {
        adapter.addData(list);
    }

    /**
     * Forces the loading layout to status 0 before swapping rows in; addData leaves the status as
     * it is.
     */
    public void replaceData(List<ActivityListBean> list) {
        this.statusContentView();
        adapter.replaceData(list);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public ActivityFilterView getFilterView() {
        return mFilterView;
    }

    /**
     * Resizes the status_view spacer to the device status bar height, so the content below starts
     * under the system bar.
     */
    private void setStatusView() {
        View staTusView = get(R.id.status_view);
        ViewGroup.LayoutParams staTusViewParams = staTusView.getLayoutParams();
        staTusViewParams.height = AppUtils.getStatusHeight(getActivity());
        staTusView.setLayoutParams(staTusViewParams);
        staTusView.requestLayout();
    }

    /**
     * Each status method calls setStatus only when the layout is not already in its target state
     * (0 here, 1 and 3 below), so repeated calls change nothing.
     */
    public void statusContentView() {
        if (loadingLayout.getStatus() != 0) {
            loadingLayout.setStatus(0);
        }
    }

    public void statusEmptyContentView() {
        if (loadingLayout.getStatus() != 1) {
            loadingLayout.setStatus(1);
        }
    }

    public void statusNoNetWorkContentView() {
        if (loadingLayout.getStatus() != 3) {
            loadingLayout.setStatus(3);
        }
    }
}
