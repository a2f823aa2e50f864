/*
 * Shows a titled list of training teachers. initView sets the white toolbar title, gives the
 * RecyclerView a vertical LinearLayoutManager and attaches a teacher-list adapter, and replaceData
 * passes new items to that adapter. replaceData relies on initView having run first, because the
 * adapter is created only there.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.train.TrainTeacherListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.train.TeacherListBean;

import java.util.List;

public class TrainTeacherListDelagate extends TitleDelegate {

    private TrainTeacherListAdapter mTeacherListAdapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Override
    public void initView() {

        setWhiteToolBar(getRes().getString(R.string.train_teacher_titel));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTeacherListAdapter = new TrainTeacherListAdapter(getActivity());
        recyclerView.setAdapter(mTeacherListAdapter);
    }

    public void replaceData(List<TeacherListBean> beans) {
            mTeacherListAdapter.replaceData(beans);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_recyclerview;
    }
}
