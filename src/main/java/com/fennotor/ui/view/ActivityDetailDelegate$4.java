package com.fennotor.ui.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.bean.activity.ActivityListBean;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.utils.aop.annotation.SingleClick;

import java.util.List;

/**
 * Item-click handler for the recommended list. It opens the detail screen of the tapped activity.
 */
class ActivityDetailDelegate$4 implements BaseQuickAdapter.OnItemClickListener {
    final ActivityDetailDelegate delegate;
    final List listBeans;

    ActivityDetailDelegate$4(ActivityDetailDelegate activityDetailDelegate, List list) {
        this.delegate = activityDetailDelegate;
        this.listBeans = list;
    }

    @Override
    @SingleClick
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the list given at construction, which is the same list the adapter was
        // built with.
        ActivityDetailActivity.newInstance(this.delegate.getActivity(), ((ActivityListBean) this.listBeans.get(position)).getActivityId());
    }
}
