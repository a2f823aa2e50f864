/*
 * Plays one video in a page that can turn to landscape. newInstance passes the address under URL,
 * and onCreate sets up the player and starts playback. The full-screen button goes to
 * OrientationUtils, and the player's back button goes through onBackPressed, so both share the
 * same landscape check. Pause and resume are passed on to the player. onDestroy releases all GSY
 * videos and the orientation listener.
 */
package com.fennotor.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fennotor.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 简单视频播放：进入即播放传入的地址，全屏按钮横竖屏切换，返回键先退出横屏
 */
public class VideoSimplyPlayerActivity extends AppCompatActivity {

    private static final String URL = "url";

    private StandardGSYVideoPlayer videoPlayer;
    private OrientationUtils orientationUtils;

    public static void newInstance(Context context, String url) {
        Intent intent = new Intent(context, VideoSimplyPlayerActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        videoPlayer = findViewById(R.id.video_player);
        // Created before any listener is set, so resolveByClick, onBackPressed and onDestroy can
        // always use it.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.setUp(getIntent().getStringExtra(URL), true, "");
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the on-screen back button through onBackPressed, so it also leaves
                // landscape first instead of closing the page.
                onBackPressed();
            }
        });
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onBackPressed() {
        // A positive getIsLand means the player is in landscape. The first back turns it to
        // portrait and is consumed; the next back closes the page.
        if (orientationUtils.getIsLand() > 0) {
            orientationUtils.backToProtVideo();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        // Stops the orientation helper listening, so it does not outlive the page.
        orientationUtils.releaseListener();
    }
}
