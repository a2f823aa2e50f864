/*
 * Lazily loaded page that shows CommunityListBean rows in a vertical list with a refresh layout
 * and a LoadingLayout. The owning screen fills it through replaceData and addData and reaches the
 * refresh layout, list and adapter through getters. lazyLoad is empty here, so no data is fetched
 * when the page first becomes visible.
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

public class CommunityCollectionDelegate extends LazyloadDelegate {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    private CommunityListAdapter adapter;

    /**
     * Empty, so showing the page loads nothing by itself.
     */
    @Override
    public void lazyLoad() {

    }


    @Override
    public void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no data, so the list is empty until replaceData or addData.
        adapter = new CommunityListAdapter(null);
        mRecyclerView.setAdapter(adapter);

    }

    public void addData(List<CommunityListBean> data) {
        adapter.addData(data);
    }

    /**
     * Shows content even for an empty list. The caller chooses statusEmptyContentView when there
     * are no rows.
     */
    public void replaceData(List<CommunityListBean> data) {
        statusContentView();
        adapter.replaceData(data);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.layout_train_business_detail_community;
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

    // status 0: content
    public void statusContentView() {
        // The checks skip setStatus when the layout is already in the requested state.
        if (loadingLayout.getStatus() != 0) {
            loadingLayout.setStatus(0);
        }
    }

    // status 1: empty
    public void statusEmptyContentView() {
        if (loadingLayout.getStatus() != 1) {
            loadingLayout.setStatus(1);
        }
    }
}
