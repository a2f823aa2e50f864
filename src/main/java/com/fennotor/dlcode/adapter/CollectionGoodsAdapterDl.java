/*
 * Lists collection shelves; each row is an ad image loaded from the shelf icon URL above a
 * horizontal strip of that shelf's goods. updateDatas replaces the list and redraws, and the count
 * stays zero until a list is given. Each bind creates a new CourseListRecommedAdapterDl for the
 * strip and fills it with replaceData. Tapping the ad image opens the action landing page for that
 * shelf's id and title.
 */
package com.fennotor.dlcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.dlcode.activity.CategoryLandingPageActivityForActionDl;
import com.fennotor.dlcode.bean.CollectionGoodsBeanDl;

import java.util.List;

public class CollectionGoodsAdapterDl extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context used for inflation, the strip's layout manager and the landing-page launch.
     */
    private Context context;

    /**
     * Shelves being shown; null until updateDatas is called.
     */
    private List<CollectionGoodsBeanDl> datas;

    private int itemWidth= 0;

    public CollectionGoodsAdapterDl(Context ctx){
        context = ctx;
    }

    public void updateDatas(List<CollectionGoodsBeanDl> datas){
        this.datas = datas;
        // Rebinds every row, since the new list is taken by reference with no diff.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collection_goods_layout_dl,parent, false);
        // Rows fill the parent's width and size their height to content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own ViewHolder type is bound.
        if(holder instanceof ViewHolder){
            ((ViewHolder) holder).bindData(datas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView       rl_ad;
        RecyclerView    recyclerView;
        TextView        tvTitle;
        TextView        tvSubTitle;
        ImageView       ivImage;
        CourseListRecommedAdapterDl adapterDl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_ad           = itemView.findViewById(R.id.rl_ad);
            recyclerView    = itemView.findViewById(R.id.rv_good);
        }

        /**
         * data is final so the click listener below can capture the shelf it was bound with.
         */
        public void bindData(final CollectionGoodsBeanDl data){
            // A null shelf hides the row with GONE; a valid one sets VISIBLE again because a
            // recycled row may have been hidden.
            if(data != null){
                itemView.setVisibility(View.VISIBLE);
                // The shelf icon URL is loaded into the ad image through the app's shared loader.
                LoaderManager.getLoader().loadNet(rl_ad,data.getShelfIconUrl());
                // Each bind gets a new strip adapter, so a recycled row never keeps goods from
                // another shelf.
                adapterDl = new CourseListRecommedAdapterDl();
                // Horizontal, not reversed: goods run left to right in list order.
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
                recyclerView.setAdapter(adapterDl);
                // Nested scrolling is off so the strip does not join its parent's nested-scroll
                // handling.
                recyclerView.setNestedScrollingEnabled(false);
                adapterDl.replaceData(data.getGoodsList());
                rl_ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The shelf id and title are passed as a pair so the landing page matches
                        // the tapped shelf.
                        CategoryLandingPageActivityForActionDl.newInstance(context,data.getHomeShelfId(),data.getShelfTitle());
                    }
                });
            } else {
                itemView.setVisibility(View.GONE);
            }
        }
    }
}
