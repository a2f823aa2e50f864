/*
 * Shows a vertical list of purchased light lessons that another class fills and pages. That class
 * uses replaceData for a fresh page, addData to append and getSmartRefreshLayout to drive refresh
 * and load-more. statusEmptyContentView switches between the list and the empty layout, and
 * getPacketListAdapter exposes the adapter for direct use. lazyLoad does nothing here.
 */
package com.fennotor.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.courselist.CourseListHistoryBuyAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.courselist.LightLessonListDtosBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class CourseListHistoryBuyDelegate extends LazyloadDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    private CourseListHistoryBuyAdapter buyAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_course_list_viewpager;
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void initView() {
        rv_history.setLayoutManager(new LinearLayoutManager(getActivity()));
        buyAdapter = new CourseListHistoryBuyAdapter();
        rv_history.setAdapter(buyAdapter);
        // The list neither takes focus nor runs its own nested scrolling.
        rv_history.setFocusable(false);
        rv_history.setNestedScrollingEnabled(false);
    }

    /**
     * The list and the empty layout receive opposite flags, so one of them is hidden for any value
     * of hasData.
     */
    public void statusEmptyContentView(boolean hasData) {
        setGone(R.id.rv_history, hasData);
        setGone(R.id.lt_empty, !hasData);
    }

    public void addData(List<LightLessonListDtosBean> data) {
        buyAdapter.addData(data);
    }

    public void replaceData(List<LightLessonListDtosBean> data) {
        buyAdapter.replaceData(data);
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Returns the adapter that initView created; it is null before initView runs.
     */
    public CourseListHistoryBuyAdapter getPacketListAdapter() {
        return buyAdapter;
    }
}
