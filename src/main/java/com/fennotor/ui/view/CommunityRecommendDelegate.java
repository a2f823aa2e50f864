/*
 * Shows a list of recommended community posts inside a lazily loaded delegate, with a
 * LoadingLayout that switches between content and empty states. initView attaches a
 * CommunityListAdapter that starts with no data. Callers fill it through replaceData and addData,
 * and reach the refresh layout, the list and the adapter through the getters. lazyLoad is empty,
 * so no loading starts from within this delegate.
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

/**
 * Function: 推荐列表
 */
public class CommunityRecommendDelegate extends LazyloadDelegate {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initView; setAdapterType, addData and replaceData need it to be non-null.
     */
    private CommunityListAdapter adapter;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    @Override
    public int getRootLayoutId() {
        return R.layout.layout_loading_list;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommunityListAdapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    public void addData(List<CommunityListBean> data) {
        adapter.addData(data);

    }

    public void replaceData(List<CommunityListBean> data) {
        // The layout switches to the content state before the data is replaced, so even an empty
        // list leaves it in status 0.
        statusContentView();
        adapter.replaceData(data);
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
        // The status check skips setStatus when the layout already shows this state. These methods
        // use 0 for content and 1 for empty.
        if (loadingLayout.getStatus() != 0) {
            loadingLayout.setStatus(0);
        }
    }

    public void statusEmptyContentView() {
        if (loadingLayout.getStatus() != 1) {
            loadingLayout.setStatus(1);
        }
    }

    /**
     * Setting the type before initView fails with a NullPointerException, because the adapter is
     * still null.
     */
    public void setAdapterType(int type) {
        adapter.type = type;
    }
}
