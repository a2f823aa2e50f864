/*
 * Shows a list of coupons with a refresh layout and an empty view. initView looks up its views
 * with get by id instead of annotations and creates the CouponListAdapter itself, so every other
 * method relies on initView having run first. Callers feed rows through replaceData and toggle the
 * empty state with setRefreshVisibility. They force redraws with notifyData and route item clicks
 * to a CouponListItemImpl that is handed to the adapter.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.adapter.activity.CouponListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.banner.CouponListBean;
import com.fennotor.impl.CouponListItemImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class OrganizationRedPacketDelegate extends TitleDelegate {
    RecyclerView recyclerView;
    SmartRefreshLayout mRefresh;
    LinearLayout emptyView;
    CouponListAdapter couponListAdapter;
    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.receiving_envelope));
        recyclerView = get(R.id.recyclerView);
        mRefresh = get(R.id.smartRefreshLayout);
        emptyView = get(R.id.lt_empty);


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        couponListAdapter = new CouponListAdapter();
        recyclerView.setAdapter(couponListAdapter);
    }

    public void replaceData(List<CouponListBean> data) {
        // A null list is ignored and the current rows stay; a non-null list, even an empty one,
        // replaces them.
        if (data != null) {
            couponListAdapter.replaceData(data);
        }
    }

    public List<CouponListBean> getData() {
        return couponListAdapter.getData();
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }
    /**
     * True shows the list, hides the empty view and clears its text; false hides the list and
     * shows the empty view with the no-data message.
     */
    public void setRefreshVisibility(boolean hasData){
        mRefresh.setVisibility(hasData ? View.VISIBLE:View.GONE);
        emptyView.setVisibility(hasData?View.GONE:View.VISIBLE);
        setText(R.id.empty_text,hasData?"":"暂无数据");
    }

    public void notifyData() {
        couponListAdapter.notifyDataSetChanged();
    }


    public void setCouponListItemClickListeners(CouponListItemImpl itemImpl){
            couponListAdapter.setCouponListItemClickListeners(itemImpl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list;
    }
}
