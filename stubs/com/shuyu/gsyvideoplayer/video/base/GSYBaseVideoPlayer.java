// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer: the player's controls built in code (cover,
// start button, loading, title and back bar, seek bar with times, full-screen and lock buttons),
// tap to show or hide them, horizontal drag to seek, and window full screen: a copy of the player
// over the activity's content that takes over the playback until it is left.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.util.Locale;
import java.util.Map;

/**
 * Controls are built in code here, while the library's player inflates its controls from a layout
 * resource that each subclass chooses.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoView {

    protected FrameLayout mThumbImageViewLayout;
    protected ImageView mStartButton;
    protected ProgressBar mLoadingProgressBar;
    protected LinearLayout mTopContainer;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected LinearLayout mBottomContainer;
    protected TextView mCurrentTimeTextView;
    protected SeekBar mProgressBar;
    protected TextView mTotalTimeTextView;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;

    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    protected boolean mHideBarsInFull;
    protected boolean mHideStatusInFull;
    protected boolean mControlsShown = true;
    protected LockClickListener mLockClickListener;
    protected GSYBaseVideoPlayer mFullPlayer;
    protected GSYBaseVideoPlayer mSmallPlayer;

    private float mDownX;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (!isCurrentMediaListener() || !isInPlayingState()) {
                return;
            }
            int position = GSYVideoManager.instance().getCurrentPosition();
            int duration = GSYVideoManager.instance().getDuration();
            if (!mProgressBar.isPressed()) {
                mProgressBar.setProgress(duration > 0 ? (int) (position * 100L / duration) : 0);
            }
            mCurrentTimeTextView.setText(stringForTime(position));
            mTotalTimeTextView.setText(stringForTime(duration));
            postDelayed(this, 500);
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        initControls(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControls(context);
    }

    private void initControls(Context context) {
        setBackgroundColor(Color.BLACK);
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTopContainer = new LinearLayout(context);
        mTopContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mTopContainer.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine(true);
        mTopContainer.addView(mTitleTextView);
        addView(mTopContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = new ImageView(context);
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLoadingProgressBar = new ProgressBar(context);
        addView(mLoadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mBottomContainer = new LinearLayout(context);
        mBottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBottomContainer.setBackgroundColor(0x80000000);
        mCurrentTimeTextView = new TextView(context);
        mCurrentTimeTextView.setTextColor(Color.WHITE);
        mBottomContainer.addView(mCurrentTimeTextView);
        mProgressBar = new SeekBar(context);
        mProgressBar.setMax(100);
        mBottomContainer.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTotalTimeTextView = new TextView(context);
        mTotalTimeTextView.setTextColor(Color.WHITE);
        mBottomContainer.addView(mTotalTimeTextView);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        mBottomContainer.addView(mFullscreenButton);
        addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mLockScreen = new ImageView(context);
        mLockScreen.setImageResource(android.R.drawable.ic_lock_idle_lock);
        addView(mLockScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));

        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSmallPlayer != null) {
                    clearFullscreenLayout();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSmallPlayer != null) {
                    clearFullscreenLayout();
                }
            }
        });
        mLockScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLockCurScreen = !mLockCurScreen;
                mLockScreen.setImageResource(mLockCurScreen ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
                updateUi();
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLockCurScreen);
                }
            }
        });
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isCurrentMediaListener() && isInPlayingState()) {
                    GSYVideoManager.instance().seekTo((int) ((long) seekBar.getProgress() * GSYVideoManager.instance().getDuration() / 100));
                    if (mVideoAllCallBack != null) {
                        if (mSmallPlayer != null) {
                            mVideoAllCallBack.onClickSeekbarFullscreen(mUrl, mTitle, GSYBaseVideoPlayer.this);
                        } else {
                            mVideoAllCallBack.onClickSeekbar(mUrl, mTitle, GSYBaseVideoPlayer.this);
                        }
                    }
                }
            }
        });
        updateUi();
    }

    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_AUTO_COMPLETE:
            case CURRENT_STATE_ERROR:
                if (mVideoAllCallBack != null) {
                    if (mCurrentState == CURRENT_STATE_ERROR) {
                        mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
                    } else {
                        mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
                    }
                }
                startPlayLogic();
                break;
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                onVideoPause();
                if (mVideoAllCallBack != null) {
                    if (mSmallPlayer != null) {
                        mVideoAllCallBack.onClickStopFullscreen(mUrl, mTitle, this);
                    } else {
                        mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
                    }
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (mVideoAllCallBack != null) {
                    if (mSmallPlayer != null) {
                        mVideoAllCallBack.onClickResumeFullscreen(mUrl, mTitle, this);
                    } else {
                        mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
                    }
                }
                onVideoResume();
                break;
            default:
                break;
        }
    }

    @Override
    protected void updateUi() {
        if (mStartButton == null) {
            return;
        }
        int state = mCurrentState;
        boolean playing = state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PLAYING_BUFFERING_START;
        boolean controls = mControlsShown && !mLockCurScreen;
        mThumbImageViewLayout.setVisibility(state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_PREPAREING
                || state == CURRENT_STATE_AUTO_COMPLETE || state == CURRENT_STATE_ERROR ? VISIBLE : GONE);
        mLoadingProgressBar.setVisibility(state == CURRENT_STATE_PREPAREING || state == CURRENT_STATE_PLAYING_BUFFERING_START ? VISIBLE : GONE);
        mStartButton.setVisibility(state != CURRENT_STATE_PREPAREING && state != CURRENT_STATE_PLAYING_BUFFERING_START
                && (controls || !playing) && !mLockCurScreen ? VISIBLE : GONE);
        mStartButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mTopContainer.setVisibility(controls || !isInPlayingState() ? VISIBLE : INVISIBLE);
        mBottomContainer.setVisibility(controls && isInPlayingState() ? VISIBLE : INVISIBLE);
        mLockScreen.setVisibility(mSmallPlayer != null && mNeedLockFull && isInPlayingState() ? VISIBLE : GONE);
        removeCallbacks(mProgressTask);
        if (isInPlayingState()) {
            post(mProgressTask);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInPlayingState()) {
            post(mProgressTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mProgressTask);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        float dx = event.getX() - mDownX;
        int duration = GSYVideoManager.instance().getDuration();
        // Only a horizontal drag is handled here, as a seek on release, and one flag gates it both
        // in and out of full screen. The library also turns vertical drags into volume and
        // brightness changes, so onTouchScreenSeekVolume and onTouchScreenSeekLight are never
        // called here. It also keeps a separate touch flag for full screen.
        if (mIsTouchWiget && !mLockCurScreen && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && isCurrentMediaListener() && isInPlayingState() && duration > 0) {
            int target = GSYVideoManager.instance().getCurrentPosition() + (int) (dx / getWidth() * duration);
            GSYVideoManager.instance().seekTo(Math.max(0, Math.min(duration, target)));
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onTouchScreenSeekPosition(mUrl, mTitle, this);
            }
        } else {
            // A tap toggles the controls, and they stay that way until the next tap; the library's
            // player hides shown controls again on its own after a delay.
            mControlsShown = !mControlsShown;
            updateUi();
            if (mVideoAllCallBack != null) {
                if (mSmallPlayer != null) {
                    mVideoAllCallBack.onClickBlankFullscreen(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickBlank(mUrl, mTitle, this);
                }
            }
        }
        return true;
    }

    @Override
    public void setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        super.setUpLazy(url, cacheWithPlay, cachePath, mapHeadData, title);
        mTitleTextView.setText(mTitle);
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = GSYVideoManager.activityOf(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (Exception e) {
            try {
                full = getClass().getConstructor(Context.class, AttributeSet.class).newInstance(activity, null);
            } catch (Exception e2) {
                throw new IllegalStateException(getClass().getName() + " needs a (Context) constructor for full screen", e2);
            }
        }
        full.setId(GSYVideoManager.FULLSCREEN_ID);
        cloneParams(this, full);
        full.mSmallPlayer = this;
        full.mHideBarsInFull = actionBar;
        full.mHideStatusInFull = statusBar;
        mFullPlayer = full;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ActionBar supportActionBar = actionBar && activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mShowFullAnimation) {
            full.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
        }
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().setListener(full);
        }
        full.setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mTitleTextView.setText(from.mTitle);
        to.mMapHeadData = from.mMapHeadData;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mReleaseWhenLossAudio = from.mReleaseWhenLossAudio;
        to.mPauseBeforePrepared = from.mPauseBeforePrepared;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mLockClickListener = from.mLockClickListener;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mLockLand = from.mLockLand;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mNeedLockFull = from.mNeedLockFull;
    }

    public void clearFullscreenLayout() {
        GSYBaseVideoPlayer small = mSmallPlayer;
        if (small == null) {
            return;
        }
        Activity activity = GSYVideoManager.activityOf(getContext());
        ((ViewGroup) getParent()).removeView(this);
        if (mHideStatusInFull) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ActionBar supportActionBar = mHideBarsInFull && activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (supportActionBar != null) {
            supportActionBar.show();
        }
        small.mFullPlayer = null;
        small.mPauseBeforePrepared = mPauseBeforePrepared;
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().setListener(small);
            GSYVideoManager.instance().setDisplay(small.mSurface);
        }
        small.setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, small);
        }
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mFullPlayer == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else {
            if (mFullPlayer != null && !isVerticalFullByVideoSize()) {
                mFullPlayer.clearFullscreenLayout();
            }
            if (orientationUtils != null) {
                orientationUtils.setEnable(true);
            }
        }
    }

    public boolean isVerticalFullByVideoSize() {
        return mAutoFullWithSize && GSYVideoManager.instance().getVideoHeight() > GSYVideoManager.instance().getVideoWidth();
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public boolean isLockLand() {
        return mLockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    /**
     * Always minutes and seconds: 3,725,000 ms gives 3725 s, so "62:05", where the library's
     * formatter adds an hours field and gives "1:02:05".
     */
    private static String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }
}
