/*
 * Shows the selected media for a registration upload as a grid of tiles, plus one trailing add
 * tile while fewer than selectMax items are held. getItemCount and getItemViewType decide whether
 * the last position is the add tile. onBindViewHolder then either wires that tile to the
 * add-picture listener, or loads a media thumbnail and wires its delete button. A delete removes
 * the item from the list object given to setList, so the caller's list changes too. Limits and
 * listeners should be set before the adapter is attached.
 */
package com.fennotor.adapter.match;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.utils.other.DisplayUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
 * Description：上传报名选中的图片
 */
public class MatchEnrollUpImgAdapter extends RecyclerView.Adapter<MatchEnrollUpImgAdapter.ViewHolder> {
    /**
     * Upper limit on held items. When the list reaches it, the add tile is dropped. It also
     * appears in the range label.
     */
    private int selectMax = 9;
    /**
     * Lower limit, used only in the range label that is set when a holder is created.
     */
    private int selectMin = 2;

    /**
     * Holds one tile's views, looked up once per inflated row. The same layout serves both the add
     * tile and media tiles, and visibility switches between them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        TextView tv_duration;
        TextView tv_pic_num;
        RelativeLayout rel_up;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
            tv_duration = (TextView) view.findViewById(R.id.tv_duration);
            tv_pic_num = view.findViewById(R.id.tv_pic_num);
            rel_up = view.findViewById(R.id.rel_up);
        }
    }

    //    设置   最大几张
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    //    设置   最小几张
    public void setSelectMin(int selectMin) {
        this.selectMin = selectMin;
    }


    /**
     * View type for the trailing add tile. TYPE_PICTURE marks tiles that show a list item.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    /**
     * Starts empty so counting works before setList. setList keeps the caller's reference rather
     * than a copy.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private Context context;
    protected OnItemClickListener mItemClickListener;

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public MatchEnrollUpImgAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Example: selectMax 9 with 4 items gives 5 positions, and the fifth is the add tile. With
        // 9 items it gives 9 positions and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to list.size() exists only when getItemCount added the extra slot, so
        // it is the add tile.
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image_match_exam, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The label is fixed when the holder is created. setSelectMin and setSelectMax must run
        // before holders are created, or those holders keep the old range.
        viewHolder.tv_pic_num.setText("（" + selectMin + "-" + selectMax + "张）");
        return viewHolder;
    }

    private boolean isShowAddItem(int position) {
        return position == list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            // The upload panel shows unless the first item's picture type starts with "video".
            // With a null or empty list it always shows.
            boolean isvedio = list == null || list.size() == 0 || !list.get(0).getPictureType().startsWith("video");
            if (isvedio) {
                // Upload panel visible, thumbnail and delete button hidden. INVISIBLE keeps the
                // tile's size in the grid.
                viewHolder.rel_up.setVisibility(View.VISIBLE);
                viewHolder.mImg.setVisibility(View.INVISIBLE);
                viewHolder.ll_del.setVisibility(View.INVISIBLE);
                viewHolder.rel_up.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                });
            } else {
                // When the first item is a video, the trailing tile shows the image and delete
                // views instead of the upload panel, and no add click is wired.
                viewHolder.rel_up.setVisibility(View.INVISIBLE);
                viewHolder.mImg.setVisibility(View.VISIBLE);
                viewHolder.ll_del.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.rel_up.setVisibility(View.INVISIBLE);
            viewHolder.mImg.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The live position is read at click time because positions captured at bind
                    // go stale after removals.
                    int index = viewHolder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        // When the first item is a video, the item is removed and the whole grid
                        // redrawn, and onDeleteClick is not called.
                        boolean isvedio = list.get(0).getPictureType().startsWith("video");
                        if (isvedio) {
                            list.remove(index);
                            notifyDataSetChanged();
                        } else {
                            list.remove(index);
                            // Animated removal path, used when the first item is not a video.
                            notifyItemRemoved(index);
                            // A full grid had no add tile; it returns at the end now.
                            if (list.size() == selectMax - 1) {
                                notifyItemInserted(list.size());
                            }
                            // Rebinds the rows from index onward so shifted tiles refresh.
                            // Example: removing index 2 of 5 items leaves 4, so rows 2 to 5 are
                            // rebound.
                            notifyItemRangeChanged(index, list.size());
                            if (mItemClickListener != null) {
                                // The index passed is the removed item's former position in the
                                // list.
                                mItemClickListener.onDeleteClick(index);
                            }
                        }
                    }
                }
            });

            LocalMedia media = list.get(position);
            int pictureType = media.getMimeType();
            int mediaType = PictureMimeType.isPictureType(media.getPictureType());
            String path = "";
            // Path choice: a cut but uncompressed item uses the cut path, any compressed item uses
            // the compressed path, and anything else uses the original path.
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

            // Logging only. The compressed file size is shown in KB by integer division, so 2560
            // bytes logs as 2k.
            if (media.isCompressed()) {
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }

            Log.i("原图地址::", media.getPath());

            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            long duration = media.getDuration();
            // 2: 视频
            viewHolder.tv_duration.setVisibility(mediaType == 2
                    ? View.VISIBLE : View.GONE);
            // Audio items always show the duration with the audio icon, overriding the visibility
            // just set. Other items get the video icon, which is visible only for video.
            if (pictureType == PictureMimeType.ofAudio()) {
                viewHolder.tv_duration.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(viewHolder.tv_duration, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(viewHolder.tv_duration, drawable, 0);
            }
            // The text is set even when the label is hidden.
            viewHolder.tv_duration.setText(DateUtils.timeParse(duration));

            if (pictureType == PictureMimeType.ofAudio()) {
                viewHolder.mImg.setImageResource(R.drawable.audio_placeholder);
            } else {
                // Non-audio items load the chosen path with 10dp rounded corners.
                LoaderManager.getLoader().RoundedCornersTransformation(path, viewHolder.mImg, DisplayUtil.dip2px(10.0F));
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // This listener is set only when an item listener exists, and it reads the
                // position at tap time.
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

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;

    }


    /**
     * Callbacks for tile taps and deletions. onDeleteClick receives the removed index.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onDeleteClick(int positon);
    }

    private onAddPicClickListener mOnAddPicClickListener;

    /**
     * Callback for taps on the add tile. It is called without a null check, so it must be set
     * before the add tile can be tapped.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public void setAddPicClickListener(onAddPicClickListener mOnAddPicClickListener) {
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }


}
