/*
 * Shows category entries as fixed-width tiles, each with an icon resource and a title, and opens
 * the category landing page for the tapped entry. setItemWidth must be called before any view
 * holder is created, because the width is copied into layout params only in the holder constructor
 * and is not reapplied on bind. updateDatas stores the list without notifying, so rows change only
 * on the next refresh the caller triggers.
 */
package com.fennotor.dlcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.dlcode.activity.CategoryLandingPageActivityDl;
import com.fennotor.dlcode.bean.ItemBean;

import java.util.List;

public class ColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Entries being shown; null until updateDatas is called, which makes the count zero.
     */
    private List<ItemBean> datas;

    /**
     * Tile width in pixels, copied into each new holder; 0 until setItemWidth is called.
     */
    private int itemWidth= 0;

    public ColumnAdapter(Context ctx){
        context = ctx;
    }

    public void updateDatas(List<ItemBean> datas){
        this.datas = datas;
    }

    public void setItemWidth(int width){
        itemWidth = width;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use the type-tile layout; the width given here is overridden in the holder
        // constructor.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_rv_type_layout_dl,parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder){
            ((ViewHolder) holder).bindData(datas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView   ivIcon;
        RelativeLayout rel_type;
        TextView    tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_logo);
            tvTitle = itemView.findViewById(R.id.tv_title);
            rel_type = itemView.findViewById(R.id.rel_type);
            // Runs after onCreateViewHolder sets MATCH_PARENT, so it overrides that width. For
            // example, setItemWidth(270) makes both the tile and its inner layout 270 px wide.
            itemView.getLayoutParams().width = itemWidth;
            rel_type.getLayoutParams().width=itemWidth;
        }

        public void bindData(final ItemBean data){
            // A null entry hides the tile with GONE; a valid one sets VISIBLE again in case the
            // recycled tile was hidden.
            if(data != null){
                itemView.setVisibility(View.VISIBLE);
                // The icon is a drawable resource id held in the bean, not a URL.
                ivIcon.setImageResource(data.getIcon());
                // The title is written only when it is non-null; the empty-string concatenation
                // turns it into a String.
                if(data.getTitle() !=null){
                    tvTitle.setText(""+data.getTitle());
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // The tapped entry's id and title open the landing page.
                       CategoryLandingPageActivityDl.newInstance(context, data.getId(), data.getTitle(), 0);
                    }
                });

            } else {
                itemView.setVisibility(View.GONE);
            }
        }
    }
}
