/*
 * Backs a grid of picked media for a service application. Each item shows a thumbnail and a delete
 * control, and while fewer than selectMax items are held a trailing add tile follows them. The
 * adapter works directly on the list given to setList, so deleting here changes the caller's list.
 * Taps on the add tile go to the listener from setAddPicClickListener, and taps on an item report
 * its current adapter position through the GridImageAdapter listener. Setting isHasSubmitFlag
 * hides the add tile and the delete controls on the next bind.
 */
package com.fennotor.adapter.order;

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

/**
 * 申请服务
 */
public class ApplyServiceGridImageAdapter extends RecyclerView.Adapter<ApplyServiceGridImageAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on held items; the add tile disappears once the list reaches it.
     */
    private int selectMax = 9;

    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public ApplyServiceGridImageAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setAddPicClickListener(onAddPicClickListener mOnAddPicClickListener) {
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the given reference rather than a copy; the grid redraws only after a notify call.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // While below the limit, one extra position holds the add tile. With selectMax 9, three
        // items give four positions and nine items give nine.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout; onBindViewHolder decides whether a tile acts as the
        // add tile or as a media item.
        View view = mInflater.inflate(R.layout.gv_apply_service_filter_image, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The add tile always sits right after the last item, at index list.size().
     */
    private boolean isShowAddItem(int position) {
        int size = list.size();
        return position == size;
    }

    /**
     * 是否提交
     */
    public boolean isHasSubmitFlag;

    /**
     * isHasSubmitFlag is read only here, so changing it takes effect on the next bind.
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            // A video as the first item hides the add tile, which keeps a video selection on its
            // own. An empty list shows the add tile unless the form is submitted.
            boolean IsShowAddImage = list == null || list.size() == 0 || !list.get(0).getPictureType().startsWith("video");
            if (isHasSubmitFlag) {
                IsShowAddImage = false;
            }
            if (IsShowAddImage) {
                viewHolder.mImg.setImageResource(R.mipmap.addimg_2x);
                viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                });
                // INVISIBLE rather than GONE keeps the add tile the same size as the picture
                // tiles.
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
                    int index = viewHolder.getAdapterPosition();
                    // getAdapterPosition() 可能返回-1,此时跳过以免下标越界
                    if (index != (-1)) {
                        // When the first item is a video, the whole grid is refreshed instead of
                        // animating a single removal.
                        if (list.get(0).getPictureType().startsWith("video")) {
                            list.remove(index);
                            notifyDataSetChanged();
                        } else {
                            list.remove(index);
                            notifyItemRemoved(index);
                            // A full grid had no add tile; it returns at the end now.
                            if (list.size() == selectMax - 1) {
                                notifyItemInserted(list.size());
                            }
                            // Rebinds everything from the removed index onward, so shifted tiles
                            // redraw at their new positions.
                            notifyItemRangeChanged(index, list.size());
                        }
                    }
                }
            });

            LocalMedia media = list.get(position);
            int mimeType = media.getMimeType();
            String path = "";
            // Picks the path to show by priority: the compressed file first, then the cropped
            // file, then the original. For example, an image that is both cropped and compressed
            // shows its compressed path.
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
                // The size is logged in whole kilobytes by integer division, so 2,500 bytes log as
                // 2k.
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }

            Log.i("原图地址::", media.getPath());
            PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            media.getDuration();
            // Audio has no frame to load, so a fixed placeholder drawable is shown instead.
            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.mImg.setImageResource(R.drawable.audio_placeholder);
            } else {
                // Images and video frames load through Glide with a center crop and a colour
                // placeholder while loading. Both the source and the transformed results are
                // cached on disk.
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
                // The listener is attached only if it was set before binding. The position is read
                // at tap time, so deletions made after binding are reflected.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
            // After submission the delete control is hidden, even though it was made visible
            // above.
            if (isHasSubmitFlag) {
                viewHolder.ll_del.setVisibility(View.GONE);
            }
        }
    }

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
     * 设置item 的点击事件
     */
    public void setOnItemClickListener(GridImageAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * TYPE_CAMERA marks the add tile and TYPE_PICTURE marks a media item.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    /**
     * Typed on GridImageAdapter's listener interface, which is what setOnItemClickListener
     * accepts.
     */
    protected GridImageAdapter.OnItemClickListener mItemClickListener;

    //item 的点击事件
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
