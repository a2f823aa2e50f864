/*
 * Lists activities in a RecyclerView inside a LoadingLayout and opens an activity's detail screen
 * when its row is tapped. initView sets the layout manager, and each replaceData call shows the
 * content state and installs a new adapter built on the given list. lazyLoad is empty, so data
 * arrives only through replaceData.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.activity.ActivityListAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.activity.ActivityListBean;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.view.widget.status.LoadingLayout;

import java.util.List;

public class TrainBusinessDetailActivityDelegate extends LazyloadDelegate {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    private ActivityListAdapter adapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.layout_loading_recylerview;
    }


    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void lazyLoad() {

    }


    public void replaceData(final List<ActivityListBean> listBeans) {
        statusContentView();

         // A new adapter is made on each call, and the list passed in is the one the click handler
         // reads.
         adapter = new ActivityListAdapter(R.layout.item_activity_list_location, listBeans);
        adapter.setType(1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                // position indexes listBeans, the same list the adapter was built with, so the id
                // of the tapped row is the one passed on.
                ActivityDetailActivity.newInstance(getActivity(), listBeans.get(position).getActivityId());
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    public void statusContentView() {
        if (this.loadingLayout.getStatus() != 0) {
            this.loadingLayout.setStatus(0);
        }
    }

    public void statusEmptyContentView() {
        if (this.loadingLayout.getStatus() != 1) {
            this.loadingLayout.setStatus(1);
        }
    }


}
