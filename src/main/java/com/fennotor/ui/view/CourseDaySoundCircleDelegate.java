/*
 * Shows the course day's sound-circle records and plays one record at a time through a single
 * MediaPlayer that is made lazily and released on stop. playRecord acts on the bean's isPlaying
 * flag. When the flag is true it creates or reuses the player, posts stop messages for the "my"
 * record list and the course-day video, resets the player and passes the record id to the
 * listener. The URL that arrives later goes to playRecordBackUrl, which prepares the player
 * asynchronously, and the prepared callback starts it. Completion and stopRecord both clear the
 * current bean's flag and redraw the list.
 */
package com.fennotor.ui.view;

import android.media.MediaPlayer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.courselist.CourseDaySoundCircleAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.courselist.LightLessonVideoUrlBean;
import com.fennotor.bean.courselist.SoundCircleBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.EventConstants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseDaySoundCircleDelegate extends LazyloadDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_sound_circle)
    RecyclerView rv_sound_circle;

    /**
     * Built in initLayout, and the data and getter methods below all dereference it.
     */
    private CourseDaySoundCircleAdapter circleAdapter;

    /**
     * Exists only between a playRecord with isPlaying true and the next stopRecord, which releases
     * it and sets it to null.
     */
    private MediaPlayer mPlayer;
    /**
     * Shared with the completion callback so it knows which row stopped.
     */
    private SoundCircleBean soundCircleBean;
    /**
     * Receives the record id from playRecord; with no listener set, no audio source is requested.
     */
    private onPlayListener playListener;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_course_day_sound_circle;
    }

    @Override
    public void initView() {
        setText(R.id.empty_text, "暂无数据");
        initLayout();
    }

    private void initLayout() {
        rv_sound_circle.setLayoutManager(new LinearLayoutManager(getActivity()));
        circleAdapter = new CourseDaySoundCircleAdapter();
        rv_sound_circle.setAdapter(circleAdapter);
        rv_sound_circle.setFocusable(false);
        // Focus and nested scrolling are off, so the list does not take focus or handle nested
        // scroll events.
        rv_sound_circle.setNestedScrollingEnabled(false);
    }

    /**
     * Called only right after a new MediaPlayer is made, because listeners attach to a single
     * instance.
     */
    private void initListener() {
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The flag goes false and the adapter is refreshed in full, so the row shows as
                // stopped.
                if (soundCircleBean != null) {
                    soundCircleBean.isPlaying = false;
                    circleAdapter.notifyDataSetChanged();
                }
            }
        });
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Runs when prepareAsync in playRecordBackUrl completes.
                mPlayer.start();
            }
        });
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * The two views always get opposite flags, so only one of them is toggled visible.
     */
    public void statusEmptyContentView(boolean isShow) {
        setGone(R.id.rv_sound_circle, isShow);
        setGone(R.id.lt_empty, !isShow);
    }

    public void addData(List<SoundCircleBean> list) {
        circleAdapter.addData(list);
    }

    /**
     * Replaces every row, while addData appends.
     */
    public void replaceData(List<SoundCircleBean> list) {
        circleAdapter.replaceData(list);
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public CourseDaySoundCircleAdapter getPacketListAdapter() {
        return circleAdapter;
    }

    public void playRecord(SoundCircleBean soundCircleBean) {
        this.soundCircleBean = soundCircleBean;
        try {
            // True asks to start this record; false falls through to stopRecord.
            if (soundCircleBean.isPlaying) {
                if (mPlayer == null) {
                    mPlayer = new MediaPlayer();
                    initListener();
                }

                // The first tag targets the "my" record list, unlike the other delegate, which
                // posts the record-circle tag.
                MessageWrap resetMessage = new MessageWrap();
                resetMessage.setTag(EventConstants.MSG_TYPE_UPDATE_STOP_RECORD_MY);
                EventBus.getDefault().post(resetMessage);
                MessageWrap messageWrap = new MessageWrap();
                messageWrap.setTag(EventConstants.MSG_TYPE_UPDATE_STOP_COURSE_DAY_VIDEO);
                EventBus.getDefault().post(messageWrap);

                // This returns the player to idle, so a new data source can be set even if a
                // record was loaded before.
                mPlayer.reset();
                if (playListener != null) {
                    playListener.play(this.soundCircleBean.getDailyLessonRecordId());
                }
            } else {
                stopRecord();
            }
        } catch (Exception e) {
            toast(e.getMessage());
        }
    }

    /**
     * Call this only after playRecord has created and reset the player; after stopRecord has
     * released it, this does nothing. Only IOException is caught.
     */
    public void playRecordBackUrl(LightLessonVideoUrlBean bean) {
        try {
            if (mPlayer == null) {
                return;
            }
            // This needs the idle state from reset in playRecord; prepareAsync returns immediately
            // and onPrepared starts playback.
            mPlayer.setDataSource(bean.getFileUrl());
            mPlayer.prepareAsync();
        } catch (IOException e) {
            toast(e.getMessage());
        }
    }

    /**
     * With no player this is a no-op, so the bean's flag stays as it is.
     */
    public void stopRecord() {
        try {
            // A playing player is stopped first; an idle or preparing player is released directly.
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                mPlayer.release();
                // Clearing the field means the next start builds a new player and registers its
                // listeners again.
                mPlayer = null;
                if (soundCircleBean != null) {
                    soundCircleBean.isPlaying = false;
                    circleAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            toast(e.getMessage());
        }
    }

    public void setPlayListener(onPlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * A single callback that gets the record id of the bean that playRecord started.
     */
    public interface onPlayListener {
        void play(long recordId);
    }

}
