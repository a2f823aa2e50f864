/*
 * Shows a grid of picked media for a submit form, with up to selectMax thumbnails and a trailing
 * add cell while the list is under the limit. setList keeps the caller's list object, so the
 * deletions made here change that same list. The add cell calls onAddPicClick, and it is blanked
 * when the first item is a video. Deleting an item removes it from the list and sends the matching
 * change notifications. Each thumbnail uses the crop, compressed or original path. Audio items
 * show a placeholder, and the other items load through Glide.
 */
package com.fennotor.adapter.source;

import android.content.Context;
import android.util.Log;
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
import com.fennotor.adapter.GridImageAdapter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SourceSubmitGridImageAdapter extends RecyclerView.Adapter<SourceSubmitGridImageAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private onAddPicClickListener mOnAddPicClickListener;
    /**
     * Starts empty so the item count works before setList is called. getItemCount calls size on
     * it, so setList must not pass null.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default limit of 9. Once the list reaches this size, the add cell disappears.
     */
    private int selectMax = 9;

    /**
     * TYPE_CAMERA marks the add cell and TYPE_PICTURE a media cell. Both use the same layout.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    /**
     * Typed with GridImageAdapter's listener interface, not the one declared in this class.
     */
    protected GridImageAdapter.OnItemClickListener mItemClickListener;

    public SourceSubmitGridImageAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setAddPicClickListener(onAddPicClickListener mOnAddPicClickListener) {
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // For example, 3 items with a limit of 9 give 4 cells (3 thumbnails plus the add cell),
        // while 9 items give exactly 9 cells.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell is the position equal to the list size, just past the last media item. When
        // the list is full, the count equals the size, so no position qualifies.
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public SourceSubmitGridImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout, and onBindViewHolder sets them apart.
        View view = mInflater.inflate(R.layout.gv_source_submit_filter_image, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 判断itemview 显示类型
     */
    private boolean isShowAddItem(int position) {
        int size = list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_CAMERA) {
            // When the first picked item is a video, the add cell stays in the count but shows
            // neither its image nor its delete area.
            boolean flag = true;
            if (list != null && list.size() != 0 && list.get(0).getPictureType().startsWith("video")) {
                flag = false;
            }
            if (flag) {
                viewHolder.mImg.setImageResource(R.mipmap.addimg_2x);
                viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is called without a null check, so setAddPicClickListener
                        // must be called before the add cell is tapped.
                        mOnAddPicClickListener.onAddPicClick();
                    }
                });
                // INVISIBLE hides the delete area on the add cell but keeps its space, so the add
                // cell keeps the same size as the thumbnails.
                viewHolder.ll_del.setVisibility(View.INVISIBLE);
                viewHolder.mImg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mImg.setVisibility(View.GONE);
                viewHolder.ll_del.setVisibility(View.GONE);
            }
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, because a position captured at bind time
                    // would be stale after earlier deletions shift the items.
                    int index = viewHolder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        // The first item, checked before removal, decides the path. A list that
                        // starts with a video is fully refreshed, while images get animated remove
                        // notifications.
                        if (list.get(0).getPictureType().startsWith("video")) {
                            list.remove(index);
                            notifyDataSetChanged();
                        } else {
                            list.remove(index);
                            notifyItemRemoved(index);
                            // A full grid had no add cell; it returns at the end now.
                            if (list.size() == selectMax - 1) {
                                notifyItemInserted(list.size());
                            }
                            // Rebinds the cells from the removed index onward, so their click
                            // handlers and images match the shifted list.
                            notifyItemRangeChanged(index, list.size());
                        }
                    }
                }
            });
            LocalMedia media = list.get(position);
            int mediaType = media.getMimeType();
            String path = "";
            // A cropped but uncompressed item uses the crop path, any compressed item uses the
            // compressed path, and anything else uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            if (media.isCompressed()) {
                // Logs the compressed file size in whole kilobytes using integer division. For
                // example, 2500 bytes logs as 2k.
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath());
            PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            media.getDuration();
            // Audio items get a fixed placeholder. All other items load from the chosen path, with
            // a center crop, a color placeholder and full disk caching.
            if (mediaType == PictureMimeType.ofAudio()) {
                viewHolder.mImg.setImageResource(R.drawable.audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(viewHolder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(viewHolder.mImg);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // Attached only if a listener was already set when this cell was bound. The
                // position is read at tap time and may be NO_POSITION during layout changes.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });

            }
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Holds the thumbnail or add icon in mImg and the delete area in ll_del. Both are looked up
     * once per inflated view.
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

    /**
     * Must be called before the items are bound, because cells bound earlier get no click listener
     * until they are bound again.
     */
    public void setOnItemClickListener(GridImageAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

}
