/*
 * Shows the user's own sound-circle records in a list and plays one record's audio at a time
 * through a single MediaPlayer that is created lazily and released on stop. Playback starts when
 * playRecord gets a bean whose isPlaying flag is true: it makes the player if needed, posts two
 * EventBus stop messages, resets the player and passes the record id to the listener. The audio
 * URL comes back later through playRecordBackUrl, which sets the data source and prepares
 * asynchronously; the prepared callback then starts playback. stopRecord, the completion callback
 * and playRecord all share the player and the current bean, and the first two clear that bean's
 * flag.
 */
package com.fennotor.ui.view;

import android.media.MediaPlayer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.courselist.CourseDayMySoundCircleAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.courselist.LightLessonVideoUrlBean;
import com.fennotor.bean.courselist.SoundCircleBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.EventConstants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseDayMySoundCircleDelegate extends LazyloadDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_sound_circle)
    RecyclerView rv_sound_circle;

    /**
     * Created in initLayout, so addData, replaceData and getPacketListAdapter need initView to
     * have run first.
     */
    private CourseDayMySoundCircleAdapter circleAdapter;

    /**
     * Null until the first playRecord with isPlaying true; stopRecord releases it and sets it back
     * to null.
     */
    private MediaPlayer mPlayer;
    /**
     * The bean last given to playRecord; both the completion callback and stopRecord reset its
     * isPlaying flag to false.
     */
    private SoundCircleBean soundCircleBean;
    /**
     * Typed as CourseDaySoundCircleDelegate's nested interface. When it is null, playRecord still
     * resets the player but asks for no audio source.
     */
    private CourseDaySoundCircleDelegate.onPlayListener playListener;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_course_day_my_sound_circle;
    }

    @Override
    public void initView() {
        // This is the label of the empty layout that statusEmptyContentView shows.
        setText(R.id.empty_text, "暂无数据");
        initLayout();
    }

    private void initLayout() {
        rv_sound_circle.setLayoutManager(new LinearLayoutManager(getActivity()));
        circleAdapter = new CourseDayMySoundCircleAdapter();
        rv_sound_circle.setAdapter(circleAdapter);
        // With focus and nested scrolling off, the list neither takes focus nor handles nested
        // scroll events itself.
        rv_sound_circle.setFocusable(false);
        rv_sound_circle.setNestedScrollingEnabled(false);
    }

    /**
     * Runs once for each new MediaPlayer from playRecord, because the listeners belong to that one
     * instance.
     */
    private void initListener() {
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The whole list is redrawn so the finished row shows as stopped.
                if (soundCircleBean != null) {
                    soundCircleBean.isPlaying = false;
                    circleAdapter.notifyDataSetChanged();
                }
            }
        });
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Reached after prepareAsync in playRecordBackUrl has finished loading the source.
                mPlayer.start();
            }
        });
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * The list and the empty layout always get opposite flags, so their visibility toggles against
     * each other.
     */
    public void statusEmptyContentView(boolean isShow) {
        setGone(R.id.rv_sound_circle, isShow);
        setGone(R.id.lt_empty, !isShow);
    }

    /**
     * Appends to the rows already shown, whereas replaceData swaps them all.
     */
    public void addData(List<SoundCircleBean> list) {
        circleAdapter.addData(list);
    }

    public void replaceData(List<SoundCircleBean> list) {
        circleAdapter.replaceData(list);
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public CourseDayMySoundCircleAdapter getPacketListAdapter() {
        return circleAdapter;
    }

    public void playRecord(SoundCircleBean soundCircleBean) {
        this.soundCircleBean = soundCircleBean;
        try {
            // The caller sets isPlaying to the requested state before calling: true means start
            // this record and false means stop.
            if (soundCircleBean.isPlaying) {
                if (mPlayer == null) {
                    mPlayer = new MediaPlayer();
                    initListener();
                }

                // These go out before the new source is requested, so other players subscribed to
                // these tags can stop first.
                MessageWrap resetMessage = new MessageWrap();
                resetMessage.setTag(EventConstants.MSG_TYPE_UPDATE_STOP_RECORD_CIRCLE);
                EventBus.getDefault().post(resetMessage);
                MessageWrap messageWrap = new MessageWrap();
                messageWrap.setTag(EventConstants.MSG_TYPE_UPDATE_STOP_COURSE_DAY_VIDEO);
                EventBus.getDefault().post(messageWrap);

                // reset puts the player back to idle, whether it had a source loaded or was
                // playing, so setDataSource can be called again.
                mPlayer.reset();
                // the data source is set and prepared in playRecordBackUrl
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
     * This must follow playRecord with isPlaying true, which creates and resets the player; after
     * stopRecord has released it, this does nothing. Only IOException is caught here.
     */
    public void playRecordBackUrl(LightLessonVideoUrlBean bean) {
        if (mPlayer == null) {
            return;
        }
        try {
            // setDataSource relies on the idle state left by reset in playRecord. prepareAsync
            // returns at once, and the prepared listener starts playback.
            mPlayer.setDataSource(bean.getFileUrl());
            mPlayer.prepareAsync();
        } catch (IOException e) {
            toast(e.getMessage());
        }
    }

    /**
     * playRecord's else branch also calls this. When there is no player it does nothing, not even
     * clear the bean's flag.
     */
    public void stopRecord() {
        try {
            // The player is stopped if it is playing, and released whether it is playing or still
            // preparing.
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                mPlayer.release();
                // Setting it to null makes the next playRecord build a new player and register its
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

    /**
     * Accepts CourseDaySoundCircleDelegate's listener type, not the interface declared below.
     */
    public void setPlayListener(CourseDaySoundCircleDelegate.onPlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * Same single method as CourseDaySoundCircleDelegate.onPlayListener: it receives a record id.
     */
    public interface onPlayListener {
        void play(long recordId);
    }

}
