/*
 * Holds the views of the training comment list screen: a white toolbar titled from a string
 * resource, a pull-to-refresh layout, a loading layout and a list backed by
 * TrainCommendListAdapter. Callers feed CommentListBean lists through replaceData, which also
 * switches to status 0, or through addData. The empty state is shown with statusEmptyContentView.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.train.TrainCommendListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.other.CommentListBean;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class TrainCommendListDelagate extends TitleDelegate {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;


    /**
     * Created in initView; addData, replaceData and getmCommendListAdapter get null before that.
     */
    private TrainCommendListAdapter mCommendListAdapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.train_comment_titel));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCommendListAdapter = new TrainCommendListAdapter(getActivity());
        mRecyclerView.setAdapter(mCommendListAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_commend_list;
    }

    public TrainCommendListAdapter getmCommendListAdapter() {
        return mCommendListAdapter;
    }

    public void addData(List<CommentListBean> list) {

        mCommendListAdapter.addData(list);
    }

    /**
     * The content status is set before the adapter gets the list, so data replacing an empty state
     * becomes visible.
     */
    public void replaceData(List<CommentListBean> list) {
        statusContentView();

        mCommendListAdapter.replaceData(list);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Calls setStatus only when the layout is not already in status 0.
     */
    public void statusContentView() {
        if (loadingLayout.getStatus() != 0) {
            loadingLayout.setStatus(0);
        }
    }

    /**
     * 显示空布局
     */
    public void statusEmptyContentView() {
        // Calls setStatus only when the layout is not already in status 1.
        if (loadingLayout.getStatus() != 1) {
            loadingLayout.setStatus(1);
        }
    }

}
