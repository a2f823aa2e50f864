/*
 * Shows a list of match entries in a lazily loaded delegate whose layout wraps a RecyclerView in a
 * LoadingLayout. initView sets up a vertical list with a MatchListAdapter. A caller then pushes
 * data through replaceData, which switches to status 0, swaps the adapter's items and makes each
 * row open MatchInfoActivity with that row's match id. initView must run before replaceData,
 * because the adapter is created there.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.match.MatchListAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.game.GameSignListBean;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.view.widget.status.LoadingLayout;

import java.util.List;

public class TrainBusinessDetailMatchDelegate extends LazyloadDelegate {

    /**
     * Null until initView runs; replaceData and the click listener use it without a null check.
     */
    MatchListAdapter mMatchListAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Override
    public void lazyLoad() {

    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mMatchListAdapter = new MatchListAdapter(R.layout.item_match_list_location);
        mMatchListAdapter.type = 1;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mMatchListAdapter);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.layout_loading_recylerview;
    }

    public void replaceData(List<GameSignListBean> gameSignListBeans) {
        statusContentView();
        mMatchListAdapter.replaceData(gameSignListBeans);
        // A new listener replaces the old one on every call. It reads the adapter's data when the
        // click happens, so position indexes the most recent list passed in.
        mMatchListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MatchInfoActivity.newInstance(getActivity(), mMatchListAdapter.getData().get(position).getMatchId());

            }
        });
    }



    /**
     * Reads the current status first, so a repeated call does not set status 0 again.
     * statusEmptyContentView below does the same for status 1.
     */
    public void statusContentView() {
        if (loadingLayout.getStatus() != 0) {
            loadingLayout.setStatus(0);
        }
    }

    public void statusEmptyContentView() {
        if (loadingLayout.getStatus() != 1) {
            loadingLayout.setStatus(1);
        }
    }
}
