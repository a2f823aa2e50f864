/*
 * Binds a list of picked media for a post, where an item of type 3 is the add button and every
 * other item shows its path as an image (when type is 1) or as a video player. Tapping add calls
 * AblumListener, and tapping an image opens a full-size viewer over all non-empty paths. The
 * delete button removes that row and rebinds the whole list, so the add button's visibility is
 * worked out again.
 */
package com.fennotor.adapter.community;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.app.GlideApp;
import com.fennotor.bean.community.AblumBean;
import com.fennotor.utils.other.ImageUrlUtil;
import com.fennotor.view.widget.video.CoverVideo;

import java.util.ArrayList;

public class AblumAdapter extends BaseQuickAdapter<AblumBean, BaseViewHolder> {

    /**
     * Mode read on every bind: 1 means images, with up to ten list entries counting the add item;
     * any other value means video, with room for one.
     */
    public int type = 1;
    public AblumAdapter() {
        super(R.layout.item_album_lv);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AblumBean item) {
        // The size test counts every entry, this add item included: in image mode, 9 pictures plus
        // the add item make 10, so the button hides; in video mode, one video plus the add item
        // make 2, so it hides as well.
        if (item.getType() == 3) {
            if(type == 1){
                if (getData().size() < 10) {
                    helper.getView(R.id.rel_ablum_add).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.rel_ablum_add).setVisibility(View.GONE);
                }
            }else{
                if (getData().size() < 2) {
                    helper.getView(R.id.rel_ablum_add).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.rel_ablum_add).setVisibility(View.GONE);
                }
            }
            helper.getView(R.id.fl_ablum_img).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rel_ablum_add).setVisibility(View.GONE);
            helper.getView(R.id.fl_ablum_img).setVisibility(View.VISIBLE);
            if(type == 1)
            {
                helper.getView(R.id.iv_ablum_img).setVisibility(View.VISIBLE);
                helper.getView(R.id.videoplayer).setVisibility(View.GONE);
                GlideApp.with(mContext).load(item.getPath()).error(R.mipmap.ic_load_img_bg).placeholder(R.mipmap.ic_load_img_bg).into((ImageView) (helper.getView(R.id.iv_ablum_img)));
            }else{
                // setGone takes a visible flag, so these two lines show the player and hide the
                // image view.
                helper.setGone(R.id.videoplayer,true);
                helper.setGone(R.id.iv_ablum_img,false);
                setVideo(helper, item.getPath(),item.getPath());

            }

        }
        helper.getView(R.id.rel_ablum_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ablumListener.onSelectAblum();
            }
        });
        helper.getView(R.id.iv_ablum_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> listPic = new ArrayList<>();
                for (AblumBean ablumBean : getData()) {
                    if (!TextUtils.isEmpty(ablumBean.getPath())) {
                        listPic.add(ablumBean.getPath());
                    }
                }
                // indexOf returns the first match, so for two items with the same path the viewer
                // opens at the earlier one; an item with an empty path is not in the list and
                // gives -1.
                ImageUrlUtil.openBigPicByIndex(mContext, listPic, listPic.indexOf(item.getPath()));
            }
        });
        helper.getView(R.id.iv_ablum_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataSetChanged, rather than a single-row removal notice, makes every row
                // bind again, which is what lets the add item reappear once the count drops below
                // its limit.
                getData().remove(helper.getPosition());
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Gives the row's player a cover and a lazily prepared source (convert passes item.getPath()
     * for both), hides its title and back button, and makes the fullscreen button open a landscape
     * fullscreen window.
     */
    private void setVideo(final BaseViewHolder helper, String coverPath, String url) {
        final CoverVideo mVideoPlayer = helper.getView(R.id.videoplayer);
        mVideoPlayer.loadCoverImage(coverPath, R.mipmap.ic_load_img_bg);
        mVideoPlayer.setUpLazy(url, true, null, null, "");
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                mVideoPlayer.startWindowFullscreen(mContext, false, true);
            }
        });
        //tag
        mVideoPlayer.setPlayTag(TAG);

        mVideoPlayer.setPlayPosition(helper.getAdapterPosition());
        //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
        mVideoPlayer.setAutoFullWithSize(false);
        //音频焦点冲突时是否释放
        mVideoPlayer.setReleaseWhenLossAudio(false);
        //全屏动画
        mVideoPlayer.setShowFullAnimation(true);
        //是否可以滑动调整
        mVideoPlayer.setIsTouchWiget(false);
    }



    private AblumListener ablumListener;

    public void setAblumListener(AblumListener ablumListener) {
        this.ablumListener = ablumListener;
    }

    public interface AblumListener {
        void onSelectAblum();
    }
}
