/*
 * Drives the notification list page. initView wires a MessageListAdapter into rv_message and
 * starts in the empty status. setListData switches to content and replaces the rows,
 * updateListData appends, and clearListData empties the adapter in place. The LoadingLayout status
 * decides whether the content or the empty view is visible.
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

public class NotificationDelegate extends LazyloadDelegate {
    
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    
    @BindView(R.id.rv_message)
    RecyclerView rv_message;
    
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    
    private MessageListAdapter messageListAdapter;

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_message.setLayoutManager(layoutManager);
        messageListAdapter = new MessageListAdapter();
        rv_message.setAdapter(messageListAdapter);
        // Stays on the empty view until setListData supplies the first page.
        statusEmptyContentView();
    }

    @Override
    public void lazyLoad() {
    
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_notification;
    }
    
    public SmartRefreshLayout getmRefresh() {return mRefresh;}

    public void setListData(List<MessageListBean> list){
        // Switches to content before filling, even if list is empty.
        statusContentView();
        messageListAdapter.replaceData(list);
    }
    
    public void updateListData(List<MessageListBean> list){messageListAdapter.addData(list);}

    /**
     * Clears the adapter's own backing list and redraws, leaving the status unchanged. It does
     * nothing before initView has created the adapter.
     */
    public void clearListData(){
        if (messageListAdapter != null) {
            messageListAdapter.getData().clear();
            messageListAdapter.notifyDataSetChanged();
        }
    }

    // status 0: content shown
    public void statusContentView(){
        // Changes the status only when it differs, which skips redundant updates.
        if (loadingLayout.getStatus() != 0){
            loadingLayout.setStatus(0);
        }
    }
    
    // status 1: empty view shown
    public void statusEmptyContentView(){
        if (loadingLayout.getStatus() != 1){
            loadingLayout.setStatus(1);
        }
    }

    public MessageListAdapter getMessageListAdapter() {
        return messageListAdapter;
    }

    public RecyclerView getRv_message() {
        return rv_message;
    }
}
