/*
 * Screen for the user's community collection: initView titles the toolbar and attaches an empty
 * CommunityListAdapter to a vertical list, and callers feed pages through replaceData or addData.
 * A LoadingLayout switches between the content and empty states. replaceData also forces the
 * content state, while addData leaves the state as it is.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.community.CommunityListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MyCommunityCollectionDelegate extends TitleDelegate {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    /**
     * Created in initView, so addData, replaceData and getAdapter see null before that.
     */
    private CommunityListAdapter adapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.my_community_collection));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; rows arrive only through addData or replaceData.
        adapter = new CommunityListAdapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    public void addData(List<CommunityListBean> table) {
        adapter.addData(table);
    }

    public void replaceData(List<CommunityListBean> table) {
        statusContentView();
        adapter.replaceData(table);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    public CommunityListAdapter getAdapter() {
        return adapter;
    }

    // status 0: content shown
    public void statusContentView() {
        // Calls setStatus only when the state actually changes, so repeated calls do nothing.
        if (loadingLayout.getStatus() != 0) {
            loadingLayout.setStatus(0);
        }
    }

    // status 1: empty view shown
    public void statusEmptyContentView() {
        // Uses the same change check as statusContentView, here for the empty state.
        if (this.loadingLayout.getStatus() != 1) {
            this.loadingLayout.setStatus(1);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_communtiy_colleciton;
    }
}
