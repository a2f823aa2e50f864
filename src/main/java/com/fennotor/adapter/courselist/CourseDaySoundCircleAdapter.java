/*
 * Shows other users' voice clips, each with an avatar, the user name and a bar whose width grows
 * with clip duration. A tap on a bar toggles that clip's playing flag and clears the flag on the
 * previously tapped clip. The tapped item is then passed to the listener and every row is redrawn.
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

public class CourseDaySoundCircleAdapter extends BaseQuickAdapter<SoundCircleBean, BaseViewHolder> {

    public OnClickItemListener listener;
    /**
     * Holds the clip tapped most recently, so its playing flag can be cleared when a different
     * clip starts.
     */
    private SoundCircleBean soundCircleBean;

    public CourseDaySoundCircleAdapter() {
        super(R.layout.layout_course_day_sound_circle_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SoundCircleBean item) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.height = DisplayUtil.dip2px(19);
        // The width is 90dp plus a duration share of the screen width left after 174dp. For
        // example, at density 3 on a 1080px screen, a duration of 60 gives 270 + (1080 - 522) =
        // 828px. A duration of 20 gives 270 + 20 * 558 / 60 = 270 + 186 = 456px.
        params.width = DisplayUtil.dip2px(90) + item.getListFileDuration() * (AppUtils.getScreenWidth(mContext) - DisplayUtil.dip2px(174)) / 60;
        helper.getView(R.id.rel_sound_circle).setLayoutParams(params);

        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_pic), item.getUserImage());

        helper.setText(R.id.tv_title, item.getUserName());
        // The playing flag picks between the playing drawable and the idle icon each time the row
        // is bound.
        LoaderManager.getLoader().loadResource((ImageView) helper.getView(R.id.iv_sound_flag),
                item.isPlaying ? R.drawable.iv_course_day_sound_flag_playing : R.mipmap.iv_course_day_sound_flag,
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg));

        helper.getView(R.id.rel_sound_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on a tap until a listener is set.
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
                    soundCircleBean = item;
                    // Every row is redrawn because one tap can flip the icons of two different
                    // rows.
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public interface OnClickItemListener {
        void onclik(SoundCircleBean item);
    }
}
