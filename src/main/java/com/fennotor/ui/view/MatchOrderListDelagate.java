/*
 * Shows the list of match orders. initView sets the title and attaches a vertical RecyclerView
 * with a GameListAdapter; callers then supply data through replaceData for a fresh page or addData
 * to append, and read it back with getData. setRefreshVisibility switches between the refresh list
 * and the empty view. initView must run before any of the data methods, because they all use
 * mAdapter, which it creates.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.other.GameListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * @Desc 比赛订单列表
 */
public class MatchOrderListDelagate extends TitleDelegate {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.lt_empty)
    LinearLayout emptyView;

    private GameListAdapter mAdapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        setWhiteToolBar("比赛订单");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new GameListAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    public void replaceData(List<GameListBean> mData){
        mAdapter.replaceData(mData);
    }
    public void addData(List<GameListBean> mData){
        mAdapter.addData(mData);
    }
    public GameListAdapter getmAdapter() {
        return mAdapter;
    }
    public List<GameListBean> getData(){
       return mAdapter.getData();
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    /**
     * true shows the list and hides the empty view, clearing its text; false does the reverse and
     * sets the no-data text.
     */
    public void setRefreshVisibility(boolean visibility) {
        mRefresh.setVisibility(visibility ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(visibility ? View.GONE : View.VISIBLE);
        setText(R.id.empty_text,visibility?"":"暂无数据");
    }

    /**
     * Row adapter for GameListBean items; both full binds and payload updates go through
     * updateItemData.
     */
    static public class GameListAdapter extends BaseQuickAdapter<GameListBean, BaseViewHolder> {

        public GameListAdapter() {
            super(R.layout.item_activeandgame_list);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int positions, List<Object> payloads) {
            super.onBindViewHolder(holder, positions, payloads);
            if (payloads != null && payloads.size() > 0) {
                updateItemData(holder, (GameListBean) payloads.get(0));
            }
        }

        @Override
        protected void convert(BaseViewHolder holder, GameListBean item) {
            updateItemData(holder,item);
        }

        private void updateItemData(BaseViewHolder holder, GameListBean item){
            // The price shows ¥ followed by the old money when that is above zero, and the free
            // label otherwise; the status view is hidden when the status name is null or empty.
            holder
                    .setText(R.id.tv_title, item.getMatchName())
                    .setText(R.id.tv_time_01,"下单时间:" + item.getDownOrderTime())
                    .setText(R.id.tv_time_02, "报名截止:"+item.getEnlementEndTime())
                    .setText(R.id.tv_add, "地    址:"+item.getMatchAddress())
                    .setText(R.id.tv_money, item.getOldMoney() > 0.0?"¥"+item.getOldMoney():"免费")
                    .setText(R.id.tv_refund_tip, item.getShowInfo())
                    .setText(R.id.tv_status, item.getStatusName());
            holder.setGone(R.id.tv_status, !TextUtils.isEmpty(item.getStatusName()));
            // Passes the cover view, the match URL and a placeholder image to the app's image
            // loader.
            LoaderManager.getLoader().loadNet(holder.getView(R.id.iv_cover), item.getMatchUrl(), R.mipmap.ic_load_img_bg);
        }
    }
}
