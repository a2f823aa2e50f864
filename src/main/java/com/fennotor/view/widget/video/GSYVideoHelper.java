/*
 * Shares one player among list rows. Rows register their container through addVideoPlayer, keyed
 * by position. The caller picks the playing row with setPlayPositionAndTag and calls startPlay,
 * which configures the player from the builder and moves it into that row. showSmallVideo moves
 * the player into a floating window over the activity content, smallVideoToNormal moves it back,
 * and releaseVideoPlayer stops playback and clears the playing row. attach always detaches first,
 * so the player only ever has one parent.
 */
package com.fennotor.view.widget.video;

import android.app.Activity;
import android.graphics.Point;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fennotor.view.widget.video.custom.GSYVideoOptionBuilder;
import com.fennotor.view.widget.video.custom.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * 列表视频：一个播放器在列表行之间移动，只在正在播放（位置和 TAG 相同）的行中显示；该行滑出
 * 屏幕时可把播放器移到界面右下角的小窗口，滑回时再放回行中
 */
public class GSYVideoHelper {
    private final Activity activity;
    private final SampleCoverVideo player;
    /**
     * Maps each list position to the container currently bound there; addVideoPlayer keeps each
     * container under at most one position.
     */
    private final SparseArray<ViewGroup> containers = new SparseArray<>();
    private GSYVideoHelperBuilder builder;
    /**
     * -1 together with an empty tag means no row is playing.
     */
    private int playPosition = -1;
    private String playTAG = "";
    /**
     * Non-null exactly while the floating window is shown.
     */
    private FrameLayout smallWindow;

    public GSYVideoHelper(Activity activity) {
        this.activity = activity;
        player = new SampleCoverVideo(activity);
    }

    public void setGsyVideoOptionBuilder(GSYVideoHelperBuilder builder) {
        this.builder = builder;
    }

    /**
     * Called for each list row bound: the playing row gets the player, every other row its cover
     * and play button.
     */
    public void addVideoPlayer(int position, View cover, String tag, ViewGroup container, View playBtn) {
        // A recycled container bound earlier to another position is unmapped first, so it is no
        // longer found under its old position.
        for (int i = containers.size() - 1; i >= 0; i--) {
            if (containers.valueAt(i) == container) {
                containers.removeAt(i);
            }
        }
        containers.put(position, container);
        // Emptied before the choice below, so the container ends up holding either the player or
        // the cover, never both.
        container.removeAllViews();
        // Position and tag must both match, so lists with different tags do not claim each other's
        // playing row.
        if (position == playPosition && tag.equals(playTAG)) {
            playBtn.setVisibility(View.INVISIBLE);
            // While the floating window is open the player stays there and the playing row is left
            // empty.
            if (smallWindow == null) {
                attach(container);
            }
        } else {
            playBtn.setVisibility(View.VISIBLE);
            container.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setPlayPositionAndTag(int position, String tag) {
        playPosition = position;
        playTAG = tag;
    }

    /**
     * Plays the builder's URL in the row set by setPlayPositionAndTag.
     */
    public void startPlay() {
        closeSmallWindow();
        // The builder must already be set; it applies its options to the shared player.
        builder.build(player);
        // Rebound on every start, so the fullscreen button uses the current builder's status bar
        // setting.
        player.getFullscreenButton().setOnClickListener(v -> player.startWindowFullscreen(activity, builder.hideStatusBar, builder.hideStatusBar));
        ViewGroup container = containers.get(playPosition);
        // If no container is registered for the row, playback still starts without the player
        // being placed in any row.
        if (container != null) {
            container.removeAllViews();
            attach(container);
        }
        player.startPlayLogic();
    }

    public void releaseVideoPlayer() {
        // Stops all playback, then removes the player from whatever parent it has and clears the
        // playing row, so rows bound afterwards show covers.
        GSYVideoManager.releaseAllVideos();
        closeSmallWindow();
        detach();
        playPosition = -1;
        playTAG = "";
    }

    public boolean isSmall() {
        return smallWindow != null;
    }

    /**
     * Moves the player into a window of size.x by size.y pixels at the bottom right of the screen.
     */
    public void showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // Only one floating window exists at a time; a second call does nothing.
        if (smallWindow != null) {
            return;
        }
        smallWindow = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END);
        int margin = Math.round(10 * activity.getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(smallWindow, params);
        attach(smallWindow);
        ImageView close = new ImageView(activity);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> {
            // Closing the window releases playback entirely rather than returning the player to
            // its row, and then notifies the callback.
            VideoAllCallBack callBack = builder.callBack();
            releaseVideoPlayer();
            if (callBack != null) {
                callBack.onQuitSmallWidget(player.getTitleTextView().getText().toString(), player);
            }
        });
        smallWindow.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        if (builder.callBack() != null) {
            builder.callBack().onEnterSmallWidget(player.getTitleTextView().getText().toString(), player);
        }
    }

    /**
     * Puts the player from the small window back into its row.
     */
    public void smallVideoToNormal() {
        // closeSmallWindow detaches the player; it is put back only if the playing row still has a
        // registered container.
        closeSmallWindow();
        ViewGroup container = containers.get(playPosition);
        if (container != null) {
            container.removeAllViews();
            attach(container);
        }
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTAG() {
        return playTAG;
    }

    public SampleCoverVideo getGsyVideoPlayer() {
        return player;
    }

    private void attach(ViewGroup parent) {
        detach();
        // Index 0 keeps the player beneath the parent's other children, such as the close button
        // added afterwards in the floating window.
        parent.addView(player, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void detach() {
        if (player.getParent() instanceof ViewGroup) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
    }

    private void closeSmallWindow() {
        if (smallWindow != null) {
            detach();
            ((ViewGroup) smallWindow.getParent()).removeView(smallWindow);
            smallWindow = null;
        }
    }

    /**
     * Adds the status bar option used by the fullscreen button and gives the helper access to the
     * inherited callback.
     */
    public static class GSYVideoHelperBuilder extends GSYVideoOptionBuilder {
        private boolean hideStatusBar;

        public GSYVideoHelperBuilder setHideStatusBar(boolean hideStatusBar) {
            this.hideStatusBar = hideStatusBar;
            return this;
        }

        private VideoAllCallBack callBack() {
            return mVideoAllCallBack;
        }
    }
}
