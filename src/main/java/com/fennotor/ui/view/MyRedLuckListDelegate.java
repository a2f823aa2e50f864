/*
 * Shows red-luck records in a RecyclerView under a summary header, with an empty-state layout as
 * the alternative. initView must run first, because it creates the adapter that replaceData and
 * addData forward to. lazyLoad does nothing here, so loading is driven from outside through these
 * methods and the exposed refresh layout. setTopData fills the total count and a total amount that
 * AppUtils.fillColor styles with the color_FB3C4C resource.
 */
package com.fennotor.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.my.MyRedLuckListAdapter;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.redLuck.MyRedLuckListBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MyRedLuckListDelegate extends LazyloadDelegate {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;

    private MyRedLuckListAdapter couponAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_red_luck_list;
    }

    @Override
    public void initView() {
        setText(R.id.empty_text, "暂无数据");

        LinearLayoutManager tyLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(tyLayoutManager);
        couponAdapter = new MyRedLuckListAdapter();
        recyclerView.setAdapter(couponAdapter);
        // Nested scrolling and focus are turned off on the list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }

    @Override
    public void lazyLoad() {

    }

    public void setTopData(PageInfo pageInfo) {
        setText(R.id.tv_total_count, pageInfo.getTotalCount());
        // StringUtils.getKeyString is given the amount and the ￥ sign, and its result goes to
        // fillColor together with the amount.
        setText(R.id.tv_total_money, AppUtils.fillColor(getActivity(), pageInfo.getTotalAmount(), StringUtils.getKeyString(pageInfo.getTotalAmount(), "￥"), R.color.color_FB3C4C));
    }

    public void replaceData(List<MyRedLuckListBean> data) {
        couponAdapter.replaceData(data);
    }

    public void addData(List<MyRedLuckListBean> data) {
        couponAdapter.addData(data);
    }

    /**
     * The list and the empty layout always receive opposite flags from the same boolean.
     */
    public void statusEmptyContentView(boolean hasDataInfo) {
        setGone(R.id.recyclerView, hasDataInfo);
        setGone(R.id.lt_empty, !hasDataInfo);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }
}
