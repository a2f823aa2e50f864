/*
 * Builds a flash-sale screen with a horizontal row of type tabs above a vertical product list,
 * inside a refresh layout. initView creates both adapters, so it must run before any data method.
 * Callers then push tabs through setTabData, a first page through replaceData and later pages
 * through addData, and they toggle the empty layout with statusEmptyContentView. The refresh
 * layout and both adapters are exposed so outside code can attach listeners and drive paging.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.main.FlashTypeAdapter;
import com.fennotor.adapter.main.newmain.FlashListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.main.FlashListBean;
import com.fennotor.bean.main.FlashTabBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class FlashListDelegate extends TitleDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private FlashTypeAdapter flashTypeAdapter;
    private FlashListAdapter flashListAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_flash_list;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        // Sets the toolbar title and the text of the empty layout that
        // statusEmptyContentView(false) reveals.
        setWhiteToolBar("秒杀区");
        setText(R.id.empty_text, "暂无数据");

        //开启tab分类
        rv_type.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        flashTypeAdapter = new FlashTypeAdapter();
        rv_type.setAdapter(flashTypeAdapter);
        //开启list
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        flashListAdapter = new FlashListAdapter();
        mRecyclerView.setAdapter(flashListAdapter);
        // Focus and nested scrolling are turned off, so the list neither takes focus nor handles
        // nested scroll gestures itself, leaving scrolling to its parent.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    public void setTabData(List<FlashTabBean> tabData) {
        flashTypeAdapter.replaceData(tabData);
    }

    public void replaceData(List<FlashListBean> productList) {
        // Child views are removed before the new data is installed and a full refresh is forced,
        // so no row of the previous page stays on screen.
        if (mRecyclerView.getChildCount() > 0) {
            mRecyclerView.removeAllViews();
        }
        flashListAdapter.replaceData(productList);
        flashListAdapter.notifyDataSetChanged();
    }

    public void addData(List<FlashListBean> productList) {
        flashListAdapter.addData(productList);
    }


    /**
     * hasData true shows the list and hides the empty layout; false does the reverse.
     */
    public void statusEmptyContentView(boolean hasData) {
        setGone(R.id.recyclerView, hasData);
        setGone(R.id.lt_empty, !hasData);
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public FlashTypeAdapter getFlashTypeAdapter() {
        return flashTypeAdapter;
    }

    public FlashListAdapter getFlashListAdapter() {
        return flashListAdapter;
    }
}
