/*
 * Shows a refreshable list of MatchDiscussinfoBean replies under a white titled toolbar. initView
 * must run first, because it assigns the refresh layout, the list and the adapter. Callers hand
 * each page result to setViewData, which routes it to setNewData or setLoadData. Both update the
 * adapter and then close the refresh or load-more indicator, marking no more data once the last
 * page is reached.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.adapter.match.MatchMoreListAdapter;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.match.MatchDiscussinfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatchMoreReplyListDelagate extends TitleDelegate {

    SmartRefreshLayout mRefresh;
    RecyclerView mRecyclerView;
    MatchMoreListAdapter moreListAdapter;

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.all_more));
        initList();
    }

    private void initList() {
        mRefresh = get(R.id.smartRefreshLayout);
        mRecyclerView = get(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreListAdapter = new MatchMoreListAdapter();
        mRecyclerView.setAdapter(moreListAdapter);
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public MatchMoreListAdapter getMoreListAdapter() {
        return moreListAdapter;
    }

    /**
     * refreshType 1 is a refresh; any other value is a load-more. A null pageInfo means the
     * request failed, so the matching indicator finishes as failed. A refresh on page 0 or 1 replaces
     * the items, and every other case appends.
     */
    public void setViewData(int refreshType, PageInfo<MatchDiscussinfoBean> pageInfo) {
        if (pageInfo != null) {

            // Example: refreshType 1 with pageNum 0 or 1 replaces the items; refreshType 2 with
            // pageNum 3 appends, and so does refreshType 1 with pageNum 2.
            if (refreshType == 1 && pageInfo.getPageNum() == 0) {
                setNewData(pageInfo);
            } else {
                if (pageInfo.getPageNum() == 1 && refreshType == 1) {
                    setNewData(pageInfo);
                } else {
                    setLoadData(pageInfo);
                }
            }

        } else {
            if (refreshType == 1) {
                getmRefresh().finishRefresh(false);
            } else {
                getmRefresh().finishLoadMore(false);
            }
        }
    }

    public void setNewData(PageInfo<MatchDiscussinfoBean> pageInfo) {
        // A null list leaves the current items in place, yet the indicators below still finish.
        if (pageInfo.getList() != null) {
            getMoreListAdapter().replaceData(pageInfo.getList());
        }

        // A pageNum at or past pages, such as page 3 of 3, closes the refresh and marks no more
        // data; otherwise resetNoMoreData re-enables load-more after an earlier last page.
        if (pageInfo.getPageNum() >= pageInfo.getPages()) {
            getmRefresh().finishLoadMoreWithNoMoreData();
            getmRefresh().finishRefresh();
        } else {
            getmRefresh().finishRefresh();
            getmRefresh().resetNoMoreData();
        }
    }

    public void setLoadData(PageInfo<MatchDiscussinfoBean> pageInfo) {
        getMoreListAdapter().addData(pageInfo.getList());
        if (pageInfo.getPageNum() >= pageInfo.getPages()) {
            // On the last page only the no-more-data finish runs, which also ends the load-more in
            // progress.
            getmRefresh().finishLoadMoreWithNoMoreData();
        } else {
            getmRefresh().finishLoadMore();
            getmRefresh().resetNoMoreData();
        }
    }
    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list;
    }
}
