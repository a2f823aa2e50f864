/*
 * Shows a single-column list of GameSignListBean match entries inside a refresh layout, with an
 * empty view for when there are none. The caller pushes data through replaceData or addData and
 * reads it back with getListData. It drives paging through the exposed refresh layout and
 * recycler, and toggles the empty view with statusEmptyContentView. Tapping a row opens
 * MatchInfoActivity for that row's match id.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SearchMatchDelegate extends LazyloadDelegate{

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    MatchListAdapter adapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public void initView() {
        initList();
        setText(R.id.empty_text, getRes().getString(R.string.map_data_null));

    }

    @Override
    public void lazyLoad() {

    }

    private void initList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter uses the item_match_list_location row layout and has its type field set to
        // 1.
        adapter = new MatchListAdapter(R.layout.item_match_list_location);
        adapter.type = 1;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // position indexes the adapter's current data, so the rows on screen decide which
                // match opens.
                MatchInfoActivity.newInstance(getActivity(), adapter.getData().get(position).getMatchId());
            }
        });
    }



    /**
     * Appends to the current rows, whereas replaceData swaps them all out.
     */
    public void addData(List<GameSignListBean> data) {
        adapter.addData(data);
    }
    public List<GameSignListBean> getListData() {
        return adapter.getData();
    }
    public void replaceData(List<GameSignListBean> data) {
        adapter.replaceData(data);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public MatchListAdapter getMatchListAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
    /**
     * The refresh layout and lt_empty always get opposite flags, so the list and the empty view
     * switch together.
     */
    public void statusEmptyContentView(boolean hasData) {
        setGone(R.id.smartRefreshLayout  , hasData);
        setGone(R.id.lt_empty, !hasData);
    }

}
