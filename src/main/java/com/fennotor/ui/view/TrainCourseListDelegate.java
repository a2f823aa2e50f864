/*
 * Shows a vertical list of course info items in the generic recyclerview layout, with the toolbar
 * title set from outside. initView creates the adapter, so replaceData and getmCourseListAdapter
 * are only usable after it has run.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.train.TrainCourseListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.train.TrainCourseInfoBean;

import java.util.List;

public class TrainCourseListDelegate extends TitleDelegate {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TrainCourseListAdapter mCourseListAdapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        // Reuses a shared layout holding only the recyclerView, so this screen declares no layout
        // of its own.
        return R.layout.item_recyclerview;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCourseListAdapter = new TrainCourseListAdapter();
        recyclerView.setAdapter(mCourseListAdapter);
    }
    /**
     * Replaces the whole list on the adapter rather than appending.
     */
    public void replaceData(List<TrainCourseInfoBean> list){
        mCourseListAdapter.replaceData(list);
    }

    public void setTitle(String title){
        setWhiteToolBar(title);
    }

    /**
     * Exposes the adapter so callers can attach listeners or read items; it is null before
     * initView.
     */
    public TrainCourseListAdapter getmCourseListAdapter(){return mCourseListAdapter;}
}
