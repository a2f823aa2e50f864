/*
 * Shows a fans list. initView gives the RecyclerView a vertical LinearLayoutManager and a
 * MyFollowListAdapter. The owner then feeds rows through setListData, updateListData and
 * clearListData, and switches a LoadingLayout between its content and empty states. initView must
 * run before any list method, because the adapter is created there.
 */
package com.fennotor.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.my.MyFollowListAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.my.FollowFansBean;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 我的-粉丝列表
 */
public class MyFansDelegate extends LazyloadDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_message)
    RecyclerView rv_message;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    private MyFollowListAdapter followListAdapter;

    @Override
    public void lazyLoad() {

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_message.setLayoutManager(layoutManager);
        followListAdapter = new MyFollowListAdapter();
        rv_message.setAdapter(followListAdapter);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;

    }

    public MyFollowListAdapter getFollowListAdapter(){
        return followListAdapter;
    }

    /**
     * Switches to the content state first, so a page that was marked empty shows the new rows;
     * replaceData then swaps in the whole list.
     */
    public void setListData(List<FollowFansBean> data){
        statusContentView();
        followListAdapter.replaceData(data);
    }

    /**
     * Appends rows to the end of the current list and leaves the loading state as it is.
     */
    public void updateListData(List<FollowFansBean> data){
        followListAdapter.addData(data);
    }

    public void clearListData(){
        // Empties the adapter's own backing list in place; the full refresh then redraws the
        // RecyclerView with no rows, and the status is not changed.
        followListAdapter.getData().clear();
        followListAdapter.notifyDataSetChanged();
    }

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

}
