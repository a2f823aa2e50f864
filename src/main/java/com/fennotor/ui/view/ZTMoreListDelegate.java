/*
 * Shows a pull-to-refresh two-column grid of MainShelfDetailsBean items under a white toolbar,
 * with an empty-state placeholder and a separate line view. initView creates the adapter, so
 * replaceData and addData work only after it. The caller switches between grid and placeholder,
 * and sets the line, through the two status methods.
 */
package com.fennotor.ui.view;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.main.newmain.MainListZTSubAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.main.MainShelfDetailsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ZTMoreListDelegate extends TitleDelegate {
    @BindView(R.id.smartRefreshLayout) SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_zt) RecyclerView rv_zt;
    private MainListZTSubAdapter mainListZTSubAdapter;

    @Nullable
    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }
    @Override
    public void initView() {
        setWhiteToolBar("优质专题");
        setText(R.id.empty_text, "暂无数据");
        // Two columns per row; nested scrolling is turned off below so the grid follows the outer
        // scroll.
        rv_zt.setLayoutManager(new GridLayoutManager(getActivity(),2) );
        mainListZTSubAdapter = new MainListZTSubAdapter();
        rv_zt.setAdapter(mainListZTSubAdapter);
        rv_zt.setNestedScrollingEnabled(false);

    }

    public void replaceData(List<MainShelfDetailsBean> data) {
        mainListZTSubAdapter.replaceData(data);
    }

    public void addData(List<MainShelfDetailsBean> data) {
        mainListZTSubAdapter.addData(data);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }
    /**
     * The grid and the placeholder always receive opposite flags from the same argument, so they
     * never end up in the same state.
     */
    public void statusEmptyContentView(boolean isShow){
        setGone(R.id.rv_zt,isShow);
        setGone(R.id.lt_empty,!isShow);
    }
    /**
     * Sets the lay_line view on its own, separate from the grid and placeholder.
     */
    public void statusLineView( boolean isShow){
        setGone(R.id.lay_line,isShow);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_ztmore_list;
    }
}
