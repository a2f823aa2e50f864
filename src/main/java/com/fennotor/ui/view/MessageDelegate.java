/*
 * Runs a lazily loaded message list screen where callers push data in. setListData replaces the
 * list and shows status 0, updateListData appends a further batch, and clearListData empties it.
 * The list starts at loading status 1 in initView, and lazyLoad does nothing here, so all content
 * arrives through these calls.
 */
package com.fennotor.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.my.MessageListAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.my.MessageListBean;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MessageDelegate extends LazyloadDelegate {
    @BindView(R.id.rv_message)
    RecyclerView rv_message;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    private MessageListAdapter messageListAdapter;


    @Override
    public void lazyLoad() {

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_message.setLayoutManager(linearLayoutManager);
        messageListAdapter = new MessageListAdapter();
        rv_message.setAdapter(messageListAdapter);
        // The screen stays at status 1 until setListData switches it to status 0.
        statusEmptyContentView();
    }


    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public void setListData(List<MessageListBean> array) {
        statusContentView();
        messageListAdapter.replaceData(array);
    }

    /**
     * Appends after the existing items without touching the loading status.
     */
    public void updateListData(List<MessageListBean> array) {
        messageListAdapter.addData(array);
    }

    /**
     * Safe to call before initView has made the adapter.
     */
    public void clearListData() {
        if (messageListAdapter != null) {
            // Clearing the adapter's own list in place needs a full notifyDataSetChanged, since
            // the adapter is not told which rows went; the loading status is left unchanged.
            messageListAdapter.getData().clear();
            messageListAdapter.notifyDataSetChanged();
        }
    }

    public void statusContentView() {
        if (loadingLayout.getStatus() != 0)
            loadingLayout.setStatus(0);
    }

    public void statusEmptyContentView() {
        if (loadingLayout.getStatus() != 1)
            loadingLayout.setStatus(1);
    }

    public MessageListAdapter getMessageListAdapter() {
        return messageListAdapter;
    }

    public RecyclerView getRv_message() {
        return rv_message;
    }
}
