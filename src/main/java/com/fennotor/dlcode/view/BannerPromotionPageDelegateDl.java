/*
 * Shows a promotion page with a header image, a toolbar title and a vertical list of goods packs,
 * all filled from one HomeBannerShelfBean. initView creates the list adapter with the activity
 * context. setData must come after it, because it writes into that adapter.
 */
package com.fennotor.dlcode.view;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.dlcode.adapter.BannerPromotionGridOneAdapterDl;
import com.fennotor.dlcode.bean.HomeBannerShelfBean;

public class BannerPromotionPageDelegateDl extends TitleDelegate {
    private String selectColor = "";
    @BindView(R.id.rv_good)
    RecyclerView rv_good;
    @BindView(R.id.img_top)
    ImageView imageView;
    private boolean isBannerAutoPlay;
    private boolean isScrollBannerAutoPlay;

    BannerPromotionGridOneAdapterDl categoryListAdapterDl;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setGoodsList();
    }


    private void setGoodsList() {
        //设置RecyclerView 对性能的提升
        rv_good.setHasFixedSize(true);
        //创建一个线性布局管理器
        rv_good.setLayoutManager(new LinearLayoutManager(getActivity()));
        //创建适配器，并且设置
        categoryListAdapterDl = new BannerPromotionGridOneAdapterDl(getActivity());
        rv_good.setAdapter(categoryListAdapterDl);
    }


    /**
     * A null bean changes nothing. Otherwise the header image and title always update. The list
     * updates only when the pack list has items, so an empty pack list leaves the earlier rows in
     * place.
     */
    public void setData(HomeBannerShelfBean bean) {
        if (bean != null){
            LoaderManager.getLoader().loadNet(imageView, bean.getShelfImageUrl());
            setWhiteToolBar(bean.getShelfTitle());
            if (bean.getHomeGoodsPackList() != null && bean.getHomeGoodsPackList().size() > 0) {
                categoryListAdapterDl.updateDatas(bean.getHomeGoodsPackList());
            }
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_banner_promotion_page_dl;
    }
}
