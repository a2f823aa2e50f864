/*
 * Drives the listening-record history list in the same way as the reading panel. initView sets up
 * a vertical RecyclerView with its adapter, and callers push LightLessonListDtosBean lists and
 * switch the empty placeholder.
 */
package com.fennotor.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.courselist.CourseListHistoryRecordAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.courselist.LightLessonListDtosBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Des:听课记录面板
 */

public class CourseListHistoryRecordDelegate extends LazyloadDelegate {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    @BindView(R.id.rv_history)
    RecyclerView rv_history;

    private CourseListHistoryRecordAdapter recordAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_course_list_viewpager;
    }

    @Override
    public void initView() {
        // This panel uses the same layout as the reading panel, but only this panel passes true
        // for tv_month_tip.
        setGone(R.id.tv_month_tip,true);
        rv_history.setLayoutManager(new LinearLayoutManager(getActivity()));

        recordAdapter = new CourseListHistoryRecordAdapter();
        rv_history.setAdapter(recordAdapter);
        rv_history.setFocusable(false);
        rv_history.setNestedScrollingEnabled(false);

    }

    @Override
    public void lazyLoad() {

    }

    public void statusEmptyContentView(boolean show) {
        // The list gets show and lt_empty gets its negation, so the two always receive opposite
        // flags.
        setGone(R.id.rv_history, show);
        setGone(R.id.lt_empty, !show);
    }

    public void addData(List<LightLessonListDtosBean> data) {
        // recordAdapter exists only after initView, so calling this earlier throws
        // NullPointerException.
        recordAdapter.addData(data);
    }

    public void replaceData(List<LightLessonListDtosBean> data) {
        recordAdapter.replaceData(data);
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public CourseListHistoryRecordAdapter getRecordAdapter() {
        return recordAdapter;
    }
}
