/*
 * Shows the user's own voice clips as bars whose width grows with clip duration. Each bar carries
 * a play icon plus delete and up buttons. A tap on a bar toggles that clip's playing flag and
 * stops the flag on the clip tapped before it. The tapped item is then passed to the listener and
 * every row is redrawn so the icons match the flags.
 */
package com.fennotor.adapter.courselist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.courselist.SoundCircleBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;

public class CourseDayMySoundCircleAdapter extends BaseQuickAdapter<SoundCircleBean, BaseViewHolder> {

    public OnClickItemListener listener;
    /**
     * Holds the clip tapped most recently. When another clip starts, its playing flag is cleared,
     * so a tap never leaves two flags set by clicks.
     */
    private SoundCircleBean soundCircleBean;

    public CourseDayMySoundCircleAdapter() {
        super(R.layout.layout_course_day_my_sound_circle_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SoundCircleBean item) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.height = DisplayUtil.dip2px(19);
        // The width is 90dp plus a duration share of the screen width left after 183dp. For
        // example, at density 3 on a 1080px screen: 270 + 30 * (1080 - 549) / 60 = 270 + 265 =
        // 535px. A duration of 60 fills the whole variable part. The multiplication runs before
        // the integer division, so only the final result is truncated.
        params.width = DisplayUtil.dip2px(90) + item.getListFileDuration() * (AppUtils.getScreenWidth(mContext) - DisplayUtil.dip2px(183)) / 60;
        helper.getView(R.id.rel_sound_circle).setLayoutParams(params);

        // The icon is picked from the item's playing flag, so it only changes when the row is
        // bound again.
        LoaderManager.getLoader().loadResource((ImageView) helper.getView(R.id.iv_sound_flag),
                item.isPlaying ? R.drawable.iv_course_day_sound_flag_playing : R.mipmap.iv_course_day_sound_flag,
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg));

        // setGone shows the view when the condition holds, so the delete and up buttons appear
        // only when getIsShare() returns 0.
        helper.setGone(R.id.iv_delete, item.getIsShare() == 0);
        helper.setGone(R.id.iv_up, item.getIsShare() == 0);

        helper.getView(R.id.rel_sound_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap changes nothing, not even the playing flags.
                if (listener != null) {
                    if (item.isPlaying) {
                        item.isPlaying =false;
                        listener.onclik(item);
                    } else {
                        if (soundCircleBean!=null)
                        soundCircleBean.isPlaying = false;
                        item.isPlaying =true;
                        listener.onclik(item);
                    }
                    // The tapped item is remembered even when it was just stopped. A later tap on
                    // another clip then clears a flag that is already false.
                    soundCircleBean = item;
                    // A full redraw is needed because one tap can change two rows: the clip that
                    // starts and the clip that stops.
                    notifyDataSetChanged();
                }
            }
        });

        // The delete and up taps only forward the item to the listener. The adapter does not
        // change its own data for them.
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (listener!=null){
                   listener.onDelete(item);
               }
            }
        });

        helper.getView(R.id.iv_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onUp(item);
                }
            }
        });
    }

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public interface OnClickItemListener {
        void onclik(SoundCircleBean item);
        void onDelete(SoundCircleBean item);
        void onUp(SoundCircleBean item);
    }
}
