/*
 * Sets up two vertical lists for a lucky draw pool screen and lets the caller fill them.
 * setSelfData replaces the rv_luck_self items, while replaceLimitTimeData and addLimitTimeData
 * replace or extend the rv_luck items. The adapters and the refresh layout are exposed through
 * getters. statusEmptyContentView switches the loading layout to its empty state.
 */
package com.fennotor.ui.view;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.luck.DrawPoolAdapter;
import com.fennotor.adapter.luck.DrawPoolSelfAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.luck.LuckDetailsBean;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Lucky draw pool screen: the rv_luck_self list above the limited-time pool list in rv_luck. Both
 * lists use the same setup, except that rv_luck does not have a fixed size.
 */
public class DrawPoolDelegate extends TitleDelegate {
    private DrawPoolAdapter drawPoolAdapter;
    private DrawPoolSelfAdapter drawPoolSelfAdapter;


    @BindView(R.id.rv_luck)
    RecyclerView rv_luck;

    @BindView(R.id.rv_luck_self)
    RecyclerView rv_luck_self;

    @BindView(R.id.iv_banner)
    ImageView iv_banner;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.draw_pool));
        // Each list gets its own LinearLayoutManager, since RecyclerView rejects a layout manager
        // already attached to another list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rv_luck_self.setLayoutManager(layoutManager);
        // A fixed size lets RecyclerView skip re-measuring itself when its content changes.
        // rv_luck turns this off because addLimitTimeData can grow it.
        rv_luck_self.setHasFixedSize(true);
        rv_luck_self.setNestedScrollingEnabled(false);
        rv_luck_self.setFocusable(false);
        drawPoolSelfAdapter = new DrawPoolSelfAdapter();
        rv_luck_self.setAdapter(drawPoolSelfAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setSmoothScrollbarEnabled(true);
        layoutManager2.setAutoMeasureEnabled(true);
        rv_luck.setLayoutManager(layoutManager2);
        rv_luck.setHasFixedSize(false);
        rv_luck.setNestedScrollingEnabled(false);
        rv_luck.setFocusable(false);
        drawPoolAdapter = new DrawPoolAdapter();
        rv_luck.setAdapter(drawPoolAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_draw_pool;
    }

    /**
     * A null self list leaves the current items unchanged. Requires a non-null bean and initView
     * to have run.
     */
    public void setSelfData(LuckDetailsBean bean) {
        if (bean.getSelfLuckDrawListDtos() != null) {
            drawPoolSelfAdapter.replaceData(bean.getSelfLuckDrawListDtos());
        }
    }


    public void replaceLimitTimeData(List<LuckDetailsBean.LuckDrawListPoolDtoPageInfoBean.ListBean> limitTime) {
        drawPoolAdapter.replaceData(limitTime);
    }

    /**
     * Appends after the current items, unlike replaceLimitTimeData, which discards them.
     */
    public void addLimitTimeData(List<LuckDetailsBean.LuckDrawListPoolDtoPageInfoBean.ListBean> limitTime) {
        drawPoolAdapter.addData(limitTime);
    }

    public DrawPoolAdapter getDrawPoolAdapter() {
        return drawPoolAdapter;
    }

    public DrawPoolSelfAdapter getDrawPoolSelfAdapter() {
        return drawPoolSelfAdapter;
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    // 状态 1：空内容
    public void statusEmptyContentView() {
        // Checking first means repeated calls do not reset a layout that already shows status 1.
        if (loadingLayout.getStatus() != 1) {
            loadingLayout.setStatus(1);
        }
    }
}
