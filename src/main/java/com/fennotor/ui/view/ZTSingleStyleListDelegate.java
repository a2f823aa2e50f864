/*
 * Builds a topic page from a shelf: sets an optional share badge and the title, then adds one
 * inflated block per goods pack to a container, each holding the pack's icon, titles and a
 * one-column list of its activities. A style code ending in "_b" selects the big layout and
 * adapter for every block; any other code, or null, selects the small ones. Small-style adapters
 * are collected so cancelAllTimers can stop their countdowns when the page closes. setData fills
 * the page; initView only sets an empty white toolbar title to start.
 */
package com.fennotor.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.adapter.main.newmain.MainListBigAdapter;
import com.fennotor.adapter.main.newmain.MainListSingleAdapter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.main.MainGoodsPackBean;
import com.fennotor.bean.main.ShelfDetialsBean;
import com.fennotor.bean.other.SharePositionBean;
import com.fennotor.view.widget.other.CustomShareLogoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Topic page that stacks one block per goods pack, each a one-column list: big pictures for a
 * style code ending in "_b", small ones otherwise.
 */
public class ZTSingleStyleListDelegate extends TitleDelegate {

    // The small-picture lists' adapters, whose flash-sale countdowns stop when the page closes.
    private List<MainListSingleAdapter> singleAdapters = new ArrayList<>();

    @Nullable
    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ztdouble_style_list;
    }

    @Override
    public void initView() {
        setWhiteToolBar("");
    }

    public void setData(ShelfDetialsBean data, String styleCode) {
        // The share badge is filled only when the shelf's share flag is 1.
        if (data.getIsShare() == 1) {
            SharePositionBean shareDto = new SharePositionBean();
            shareDto.shareType = 1;
            shareDto.homeShelfId = data.getHomeShelfId();
            shareDto.shelfTitle = data.getShelfTitle();
            shareDto.shelfSubTitle = data.getShelfSubTitle();
            ((CustomShareLogoView) get(R.id.share_logo)).setPositionShareInfo(shareDto);
        }
        setWhiteToolBar(data.getShelfTitle());

        // With a null or empty pack list the container is left as it was, and only the title
        // changes.
        if (data.getHomeGoodsPackDtos() != null && data.getHomeGoodsPackDtos().size() > 0) {
            // For example "x_b" gives big blocks for every pack; "x" or a null code gives small
            // ones.
            boolean isBig = styleCode != null && styleCode.endsWith("_b");
            LinearLayout lay_data = get(R.id.lay_data);
            // Clears earlier blocks, so a repeated setData replaces the blocks rather than
            // appending to them.
            lay_data.removeAllViews();
            for (MainGoodsPackBean goodsPackBean : data.getHomeGoodsPackDtos()) {
                View view = LayoutInflater.from(getActivity()).inflate(isBig ? R.layout.layout_main_list_big_style
                        : R.layout.layout_main_list_single_style, null);
                LoaderManager.getLoader().loadNet((ImageView) view.findViewById(R.id.iv_logo), goodsPackBean.getPackIconUrl());
                ((TextView) view.findViewById(R.id.tv_title)).setText(goodsPackBean.getPackTitle());
                ((TextView) view.findViewById(R.id.tv_title_sub)).setText(goodsPackBean.getPackSubTitle());
                // The big and small layouts hold their lists under different ids, so the id must
                // follow the same choice as the layout.
                RecyclerView recyclerView = view.findViewById(isBig ? R.id.rv_big : R.id.rv_single);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(isBig ? new MainListBigAdapter(goodsPackBean.getActivityListDtos())
                        : new MainListSingleAdapter(goodsPackBean.getActivityListDtos()));
                if (!isBig) {
                    // Keeps the small adapter just created, so its timers can be cancelled later
                    // from cancelAllTimers.
                    singleAdapters.add((MainListSingleAdapter) recyclerView.getAdapter());
                }
                // Turns off nested scrolling, so the inner list does not pass scrolls on to an
                // enclosing scrolling parent.
                recyclerView.setNestedScrollingEnabled(false);
                lay_data.addView(view);
            }
            setGone(R.id.lay_line, true);
        }
    }

    /**
     * Cancels the countdowns of every small-style adapter collected by setData; big-style blocks
     * are not tracked here.
     */
    public void cancelAllTimers() {
        for (MainListSingleAdapter adapter : singleAdapters) {
            adapter.cancelAllTimers();
        }
    }
}
