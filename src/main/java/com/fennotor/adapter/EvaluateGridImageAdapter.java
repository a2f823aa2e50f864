/*
 * Shows the chosen media as a grid of thumbnails, with an extra add cell at the end while fewer
 * than selectMax items are held. getItemCount reserves that extra position, getItemViewType marks
 * it as the add cell, and onBindViewHolder either draws the add button or loads a thumbnail with a
 * delete control. The list is shared by reference through setList, and the delete handler changes
 * it in place before notifying the RecyclerView. When the first item is a video, the add cell is
 * hidden and a deletion redraws the whole grid.
 */
package com.fennotor.adapter;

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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EvaluateGridImageAdapter extends RecyclerView.Adapter<EvaluateGridImageAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on grid items, 9 by default; it decides whether the trailing add cell is
     * counted.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private Context context;
    protected GridImageAdapter.OnItemClickListener mItemClickListener;

    public void setAddPicClickListener(onAddPicClickListener mOnAddPicClickListener) {
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public EvaluateGridImageAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list object itself, so deletions made here also change the caller's list;
     * no notify call is made, so the grid only changes on its next refresh.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, four items give a count of 5 (one add cell); nine items give 9 and no
        // add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last item, position == list.size(), is the add cell.
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; binding decides which controls show.
        View view = mInflater.inflate(R.layout.gv_evaluate_filter_image, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 判断是否是可以添加图片
     */
    private boolean isShowAddItem(int position) {
        // The add cell sits one past the last picture; for example, 3 pictures put it at position
        // 3.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // 判断什么类型
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            // 已选视频时不再显示添加按钮
            boolean zeroRes = list != null && list.size() != 0 && list.get(0).getPictureType().
                    startsWith("video");
            // A video in slot 0 hides both the add image and the delete area, so nothing more can
            // be added beside it.
            if (zeroRes) {
                holder.mImg.setVisibility(View.GONE);
                holder.ll_del.setVisibility(View.GONE);
            } else {
                holder.mImg.setImageResource(R.mipmap.addimg_2x);
                holder.mImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                });
                // INVISIBLE keeps the delete area's space in the layout while hiding it on the add
                // cell.
                holder.ll_del.setVisibility(View.INVISIBLE);
                // Visibility is set back explicitly because a recycled holder may come from a cell
                // where the image was set to GONE.
                holder.mImg.setVisibility(View.VISIBLE);
            }
            // Returning here skips all the picture binding below.
            return;
        } else {
            holder.ll_del.setVisibility(View.VISIBLE);
            holder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position at click time, since the position captured at
                    // bind time goes stale once earlier items are removed.
                    int index = holder.getAdapterPosition();
                    // 位置无效时不删除，避免下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        // Deleting while a video is first redraws everything, because the add
                        // cell's hidden state depends on slot 0.
                        if (list.get(0).getPictureType().
                                startsWith("video")) {
                            list.remove(index);
                            notifyDataSetChanged();
                        } else {
                            list.remove(index);
                            notifyItemRemoved(index);
                            // A full grid had no add cell; it returns at the end now.
                            if (list.size() == selectMax - 1) {
                                // With selectMax 9 and 9 items there was no add cell; after a
                                // removal 8 remain, so the add cell is announced at index 8.
                                notifyItemInserted(list.size());
                            }
                            // Rebinds the cells from index onward so each shows its shifted item.
                            notifyItemRangeChanged(index, list.size());
                        }
                    }
                }
            });
            LocalMedia media = list.get(position);
            String path = "";

            // Crop only uses the cut path; any compressed item uses the compressed path, even if
            // it was also cropped; otherwise the original path is used.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            int pictureType = media.getMimeType();

            // 图片
            if (media.isCompressed()) {
                // Size is logged in whole kilobytes by integer division; a 2560-byte file logs as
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
            // Audio gets a fixed placeholder image instead of a Glide load.
            if (pictureType == PictureMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.audio_placeholder);
            } else {

                // Centre-crop fills the square cell, a colour placeholder shows while loading, and
                // all cache levels are written to disk.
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
                // The listener is attached only if one was set before binding, and it receives the
                // position read at click time.
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    //自定义的item点击事件
    public void setOnItemClickListener(GridImageAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    //自定义的item点击事件的接口
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }


    /**
     * Holds the image view (fiv) and the delete area (ll_del), looked up once when the holder is
     * created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_del;
        ImageView mImg;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
        }
    }

}
