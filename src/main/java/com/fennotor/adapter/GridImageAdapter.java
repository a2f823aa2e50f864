/*
 * Shows the media picked for a post as a grid of thumbnails, each with a delete control, plus one
 * trailing add cell while fewer than selectMax items are held. The adapter keeps a reference to
 * the caller's list and removes from it in place, so the caller sees deletions. Item count and
 * view type both come from the list size: the position equal to list.size() is the add cell. Row
 * and add-cell taps go out through two listener interfaces; a delete is handled here and reported
 * to the RecyclerView with fine-grained or full notifications.
 */
package com.fennotor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fennotor.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the media picked for a post plus one trailing add cell, shown while fewer than selectMax
 * items are picked and no video is picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * View type of the trailing add cell; the cell sits at position list.size().
     */
    public static final int TYPE_CAMERA = 1;
    /**
     * View type of every position below list.size(), one per picked item.
     */
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on picked items, 9 unless setSelectMax changes it; once reached, getItemCount drops the
     * add cell.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    protected OnItemClickListener mItemClickListener;

    public GridImageAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    public void setAddPicClickListener(onAddPicClickListener mOnAddPicClickListener) {
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Stores the list itself, not a copy, and sends no notification, so the caller must notify the
     * adapter after a replacement.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9: 3 picked gives 4 cells (position 3 is the add cell); 9 picked gives 9
        // cells and no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == list.size()) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout, so holders are recycled between picture rows
        // and the add cell; each bind below resets the listeners the other type sets.
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // Clears any item-click listener left on a recycled picture row's itemView, so tapping
            // the add cell does not report an item click.
            holder.itemView.setOnClickListener(null);
            // 已选视频时不再显示添加按钮
            boolean hasVideo = list.size() != 0 && list.get(0).getPictureType().startsWith("video");
            // With a video first in the list, the add cell keeps its position but both its views
            // are GONE, so nothing shows or can be tapped there.
            if (hasVideo) {
                holder.mImg.setVisibility(View.GONE);
                holder.ll_del.setVisibility(View.GONE);
            } else {
                holder.mImg.setImageResource(R.mipmap.addimg_2x);
                holder.mImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnAddPicClickListener != null) {
                            mOnAddPicClickListener.onAddPicClick();
                        }
                    }
                });
                // INVISIBLE rather than GONE hides the delete control while still reserving its
                // layout space.
                holder.ll_del.setVisibility(View.INVISIBLE);
                holder.mImg.setVisibility(View.VISIBLE);
            }
            return;
        }
        holder.mImg.setVisibility(View.VISIBLE);
        // Clears the add-picture listener a recycled add cell may have left on the image.
        holder.mImg.setOnClickListener(null);
        holder.mImg.setClickable(false);
        holder.ll_del.setVisibility(View.VISIBLE);
        holder.ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, not the bound position, because earlier
                // deletions shift the rows after them.
                int index = holder.getAdapterPosition();
                // 位置无效时不删除，避免下标越界
                if (index != RecyclerView.NO_POSITION) {
                    // While the list starts with a video, a full refresh is sent so the add cell,
                    // hidden while the video is first, is bound again.
                    if (list.get(0).getPictureType().startsWith("video")) {
                        list.remove(index);
                        notifyDataSetChanged();
                    } else {
                        list.remove(index);
                        // Full grid example with selectMax 9 and index 4 removed: 8 items remain,
                        // the row at 4 is reported removed, the add cell is reported inserted at
                        // 8, and rows from 4 on are rebound.
                        notifyItemRemoved(index);
                        // A full grid had no add cell; it returns at the end now.
                        if (list.size() == selectMax - 1) {
                            notifyItemInserted(list.size());
                        }
                        notifyItemRangeChanged(index, list.size());
                    }
                }
            }
        });
        LocalMedia media = list.get(position);
        String path;
        // Cut but not compressed uses the cut path; any compressed item, cut or not, uses the
        // compressed path; otherwise the original path.
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed()) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            // 原图
            path = media.getPath();
        }
        // Audio items get a fixed placeholder image instead of a Glide load of the file.
        if (media.getMimeType() == PictureMimeType.ofAudio()) {
            holder.mImg.setImageResource(R.drawable.audio_placeholder);
        } else {
            // Center-crops into the cell, shows a plain colour while loading, and caches both the
            // source and the transformed result on disk.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(holder.itemView.getContext())
                    .load(path)
                    .apply(options)
                    .into(holder.mImg);
        }
        //itemView 的点击事件
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position at tap time, which stays correct after deletions above
                    // this row.
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            });
        }
    }

    //自定义的item点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Holds the image and the delete container from the shared layout; the add cell uses the same
     * two views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
        }
    }
}
