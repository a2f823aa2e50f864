/*
 * Shows a vertical list of course calendar entries that another class loads and pages. That class
 * gets the refresh layout through getSmartRefreshLayout to drive refresh and load-more. It then
 * pushes results in with replaceData for a fresh page or addData to append. statusEmptyContentView
 * switches between the list and an empty-state layout, and lazyLoad does nothing here.
 */
package com.fennotor.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.main.newmain.CourseCalendarListAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.main.CourseCalendarBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class CourseHotListDelegate extends LazyloadDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_course)
    RecyclerView rv_course;

    private CourseCalendarListAdapter listAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_course_hot_list_layout;
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void initView() {
        // Sets the empty-state text once, so it is ready whenever statusEmptyContentView reveals
        // the empty layout.
        setText(R.id.empty_text, "暂无数据");
        rv_course.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new CourseCalendarListAdapter();
        rv_course.setAdapter(listAdapter);
        // The list neither takes focus nor runs its own nested scrolling.
        rv_course.setFocusable(false);
        rv_course.setNestedScrollingEnabled(false);
        // Sets the adapter's type field to 1 after the adapter is created; the meaning of the
        // value lies in the adapter.
        listAdapter.type = 1;
    }

    /**
     * The list and the empty layout receive opposite flags, so one is hidden and the other is not.
     */
    public void statusEmptyContentView(boolean hasData) {
        setGone(R.id.rv_course, hasData);
        setGone(R.id.lt_empty, !hasData);
    }

    public void replaceData(List<CourseCalendarBean> data) {
        listAdapter.replaceData(data);
    }

    public void addData(List<CourseCalendarBean> data) {
        listAdapter.addData(data);
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
}
