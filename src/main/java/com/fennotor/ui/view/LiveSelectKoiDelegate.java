/*
 * Shows a pageable, searchable list of products for a live room, with an empty-state panel.
 * initView sets up the adapter in mode 1. replaceData loads a first page and clears every
 * selection, while addData appends later pages. The refresh layout and search toolbar are handed
 * out through getters so other code can drive loading and searching.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.live.LiveKoiListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.live.LiveKoiListBean;
import com.fennotor.bean.live.LiveSubmitBean;
import com.fennotor.view.widget.other.MatchSearchToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class LiveSelectKoiDelegate extends TitleDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.toolbar_koi)
    MatchSearchToolbar mToolBar;

    @BindView(R.id.rv_koi_list)
    RecyclerView rv_koi_list;
    private LiveKoiListAdapter liveKoiListAdapter;


    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("选择产品");
        setText(R.id.empty_text, "暂无数据");
        get(R.id.lt_empty).setBackgroundColor(getRes().getColor(R.color.color_f5f5f5));

        rv_koi_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Mode 1 is used here for picking products, where LiveDelegate uses mode 2 for the chosen
        // list.
        liveKoiListAdapter = new LiveKoiListAdapter(1);
        rv_koi_list.setAdapter(liveKoiListAdapter);
        rv_koi_list.setNestedScrollingEnabled(false);
        rv_koi_list.setFocusable(false);


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_live_select_koi;
    }

    /**
     * A null list is ignored entirely, so the bean is not re-attached and the current rows stay as
     * they are.
     */
    public void replaceData(List<LiveKoiListBean> list, LiveSubmitBean liveSubmitBean) {
        if (list != null) {
            liveKoiListAdapter.setLiveSubmitBean(liveSubmitBean);
            liveKoiListAdapter.replaceData(list);
            // Runs after the rows are replaced, so every fresh load starts with nothing selected.
            liveKoiListAdapter.clearSelectKoiData();//保证进入列表一定是无选中
        }
    }

    /**
     * Appends a page without touching selections; a null page is skipped.
     */
    public void addData(List<LiveKoiListBean> list) {
        if (list != null)
            liveKoiListAdapter.addData(list);
    }


    public SmartRefreshLayout getmRefresh() {
        return smartRefreshLayout;
    }

    /**
     * Passing true shows the list and hides the empty panel; false does the opposite, so exactly
     * one of the two is visible.
     */
    public void statusEmptyContentView(boolean flag) {
        setGone(R.id.rv_koi_list, flag);
        setGone(R.id.lt_empty, !flag);
    }


    /**
     * Returns the adapter's own list of rows.
     */
    public List<LiveKoiListBean> getData(){
        return liveKoiListAdapter.getData();
    }

    public MatchSearchToolbar getmToolBar() {
        return mToolBar;
    }



}
