/*
 * Builds a shelf page from a ShelfDetialsBean. The toolbar title comes from the shelf, the share
 * logo gets share info only when the shelf is marked shareable, and lay_data holds one inflated
 * block per goods pack, each with an optional rounded banner image and a two-column grid of that
 * pack's activities. initView only sets an empty title; setData writes into the bound lay_data and
 * shareLogoView, so it must run after binding.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.main.newmain.MainListDoubleAdapter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.main.MainGoodsPackBean;
import com.fennotor.bean.main.ShelfDetialsBean;
import com.fennotor.bean.other.SharePositionBean;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.other.CustomShareLogoView;

public class ZTDoubleStyleListDelegate extends TitleDelegate {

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
    @BindView(R.id.lay_data) LinearLayout lay_data;
    @BindView(R.id.share_logo) CustomShareLogoView shareLogoView;

    public void setData(ShelfDetialsBean data) {
        // Only an isShare value of exactly 1 passes share info on; for any other value the share
        // view keeps whatever it held.
        if(data.getIsShare() == 1) {
            SharePositionBean shareDto = new SharePositionBean();
            shareDto.shareType = 1;
            shareDto.homeShelfId = data.getHomeShelfId();
            shareDto.shelfTitle = data.getShelfTitle();
            shareDto.shelfSubTitle = data.getShelfSubTitle();
            shareLogoView.setPositionShareInfo(shareDto);
        }
        setWhiteToolBar(data.getShelfTitle());

        // A null or empty pack list leaves lay_data as it was, so blocks from an earlier call
        // stay; a non-empty list clears them first, so a repeat call does not duplicate blocks.
        if(data.getHomeGoodsPackDtos() != null && data.getHomeGoodsPackDtos().size() > 0){
            lay_data.removeAllViews();
            for(MainGoodsPackBean goodsPackBean :data.getHomeGoodsPackDtos()){
                // Inflated with a null parent, so the root's layout attributes from the XML are
                // dropped and lay_data applies its own default params in addView.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_main_list_double_style, null);
                view.findViewById(R.id.lay_text).setVisibility(View.GONE);
                // The banner area is hidden when the pack has no image URL, but the loader below
                // is still called with that empty URL.
                view.findViewById(R.id.rel_flag).setVisibility(TextUtils.isEmpty(goodsPackBean.getPackImageUrl())? View.GONE:View.VISIBLE);
                view.findViewById(R.id.iv_flag_more).setVisibility( View.GONE);
                LoaderManager.getLoader().RoundedCornersTransformation(goodsPackBean.getPackImageUrl(),
                        ((ImageView) view.findViewById(R.id.iv_flag)), DisplayUtil.dip2px(8f));
                RecyclerView recyclerView = view.findViewById(R.id.rv_double);
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
                recyclerView.setAdapter(new MainListDoubleAdapter(goodsPackBean.getActivityListDtos()));
                // Nested scrolling is turned off so a swipe over an inner grid scrolls the outer
                // page rather than the grid.
                recyclerView.setNestedScrollingEnabled(false);
                lay_data.addView(view);
                // Runs on every pass but targets one view, so it has the same effect as a single
                // call once at least one pack exists.
                setGone(R.id.lay_line,true);
            }
        }
    }
}
