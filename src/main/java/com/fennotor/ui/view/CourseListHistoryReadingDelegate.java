/*
 * Drives the follow-reading history list. initView sets up a vertical RecyclerView with its
 * adapter, and callers feed lists of RecordFollowReadingBean through addData or replaceData and
 * switch the empty placeholder.
 */
package com.fennotor.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.courselist.CourseListHistoryReadingAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.courselist.RecordFollowReadingBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Des:跟读历史
 */

public class CourseListHistoryReadingDelegate extends LazyloadDelegate {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    @BindView(R.id.rv_history)
    RecyclerView rv_history;

    private CourseListHistoryReadingAdapter readingAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_course_list_viewpager;
    }

    @Override
    public void initView() {
        rv_history.setLayoutManager(new LinearLayoutManager(getActivity()));

        readingAdapter = new CourseListHistoryReadingAdapter();
        rv_history.setAdapter(readingAdapter);
        // These settings keep the list from taking focus and from taking part in nested scrolling
        // with its parents.
        rv_history.setFocusable(false);
        rv_history.setNestedScrollingEnabled(false);
    }

    @Override
    public void lazyLoad() {

    }

    public void statusEmptyContentView(boolean show) {
        // The list and lt_empty always get opposite flags, so a single call switches between them.
        setGone(R.id.rv_history, show);
        setGone(R.id.lt_empty, !show);
    }

    public void addData(List<RecordFollowReadingBean> data) {
        // readingAdapter is only assigned in initView, so calling this before initView throws
        // NullPointerException.
        readingAdapter.addData(data);
    }

    public void replaceData(List<RecordFollowReadingBean> data) {
        readingAdapter.replaceData(data);
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public CourseListHistoryReadingAdapter getPacketListAdapter() {
        return readingAdapter;
    }
}
