/*
 * Shows community posts for a training business in a refreshable RecyclerView inside a
 * LoadingLayout. initView makes a single adapter that addData and replaceData then reuse, so
 * initView must run before either of them. replaceData also switches to the content state. The
 * refresh layout, the list and the adapter are handed out so the owner can work with them
 * directly.
 */
package com.fennotor.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.community.CommunityListAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class TrainBusinessDetailCommunityDelegate extends LazyloadDelegate {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private CommunityListAdapter adapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.layout_train_business_detail_community;
    }


    @Override
    public void lazyLoad() {

    }

    @Override
    public void initView() {
        mRecyclerView.setPadding(0, 0, 0, 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommunityListAdapter(null);
        adapter.type = 1;
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Appends to the current rows without changing the loading state.
     */
    public void addData(List<CommunityListBean> communityListBeans) {
        adapter.addData(communityListBeans);
    }


    public void replaceData(final List<CommunityListBean> listBeans) {
        statusContentView();
        adapter.replaceData(listBeans);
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


    public void statusContentView() {
        // The status changes only when it differs, so repeated calls leave the layout alone.
        if (this.loadingLayout.getStatus() != 0) {
            this.loadingLayout.setStatus(0);
        }
    }

    public void statusEmptyContentView() {
        // Unlike statusContentView, this does nothing while loadingLayout is null instead of
        // throwing.
        if (this.loadingLayout != null) {
            if (this.loadingLayout.getStatus() != 1) {
                this.loadingLayout.setStatus(1);
            }
        }
    }

}
