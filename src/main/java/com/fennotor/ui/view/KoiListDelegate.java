/*
 * List screen for one category of items. setData chooses a toolbar title and a type code from the
 * caller's value, then passes that type and the marquee view to getNoticeDtoList. replaceData and
 * addData fill the adapter, and statusEmptyContentView switches between the list and the
 * placeholder. The refresh layout is exposed to the owner.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.main.MainTabKoiListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.view.widget.other.CustomMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class KoiListDelegate extends TitleDelegate {

    private MainTabKoiListAdapter koiListAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_koi_list;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("");
        setText(R.id.empty_text, "暂无数据");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        koiListAdapter = new MainTabKoiListAdapter();
        recyclerView.setAdapter(koiListAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }

    public void setData(int typeData) {
        // Stays -1 for any value outside 2 to 5, and the toolbar then keeps the empty title set in
        // initView.
        int type = -1;

        // Each accepted value maps to itself plus one; for example, 3 gives the title 超值爆款 and
        // type 4.
        switch (typeData) {
            case 2:
                setWhiteToolBar("0元学专区");
                type = 3;
                break;
            case 3:
                setWhiteToolBar("超值爆款");
                type = 4;
                break;
            case 4:
                setWhiteToolBar("大课秒杀");
                type = 5;
                break;

            case 5:
                type = 6;
                setWhiteToolBar("独家首发");
                break;

            default:
                break;
        }
        CustomMarqueeView customMarqueeView  = (CustomMarqueeView) get(R.id.marquee_view);
        getNoticeDtoList(customMarqueeView,type);
    }


    public void replaceData(List<KoiListBean> match2919List) {
        // A null list is ignored and the adapter keeps its rows.
        if (match2919List != null) {
            koiListAdapter.replaceData(match2919List);
        }
    }

    public void addData(List<KoiListBean> match2919List) {
        if (match2919List != null) {
            koiListAdapter.addData(match2919List);
        }
    }

    /**
     * Returns the adapter's own data list.
     */
    public List<KoiListBean> getData() {
        return koiListAdapter.getData();
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public void statusEmptyContentView(boolean isNormal) {
        // The list and the placeholder always get opposite flags.
        setGone(R.id.recyclerView, isNormal);
        setGone(R.id.lt_empty, !isNormal);
    }
}
