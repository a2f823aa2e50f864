/*
 * Builds a daily course page that shows lesson details, a cover video, four tabbed pages and a
 * voice recorder. Loading begins at setCourseDayData, which stores the lesson bean, creates the
 * tabs and pages, fills the header texts and prepares the video player; most other methods read
 * that stored bean, so it must run first. Two copies of the tab bar select the same pager, and the
 * pager's page listener keeps both copies and tabIndex in step. Playback and recording exclude
 * each other: starting either one pauses the video or posts stop messages. Recording length is
 * counted by a one-second timer and capped at 60.
 */
package com.fennotor.ui.view;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.courselist.LightCourseDetailsBean;
import com.fennotor.bean.courselist.LightLessonVideoUrlBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.EventConstants;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.ui.dialog.CourseDayRecordEndDialog;
import com.fennotor.ui.fragment.courselist.CourseDayDetailsFragment;
import com.fennotor.ui.fragment.courselist.CourseDayMySoundCircleFragment;
import com.fennotor.ui.fragment.courselist.CourseDaySoundCircleFragment;
import com.fennotor.ui.fragment.courselist.CourseMoreRecommendFragment;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.utils.other.SharePreUtil;
import com.fennotor.view.widget.video.custom.GSYVideoOptionBuilder;
import com.fennotor.view.widget.video.custom.OrientationUtils;
import com.fennotor.view.widget.video.custom.StandardGSYVideoPlayer;
import com.fennotor.view.widget.viewPager.ScrollByViewpager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 每日课程页
 */
public class CourseDayDelegateView extends TitleDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.ctl_tab_main)
    CommonTabLayout tabLayoutMain;
    @BindView(R.id.ctl_tab_top)
    CommonTabLayout tabLayoutTop;

    @BindView(R.id.view_pager)
    ScrollByViewpager view_pager;

    @BindView(R.id.video_course)
    StandardGSYVideoPlayer videoPlayer;

    @BindView(R.id.start)
    ImageView video_play;

    @BindView(R.id.video_silence)
    ImageView video_silence;

    /**
     * Tab titles; replaced in setTabDataView, and its size sets the pager's offscreen limit.
     */
    private List<String> list = new ArrayList<>();//标签标题
    /**
     * Pages in tab order; setCourseDayData casts indices 0 and 3 to fixed types, so the order must
     * match the titles.
     */
    private List<Fragment> fragments;

    /**
     * Screen y at or below which the main tab bar counts as scrolled under the header: status bar
     * height plus 48dp.
     */
    private int tabHeight;
    /**
     * True while recording; the 60-second timer also sets it so that setRecordingStatus takes its
     * stop branch.
     */
    private boolean isRecording = false;
    /**
     * Seconds recorded so far; zero means no timer is running, which keeps a second RECORDING
     * state from starting another timer.
     */
    private int recordTime = 0;
    /**
     * Path of the last finished recording, set asynchronously by the recorder's result listener.
     */
    private String recordPath;

    private onPlayListener playListener;

    /**
     * Null until setVideoData runs; the fullscreen button and callbacks check or rely on it.
     */
    private OrientationUtils orientationUtils;
    private boolean isVideoPlaying;
    private boolean isVideoSilence;

    /**
     * One builder shared by setVideoData and playVideoBackUrl, so the later call keeps the earlier
     * options and only adds the URL.
     */
    private GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

    private CourseDayRecordEndDialog dayRecordEndDialog;
    private LightCourseDetailsBean courseDetailsBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_course_day;
    }

    @Override
    public void initView() {
        // The header height must be measured before initListener, whose scroll callback compares
        // against tabHeight.
        setStatusView();
        initListener();
        setRecordConfigure();
    }

    private void setStatusView() {
        View statusView = get(R.id.status_view);
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.height = AppUtils.getStatusHeight(getActivity());
        statusView.setLayoutParams(params);
        statusView.requestLayout();
        // Example: a 24px status bar on a density-3 screen gives 24 + 144 = 168px.
        tabHeight = params.height + dipTopx(48);
    }

    private void setTabDataView() {

        list = Arrays.asList("内容简介", "声音圈", "我的声音", "更多精选");
        // Both tab bars get their own entity lists built from the same titles, so one tab position
        // means the same page on either bar.
        tabLayoutMain.setTabData(new ArrayList<CustomTabEntity>() {{
            for (String title : list) {
                add(new MessageListDelegate.TabTextEntity(title));
            }

        }});

        tabLayoutTop.setTabData(new ArrayList<CustomTabEntity>() {{
            for (String title : list) {
                add(new MessageListDelegate.TabTextEntity(title));
            }
        }});

        // Tapping either bar only moves the pager; the page listener then updates both bars, which
        // keeps the two in step.
        tabLayoutMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                view_pager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        tabLayoutTop.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                view_pager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Read once so that both sound pages get the same date, or null when there is no daily
        // data.
        final String currentDateString = courseDetailsBean.getLightLessonDailyDto() != null
                ? courseDetailsBean.getLightLessonDailyDto().getCurrentDateString() : null;
        fragments = new ArrayList<Fragment>() {{
            add(CourseDayDetailsFragment.newInstance());//内容简介
            // This page requires courseDetailsBean to be non-null. The date string is null when
            // getLightLessonDailyDto() is absent.
            add(CourseDaySoundCircleFragment.newInstance(tabLayoutMain, tabLayoutTop, courseDetailsBean.getLightLessonId(), currentDateString));//声音圈
            add(CourseDayMySoundCircleFragment.newInstance(tabLayoutMain, tabLayoutTop, courseDetailsBean.getLightLessonId(), currentDateString));//我的声音
            add(CourseMoreRecommendFragment.newInstance());//更多精选
        }};

        // With a limit of 4 and only four pages, every page stays alive. This keeps the fragment
        // objects that setCourseDayData casts and calls.
        view_pager.setOffscreenPageLimit(list.size());

        view_pager.setAdapter(new FragmentStatePagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Central sync point: the relayout, both tab bars and tabIndex follow any page change,
            // whether it comes from a swipe, a tap or code.
            @Override
            public void onPageSelected(int position) {
                view_pager.requestLayout();
                tabLayoutMain.setCurrentTab(position);
                tabLayoutTop.setCurrentTab(position);
                tabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Reopens the last selected page; it is 0 on first load and 2 after recording starts.
        view_pager.setCurrentItem(tabIndex);
    }

    private void initListener() {
        ((NestedScrollView) get(R.id.nestview)).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Screen coordinates are used so the main tab bar's position can be compared with
                // the header height in the same frame.
                int[] location = new int[2];
                get(R.id.ctl_tab_main).getLocationOnScreen(location);

                int y = location[1];
                // When the main bar reaches the header, the top copy is switched; the visibility
                // guards make each switch happen once per crossing, not on every scroll event.
                if (y <= tabHeight && tabLayoutTop.getVisibility() == View.GONE) {
                    setGone(R.id.ctl_tab_top, true);
                }

                if (y > tabHeight && tabLayoutTop.getVisibility() == View.VISIBLE) {
                    setGone(R.id.ctl_tab_top, false);
                }
            }
        });


        //录音配置
        RecordManager.getInstance().setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                // RecordManager is a shared instance, so these listeners replace any that were set
                // before.
                switch (state) {
                    case RECORDING:
                        if (recordTime == 0) {
                            RxTimerUtil.interval(1000L, new RxTimerUtil.IRxNext() {
                                @Override
                                public void doNext(long number) {
                                    // Post-increment shows the old value. The first tick displays
                                    // 0 and stores 1, and the sixtieth tick displays 59 and stores
                                    // 60.
                                    setText(R.id.tv_record_time, String.valueOf(recordTime++));
                                    // At 60 seconds the recording is forced to stop by going
                                    // through the normal stop path.
                                    if (recordTime == 60) {

                                        isRecording = true;
                                        setRecordingStatus();
                                    }
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(String error) {

            }
        });

        RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                recordPath = result.toString();
            }
        });
        //分贝
        RecordManager.getInstance().setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int db) {
            }
        });
        //录制时候的数据
        RecordManager.getInstance().setRecordDataListener(new RecordDataListener() {
            @Override
            public void onData(byte[] data) {

            }
        });
        //频域数据
        RecordManager.getInstance().setRecordFftDataListener(new RecordFftDataListener() {
            @Override
            public void onFftData(byte[] data) {


            }
        });

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until setVideoData has created orientationUtils.
                if (orientationUtils == null) {
                    return;
                }
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(getActivity(), true, true);
            }
        });

        // The same button toggles playback, based on the flag set by playVideo, pauseVideo and
        // onPrepared.
        video_play.setOnClickListener(view -> {
            if (isVideoPlaying) {
                pauseVideo();
            } else {
                playVideo();
            }
        });


    }

    /**
     * Entry point for a loaded lesson; the bean must be non-null, and the pages and video setup
     * below read it from the field.
     */
    public void setCourseDayData(LightCourseDetailsBean courseDetailsBean) {
        this.courseDetailsBean = courseDetailsBean;
        // Must run before the cast calls at the end, which need the fragments list.
        setTabDataView();
        if (courseDetailsBean.getLightLessonDailyDto() != null) {
            LoaderManager.getLoader().loadNet(((ImageView) get(R.id.iv_head)), courseDetailsBean.getLightLessonDailyDto().getLessonIcon());
            setText(R.id.tv_name, courseDetailsBean.getLightLessonDailyDto().getShareTitle());
            setText(R.id.tv_info, courseDetailsBean.getLightLessonDailyDto().getShareSubTitle());
            setText(R.id.tv_date, courseDetailsBean.getLightLessonDailyDto().getCurrentDate());
            setText(R.id.tv_solar_terms, courseDetailsBean.getLightLessonDailyDto().getSolarTerms());
        }
        // setVideoData reads courseDetailsBean, so the field must be assigned first, as above.
        setVideoData(courseDetailsBean.getFaceL());

        setVisiable(R.id.tv_label_left, !TextUtils.isEmpty(courseDetailsBean.getContextType()));
        setText(R.id.tv_label_left, courseDetailsBean.getContextType());
        setVisiable(R.id.tv_label_right, !TextUtils.isEmpty(courseDetailsBean.getLessonTypeInfo()));
        setText(R.id.tv_label_right, courseDetailsBean.getLessonTypeInfo());

        // Appending an empty string turns the count into text, so zero shows as "0".
        setText(R.id.tv_browse_num, courseDetailsBean.getHistoryCount() + "");
        if (courseDetailsBean.getLightLessonDailyDto() != null) {
            setText(R.id.tv_sign_in, courseDetailsBean.getLightLessonDailyDto().getSignInCount() + "人已打卡");
            setText(R.id.tv_content, courseDetailsBean.getLightLessonDailyDto().getListContext());
            setText(R.id.tv_content_recording, courseDetailsBean.getLightLessonDailyDto().getListContext());
        }

        ((CourseDayDetailsFragment) fragments.get(0)).setWebviewDate(courseDetailsBean.getLightLessonId());
        ((CourseMoreRecommendFragment) fragments.get(3)).setDate(courseDetailsBean.getLightLessonListDtos());

        setVisiable(R.id.iv_share, courseDetailsBean.getIsShare() == 1);

    }

    /**
     * Recorder settings are global; the sample rate is set to 16000 Hz on the shared config, then
     * written back.
     */
    private void setRecordConfigure() {
        get(R.id.iv_recording).setBackgroundResource(R.mipmap.iv_course_day_sound_recording);

        // 设置录音格式
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3);
        // 设置录音采样率(Hz)
        RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().getRecordConfig().setSampleRate(16000));
        // 设置录音编码
        RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().getRecordConfig().setEncodingConfig(3));

    }

    /************************
     * 视频
     ****************************/
    public void setVideoData(String url) {
        video_silence.setBackgroundResource(R.mipmap.iv_course_video_sound_limit);
        videoPlayer.loadCoverImage(url);
        // Title is set only when daily data exists; otherwise the player keeps whatever title it
        // had.
        if (courseDetailsBean.getLightLessonDailyDto() != null) {
            videoPlayer.setVideoTitle(courseDetailsBean.getLightLessonDailyDto().getListName());
        }
        orientationUtils = new OrientationUtils(getActivity(), videoPlayer);
        // Rotation stays off until the video is prepared, so turning the device does not switch a
        // player with no video.
        orientationUtils.setEnable(false);

        // Builds the player options without a URL; the URL arrives later through playVideoBackUrl.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setAutoFullWithSize(true)//设置setAutoFullWithSize按键功能,按键false，跟随播放视频大小，按键true，跟随非全屏进入全屏
                .setShowFullAnimation(false)
                .setCacheWithPlay(false)//是否边播放边缓存
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Once a video is ready, orientation handling is turned on and the play
                        // flag is set, even when playback started from the player's own controls.
                        orientationUtils.setEnable(true);
                        isVideoPlaying = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();

                        }
                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {
                        super.onClickStopFullscreen(url, objects);
                        // Pausing and resuming in fullscreen act on the page's player instance.
                        videoPlayer.onVideoPause();
                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {
                        super.onClickResumeFullscreen(url, objects);
                        videoPlayer.onVideoResume();
                    }

                })
                .build(videoPlayer);


    }

    /**
     * Resumes a video already in play. Otherwise it asks playListener for the URL by lesson list
     * id and only plays once playVideoBackUrl is called back.
     */
    private void playVideo() {
        isVideoPlaying = true;
        if (videoPlayer.isInPlayingState()) {
            videoPlayer.onVideoResume();
        } else {
            if (playListener != null && courseDetailsBean != null) {
                // Without the stored flag and off Wi-Fi, a confirm dialog comes first; the request
                // is sent only when the user agrees.
                if (!SharePreUtil.getBoolean(getActivity(), "PLAY_NOT_WIFI_TIP_KEY", false) && !NetworkUtils.isWifiConnected(getActivity())) {
                    DialogManager.showNotWifiTipDialog(getActivity(), new DialogInter.OnClickListeners1() {
                        @Override
                        public void onClick(final Dialog dialog) {
                            playListener.play(courseDetailsBean.getLightLessonListId());
                            dialog.dismiss();
                        }
                    });
                } else {
                    playListener.play(courseDetailsBean.getLightLessonListId());
                }
            }
        }
        // In both cases, two messages tagged for the "my sound" and "sound circle" pages are
        // posted as video playback begins.
        MessageWrap messageWrap = new MessageWrap();
        messageWrap.setTag(EventConstants.MSG_TYPE_UPDATE_STOP_RECORD_MY);
        EventBus.getDefault().post(messageWrap);
        MessageWrap messageWrap1 = new MessageWrap();
        messageWrap1.setTag(EventConstants.MSG_TYPE_UPDATE_STOP_RECORD_CIRCLE);
        EventBus.getDefault().post(messageWrap1);
    }

    /**
     * Adds the URL to the shared builder, applies it to the player, unmutes the icon and starts
     * loading.
     */
    public void playVideoBackUrl(LightLessonVideoUrlBean lightLessonVideoUrlBean) {
        gsyVideoOption.setUrl(lightLessonVideoUrlBean.getFileUrl());
        gsyVideoOption.build(videoPlayer);
        video_silence.setBackgroundResource(R.mipmap.iv_course_video_sound_limit);
        videoPlayer.startPlayLogic();
    }

    public void pauseVideo() {
        isVideoPlaying = false;
        videoPlayer.onVideoPause();
    }

    /**
     * Toggles mute on the global video manager, so it applies to whatever GSY player is playing;
     * the icon changes to match.
     */
    public void setVideoSilenceStatus() {
        if (isVideoSilence) {                                                                     //声音开关
            isVideoSilence = false;
            video_silence.setBackgroundResource(R.mipmap.iv_course_video_sound_limit);
            GSYVideoManager.instance().setNeedMute(false);
        } else {
            isVideoSilence = true;
            video_silence.setBackgroundResource(R.mipmap.iv_course_video_sound);
            GSYVideoManager.instance().setNeedMute(true);
        }
    }


    /************************
     * 录音
     ****************************/
    public void setRecordingStatus() {                                                                //录音状态

        // Stop branch. Under 5 seconds only a toast is shown; otherwise the save or share dialog
        // opens with the elapsed seconds.
        if (isRecording) {
            if (recordTime < 5) {
                toast("时间过短，请重新录音");
            } else if (recordTime >= 5 || recordTime <= 60) {
                recordEndDialog(recordTime);
            }
            // The UI reset, recorder stop, counter reset and timer cancel run whether or not the
            // take was long enough.
            isRecording = false;
            get(R.id.iv_recording).setBackgroundResource(R.mipmap.iv_course_day_sound_recording);
            setGone(R.id.lay_recording, false);
            setGone(R.id.rel_bg, false);
            stopRecord();
            // Zeroing here lets the next RECORDING state start a new timer.
            recordTime = 0;
            setText(R.id.tv_record_time, String.valueOf(recordTime));
            RxTimerUtil.cancel();
            get(R.id.lay_calendar).setEnabled(true);
            get(R.id.lay_calendar).setClickable(true);

        } else {
            // Start branch: switch to the "my sound" page, start the recorder, pause the video and
            // lock the calendar while recording.
            view_pager.setCurrentItem(2);
            tabIndex = 2;
            startRecord();
            isRecording = true;
            get(R.id.iv_recording).setBackgroundResource(R.mipmap.iv_course_day_sound_recording_end);
            setGone(R.id.lay_recording, true);
            setGone(R.id.rel_bg, true);
            pauseVideo();
            MessageWrap messageWrap = new MessageWrap();
            messageWrap.setTag(EventConstants.MSG_TYPE_UPDATE_STOP_RECORD_MY);
            EventBus.getDefault().post(messageWrap);
            MessageWrap messageWrap1 = new MessageWrap();
            messageWrap1.setTag(EventConstants.MSG_TYPE_UPDATE_STOP_RECORD_CIRCLE);
            EventBus.getDefault().post(messageWrap1);

            get(R.id.lay_calendar).setEnabled(false);
            get(R.id.lay_calendar).setClickable(false);
        }
    }

    public void startRecord() {
        RecordManager.getInstance().start();
    }

    public void stopRecord() {
        RecordManager.getInstance().stop();
    }

    /**
     * time is passed in because setRecordingStatus zeroes recordTime right after calling this.
     * recordPath is read on click, so it holds whatever onResult last stored.
     */
    private void recordEndDialog(int time) {
        //录音弹窗
        dayRecordEndDialog = new CourseDayRecordEndDialog(getActivity());
        dayRecordEndDialog.show();
        dayRecordEndDialog.setOnViewClickListeners(new OnViewClickListeners() {
            @Override
            public void onClick(View v, int position) {
                // Button 0 sends status 1 and leaves the dialog open; button 1 sends status 0 and
                // closes it.
                if (position == 0) {
                    if (playListener != null && courseDetailsBean != null) {
                        playListener.saveOrShareRecord(courseDetailsBean, recordPath, time, 1);
                    }

                } else if (position == 1) {
                    if (playListener != null && courseDetailsBean != null) {
                        playListener.saveOrShareRecord(courseDetailsBean, recordPath, time, 0);
                        dayRecordEndDialog.dismiss();
                    }
                }

            }
        });
    }

    /**
     * Lets the host close the dialog, for example after a save or share request; safe to call
     * before any dialog was shown.
     */
    public void dismissRecordEndDialog() {
        if (dayRecordEndDialog != null) {
            dayRecordEndDialog.dismiss();
        }
    }

    public boolean isRecording() {
        return isRecording;
    }

    public OrientationUtils getOrientationUtils() {
        return orientationUtils;
    }

    public StandardGSYVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public void setPlayListener(onPlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * The host supplies the video URL for a lesson list id and handles the recorded file; status
     * is 1 for the first dialog button and 0 for the second.
     */
    public interface onPlayListener {
        void play(long videoId);

        void saveOrShareRecord(LightCourseDetailsBean data, String recordPath, int time, int status);
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
    /**
     * Current pager page, kept by onPageSelected and set to 2 when recording starts; it is public
     * so the host can read or preset it.
     */
    public int tabIndex=0;
}
