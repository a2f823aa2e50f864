/*
 * Shows a vertical list of promotion packs, each row holding a pack title, a subtitle and a
 * three-column grid of that pack's goods. updateDatas swaps in a new list and redraws every row;
 * getItemCount reports zero while no list has been given, so binding never reads a null list. Each
 * bind builds a fresh BannerPromotionGridTwoAdapterDl for the nested grid and fills it with
 * replaceData, so a recycled row drops the goods of the pack it showed before.
 */
package com.fennotor.dlcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.dlcode.bean.HomeBannerShelfBean;

import java.util.List;

/**
 * Banner促销商品列表
 */
public class BannerPromotionGridOneAdapterDl extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context used to inflate rows and to build each nested grid's layout manager.
     */
    private Context context;

    /**
     * Packs being shown; null until updateDatas is first called.
     */
    private List<HomeBannerShelfBean.HomeGoodsPackListBean> datas;

    private int itemWidth= 0;

    public BannerPromotionGridOneAdapterDl(Context ctx){
        context = ctx;
    }

    /**
     * 设置促销商品列表
     */
    public void updateDatas(List<HomeBannerShelfBean.HomeGoodsPackListBean> datas){
        // The list is held by reference, so edits the caller makes later show on the next redraw.
        // notifyDataSetChanged rebinds all rows because no diff is computed.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setItemWidth(int width){
        itemWidth = width;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_promotion_one_layout_dl,parent, false);
        // Replaces the inflated layout params so each row fills the parent's width and takes its
        // height from its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only holders of this adapter's own ViewHolder type are bound.
        if(holder instanceof ViewHolder){
            ((ViewHolder) holder).bindData(datas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView       ivIcon;
        TextView        tv_category;
        TextView        tv_content;
        RecyclerView    recyclerView;
        TextView        tv_more;
        BannerPromotionGridTwoAdapterDl adapterDl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon          = itemView.findViewById(R.id.img_more);
            tv_category     = itemView.findViewById(R.id.tv_category);
            tv_content      = itemView.findViewById(R.id.tv_content);
            recyclerView    = itemView.findViewById(R.id.rv_good);
            tv_more         = itemView.findViewById(R.id.tv_more);
        }

        public void bindData(HomeBannerShelfBean.HomeGoodsPackListBean data){
            // A null pack hides the whole row with GONE instead of binding empty text. The other
            // branch sets VISIBLE again because a recycled row may have been hidden before.
            if(data != null){
                itemView.setVisibility(View.VISIBLE);
                tv_category.setText(data.getPackTitle());
                tv_content.setText(data.getPackSubTitle());
                // A new grid adapter and layout manager are made on every bind, so the nested grid
                // never shares state with another pack.
                adapterDl = new BannerPromotionGridTwoAdapterDl();
                // Three goods per grid row; for example seven goods lay out as rows of three,
                // three and one.
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                recyclerView.setAdapter(adapterDl);
                //设置setFocusable
                recyclerView.setFocusable(false);
                // Nested scrolling is turned off so the inner grid does not take part in its
                // parent's nested-scroll handling.
                recyclerView.setNestedScrollingEnabled(false);
                // replaceData swaps the grid's whole list for this pack's goods.
                adapterDl.replaceData(data.getGoodsList());
                tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });


            } else {
                itemView.setVisibility(View.GONE);
            }
        }
    }
}
