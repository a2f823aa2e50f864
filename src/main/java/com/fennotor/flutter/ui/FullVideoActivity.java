/*
 * Plays one video on a full-screen page. newInstance puts the address in the intent under URL, and
 * onCreate gives it to the GSY player and starts playback at once. The page's pause and resume are
 * passed on to the player. onDestroy releases every GSY video, so playback stops when the page
 * closes.
 */
package com.fennotor.flutter.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.fennotor.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 全屏视频：无状态栏，进入即播放传入的地址，返回按钮关闭页面
 */
public class FullVideoActivity extends AppCompatActivity {

    private static final String URL = "url";

    private StandardGSYVideoPlayer videoPlayer;

    public static void newInstance(Context context, String url) {
        Intent intent = new Intent(context, FullVideoActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window, so the player fills the whole screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_player);
        videoPlayer = findViewById(R.id.video_player);
        // The address comes from the URL extra; without that extra the player is set up with null.
        videoPlayer.setUp(getIntent().getStringExtra(URL), true, "");
        // The page is already full screen, so the player's own full-screen button is hidden.
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
    protected void onDestroy() {
        super.onDestroy();
        // releaseAllVideos acts on the shared GSYVideoManager, so it stops any GSY player, not
        // only this page's.
        GSYVideoManager.releaseAllVideos();
    }
}
