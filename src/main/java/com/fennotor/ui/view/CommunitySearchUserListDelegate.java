/*
 * Runs a screen listing users found by a community search. initView sets a white toolbar title and
 * puts a CommunityUserListAdapter on a vertical RecyclerView. Callers then push results through
 * addData, which appends, or replaceData, which swaps the whole list. replaceData first switches
 * the LoadingLayout to its content state so that new results are not hidden behind a previous
 * empty state. The refresh layout and adapter are exposed so a caller can attach refresh and
 * paging handling.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.community.CommunityUserListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.community.SearchCommuityUserBean;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class CommunitySearchUserListDelegate extends TitleDelegate {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView mRvRegistered;


    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;


    private CommunityUserListAdapter adapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {

        setWhiteToolBar(getRes().getString(R.string.community_related_users));


        mRvRegistered.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter only exists after initView, so addData, replaceData and getAdapter need
        // initView to have run first.
        adapter = new CommunityUserListAdapter();
        mRvRegistered.setAdapter(adapter);
    }

    public void addData(List<SearchCommuityUserBean> list) {
        adapter.addData(list);
    }

    public void replaceData(List<SearchCommuityUserBean> list) {
        // The status goes back to content before the data changes, so a screen that was showing
        // the empty view shows the new list.
        statusContentView();
        adapter.replaceData(list);

    }

    // status 0: content shown
    public void statusContentView() {
        // The current status is read first so that setStatus is only called when the state
        // actually changes.
        if (loadingLayout.getStatus() != 0) {
            loadingLayout.setStatus(0);
        }
    }

    // status 1: empty view shown
    public void statusEmptyContentView() {
        // Same check as statusContentView, for the empty state 1.
        if (loadingLayout.getStatus() != 1) {
            loadingLayout.setStatus(1);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_community_search_user_list;
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public CommunityUserListAdapter getAdapter() {
        return adapter;
    }


}
