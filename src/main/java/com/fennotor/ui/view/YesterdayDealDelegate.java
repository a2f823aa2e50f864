/*
 * Shows a pull-to-refresh list of DailyShareListBean records under a white toolbar, with an
 * empty-state placeholder. initView creates the adapter, so replaceData, addData and getData work
 * only after it. A caller can replace the list or append to it, and switches between list and
 * placeholder with statusEmptyContentView.
 */
package com.fennotor.ui.view;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.daren.YesterdayDealListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.daily.DailyShareListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 昨日成交
 */
public class YesterdayDealDelegate extends TitleDelegate {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initView; null before that.
     */
    private YesterdayDealListAdapter dealListAdapter;

    @Nullable
    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }
    @Override
    public void initView() {
        setWhiteToolBar("成交记录");
        setText(R.id.empty_text, "暂无数据");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dealListAdapter = new YesterdayDealListAdapter();
        recyclerView.setAdapter(dealListAdapter);

    }

    public void replaceData(List<DailyShareListBean> data) {
        dealListAdapter.replaceData(data);
    }

    /**
     * Appends to the rows already held, unlike replaceData which discards them.
     */
    public void addData(List<DailyShareListBean> data) {
        dealListAdapter.addData(data);
    }

    public List<DailyShareListBean> getData() {
        return dealListAdapter.getData();
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }
    /**
     * The list and the placeholder always receive opposite flags from the same argument, so they
     * never end up in the same state.
     */
    public void statusEmptyContentView(boolean isShow){
        setGone(R.id.recyclerView,isShow);
        setGone(R.id.lt_empty,!isShow);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yester_day_deal;
    }
}
