/*
 * Backs a screen that lists all replies of an activity: a pull-to-refresh layout wraps a vertical
 * list, and a loading layout switches between showing that list and an empty view. initView builds
 * the adapter on the mReplyList backing list, so the data methods depend on it having run. Callers
 * append pages with addData, reload with replaceData, which also switches back to content, and
 * call statusEmptyContentView when nothing comes back.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.activity.ActivityReplyListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.activity.ActivityDiscussInfoBean;
import com.fennotor.bean.other.ActivityReplyListBean;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ActivityAllReplyDelegate extends TitleDelegate {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRvReply;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    private ActivityReplyListAdapter mReplyListAdapter;
    /**
     * Handed to the adapter in initView as its starting list, and starts empty.
     */
    private List<ActivityReplyListBean> mReplyList = new ArrayList<>();

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reply_all_list;
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.activity_reply_more));
        mRvReply.setLayoutManager(new LinearLayoutManager(getActivity()));
        mReplyListAdapter = new ActivityReplyListAdapter(mReplyList);
        mRvReply.setAdapter(mReplyListAdapter);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public ActivityReplyListAdapter getmReplyListAdapter() {
        return mReplyListAdapter;
    }

    public void addData(List<ActivityDiscussInfoBean> mReplyList) {
        mReplyListAdapter.addData(mReplyList);
    }

    public void replaceData(List<ActivityDiscussInfoBean> mReplyList) {
        // Switching to content first makes a list reloaded after an empty state visible again.
        statusContentView();
        mReplyListAdapter.replaceData(mReplyList);
    }

    // status 0: content shown
    public void statusContentView() {
        // The status is only set when it differs, so repeated calls leave the layout untouched.
        if (loadingLayout.getStatus() != 0) {
            loadingLayout.setStatus(0);
        }
    }

    // status 1: empty view shown
    public void statusEmptyContentView() {
        if (loadingLayout.getStatus() != 1) {
            loadingLayout.setStatus(1);
        }
    }
}
