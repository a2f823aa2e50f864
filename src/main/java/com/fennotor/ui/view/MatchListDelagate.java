/*
 * Builds the match list screen: a refreshable RecyclerView whose adapter holds GameSignListBean
 * items, a search toolbar, a loading-status layout and a spacer sized to the status bar. The views
 * come from @BindView fields, so binding must finish before initView, which creates the adapter
 * that addData, replaceData and getListData use. Tapping an item opens the match detail activity
 * for that item's match id. Callers drive paging through the exposed refresh layout and adapter.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.match.MatchListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.game.GameSignListBean;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.view.widget.other.MatchSearchToolbar;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MatchListDelagate extends TitleDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    MatchListAdapter mMatchListAdapter;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.toolbar_match)
    MatchSearchToolbar mToolBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_list;
    }


    @Override
    public void initView() {
        setStatusView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMatchListAdapter = new MatchListAdapter(R.layout.item_match_list_location);
        mMatchListAdapter.type = 1;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mMatchListAdapter);

        mMatchListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data list, so the id comes from the item
                // that was tapped.
                MatchInfoActivity.newInstance(getActivity(),mMatchListAdapter.getData().get(position).getMatchId());
            }
        });
    }
    public MatchSearchToolbar getmToolBar() {
        return mToolBar;
    }
    public void addData(List<GameSignListBean> list){
        // Appends without touching the loading status, unlike replaceData, which first switches to
        // content.
        mMatchListAdapter.addData(list);
    }
    public  List<GameSignListBean> getListData(){
      return mMatchListAdapter.getData();
    }
    public void replaceData(List<GameSignListBean> list){
        statusContentView();
        mMatchListAdapter.replaceData(list);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public MatchListAdapter getMatchListAdapter() {
        return mMatchListAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    private void setStatusView() {
        View view = get(R.id.status_view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The spacer takes the height reported by AppUtils.getStatusHeight, and requestLayout
        // makes the new height take effect.
        layoutParams.height = AppUtils.getStatusHeight(getActivity());
        view.setLayoutParams(layoutParams);
        view.requestLayout();
    }
    public void setToolBarFilter(int color){
        // Only the filter text color changes; the toolbar's other parts keep their colors.
        mToolBar.getFilter().setTextColor(color);
    }
    public LoadingLayout getStatusView() {
        return loadingLayout;
    }

    public void statusContentView() {
        // Each status setter calls setStatus only when the layout is not already in that status: 0
        // here, 1 for empty and 3 for network.
        if (loadingLayout.getStatus() != 0) {
            loadingLayout.setStatus(0);
        }
    }

    public void statusEmptyContentView() {
        if (loadingLayout.getStatus() != 1) {
            loadingLayout.setStatus(1);
        }
    }

    public void statusNetworkContentView() {
        if (loadingLayout.getStatus() != 3) {
            loadingLayout.setStatus(3);
        }
    }
}
