/*
 * Binds each source-material item to a video cell whose visible controls depend on the public
 * isShare flag and on whether the item's listContext is empty. In share mode (isShare == 1), an
 * empty item shows an upload placeholder and a tap on the cell asks the listener to upload. A
 * filled item shows the player and a delete control. In any other mode, an empty item shows a
 * default placeholder, and a filled item shows the player and a download control. Play taps open
 * VideoSimplyPlayerActivity with listContext, and delete asks for confirmation before reaching the
 * listener.
 */
package com.fennotor.adapter.main;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.bean.koi.KoiSourceMaterialBean;
import com.fennotor.ui.activity.video.VideoSimplyPlayerActivity;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.manager.DialogManager;

public class KoiSourceMaterialVideoAdapter extends BaseQuickAdapter<KoiSourceMaterialBean.DtoListBean, BaseViewHolder> {

    /**
     * Null until setVideoListener is called. Each click handler checks it at click time, so it can
     * be set after rows are bound.
     */
    onItemVideoClickListener listener;

    /**
     * Only the value 1 selects share mode, and any other value takes the browse branch. It is read
     * again inside the cell click handler, so a change affects taps at once, but visibility only
     * after rows are rebound.
     */
    public int isShare;//1 是分享，0 浏览

    public KoiSourceMaterialVideoAdapter() {
        super(R.layout.koi_source_material_video_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, final KoiSourceMaterialBean.DtoListBean item) {
        // Share mode never offers download, whether or not a video exists.
        if (isShare == 1) {
            holder.setGone(R.id.rel_down, false);
            // An empty or null listContext means the item has no video yet, so the placeholder
            // replaces the player and delete.
            if (TextUtils.isEmpty(item.getListContext())) {
                holder.setGone(R.id.rel_video, false);
                holder.setGone(R.id.rel_del, false);
                holder.setGone(R.id.iv_video_cover, true);
                holder.getView(R.id.iv_video_cover).setBackgroundResource(R.mipmap.iv_koi_source_material_up_video);
            } else {
                holder.setGone(R.id.rel_video, true);
                holder.setGone(R.id.rel_del, true);
                holder.setGone(R.id.iv_video_cover, false);
                holder.getView(R.id.iv_video_play).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoSimplyPlayerActivity.newInstance(mContext, item.getListContext());
                    }
                });
            }

        } else {
            // Browse mode never offers delete.
            holder.setGone(R.id.rel_del, false);
            if (TextUtils.isEmpty(item.getListContext())) {
                holder.setGone(R.id.rel_video, false);
                holder.setGone(R.id.iv_video_cover, true);
                holder.setGone(R.id.rel_down, false);
                holder.getView(R.id.iv_video_cover).setBackgroundResource(R.mipmap.iv_koi_source_material_default_video);
            } else {
                holder.setGone(R.id.rel_video, true);
                holder.setGone(R.id.iv_video_cover, false);
                holder.setGone(R.id.rel_down, true);
                holder.getView(R.id.iv_video_play).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoSimplyPlayerActivity.newInstance(mContext, item.getListContext());
                    }
                });
            }

        }

        // The cell tap does something only in share mode for an item without a video. Every other
        // case is a no-op, and so is any tap while no listener is set.
        holder.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (isShare == 1) {
                        if (TextUtils.isEmpty(item.getListContext())) {
                            listener.onUpVideo(item);
                        }
                    }
                }
            }
        });

        holder.getView(R.id.rel_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // onDelVideo runs only after the user picks the confirm button, and the dialog
                    // is dismissed after the callback returns.
                    DialogManager.showAskDialog(mContext, "提示", "是否要删除", "确定", new DialogInter.OnClickListeners() {
                        @Override
                        public void onClick(Dialog dialog, int which) {
                            listener.onDelVideo(item);
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        holder.getView(R.id.rel_down).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDownVideo(item);
                }
            }
        });
    }


    public void setVideoListener(onItemVideoClickListener videoListener) {
        this.listener = videoListener;
    }

    /**
     * Every callback receives the item bound to the row that was tapped.
     */
    public interface onItemVideoClickListener {
        void onOpenVideo(KoiSourceMaterialBean.DtoListBean item);

        void onUpVideo(KoiSourceMaterialBean.DtoListBean item);

        void onDownVideo(KoiSourceMaterialBean.DtoListBean item);

        void onDelVideo(KoiSourceMaterialBean.DtoListBean item);

    }

}
