// Stand-in for GSYVideoPlayer's GSYVideoManager: the one android.media.MediaPlayer shared by all
// players, the player that currently owns it (with its play tag and list position), mute, audio
// focus, and the way back from window full screen.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.Map;

public class GSYVideoManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, AudioManager.OnAudioFocusChangeListener {

    public static final int FULLSCREEN_ID = View.generateViewId();

    private static GSYVideoManager sInstance;

    private MediaPlayer mMediaPlayer;
    private GSYVideoView mListener;
    private String mPlayTag = "";
    private int mPlayPosition = -22;
    private boolean mNeedMute;
    private AudioManager mAudioManager;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public static void onPause() {
        GSYVideoView listener = instance().mListener;
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    public static void onResume() {
        GSYVideoView listener = instance().mListener;
        if (listener != null) {
            listener.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYVideoView listener = manager.mListener;
        manager.releaseMediaPlayer();
        if (listener != null) {
            listener.onVideoReset();
        }
    }

    public static boolean backFromWindowFull(Context context) {
        Activity activity = activityOf(context);
        View full = activity == null ? null : activity.findViewById(android.R.id.content).findViewById(FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).clearFullscreenLayout();
            return true;
        }
        return false;
    }

    public static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * The platform MediaPlayer is set up on the calling thread here, whereas GSYVideoPlayer
     * prepares on its own handler thread and uses IJKPlayer as its default kernel.
     */
    public void prepare(GSYVideoView listener, String url, Map<String, String> headers, String playTag, int playPosition) {
        GSYVideoView old = mListener;
        releaseMediaPlayer();
        if (old != null && old != listener) {
            old.onVideoReset();
        }
        mListener = listener;
        mPlayTag = playTag;
        mPlayPosition = playPosition;
        Context context = listener.getContext().getApplicationContext();
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnInfoListener(this);
        try {
            mMediaPlayer.setDataSource(context, Uri.parse(url), headers);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public GSYVideoView listener() {
        return mListener;
    }

    public void setListener(GSYVideoView listener) {
        mListener = listener;
    }

    public void setDisplay(Surface surface) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(surface);
        }
    }

    public void start() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    public void seekTo(int msec) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(msec);
        }
    }

    public int getCurrentPosition() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getDuration();
    }

    public int getVideoWidth() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getVideoHeight();
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
        applyVolume();
    }

    private void applyVolume() {
        if (mMediaPlayer != null) {
            float volume = mNeedMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(this);
            mAudioManager = null;
        }
        mListener = null;
        mPlayTag = "";
        mPlayPosition = -22;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp == mMediaPlayer && mListener != null) {
            applyVolume();
            mListener.onPrepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        GSYVideoView listener = mListener;
        releaseMediaPlayer();
        if (listener != null) {
            listener.onAutoCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        GSYVideoView listener = mListener;
        releaseMediaPlayer();
        if (listener != null) {
            listener.onError(what, extra);
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (mListener != null) {
            mListener.onInfo(what);
        }
        return false;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (mListener == null) {
            return;
        }
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS && mListener.isReleaseWhenLossAudio()) {
            releaseAllVideos();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            mListener.onVideoPause();
        }
    }
}
