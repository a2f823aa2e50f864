/*
 * Hosts a course-video page: a video player with a cover image, a status-bar-aware header, and a
 * three-page ViewPager with two synchronized tab bars. initView builds the tabs and pages and must
 * run before setCourseDayData, which fills labels, prices and the buy button and wires the catalog
 * page's item clicks. Playback is a round trip: playVideo or a catalog click hands a lesson-list
 * id to the external onPlayListener, and playVideoBackUrl later receives the resolved URL and
 * starts the player. The fields bean, isVideoPlaying and the catalog adapter's playLocation are
 * shared by the click handlers and the play/pause methods.
 */
package com.fennotor.ui.view;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.courselist.LightCourseDetailsBean;
import com.fennotor.bean.courselist.LightLessonVideoUrlBean;
import com.fennotor.ui.fragment.courselist.CourseDayDetailsFragment;
import com.fennotor.ui.fragment.courselist.CourseListCatalogFragment;
import com.fennotor.ui.fragment.courselist.CourseMoreRecommendFragment;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.utils.other.SharePreUtil;
import com.fennotor.view.widget.video.custom.GSYVideoOptionBuilder;
import com.fennotor.view.widget.video.custom.NormalGSYVideoPlayer;
import com.fennotor.view.widget.video.custom.OrientationUtils;
import com.fennotor.view.widget.video.custom.StandardGSYVideoPlayer;
import com.fennotor.view.widget.viewPager.ScrollByViewpager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CourseVideoDetailsDelegateView extends TitleDelegate {
    @BindView(R.id.video_course)
    NormalGSYVideoPlayer videoPlayer;
    @BindView(R.id.ctl_tab_main)
    CommonTabLayout tabLayoutMain;
    @BindView(R.id.ctl_tab_top)
    CommonTabLayout tabLayoutTop;
    @BindView(R.id.view_pager)
    ScrollByViewpager view_pager;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.start)
    ImageView video_play;
    @BindView(R.id.video_silence)
    ImageView video_silence;

    /**
     * Tab titles; replaced in setTabDataView by the fixed-size list from the string array
     * resource.
     */
    private List<String> list = new ArrayList<>();
    private List<Fragment> fragments;
    /**
     * Screen y below which the main tab bar counts as hidden under the status bar and title;
     * computed in setStatusView and read by the scroll listener.
     */
    private int tabHeight;

    private OrientationUtils orientationUtils;
    private GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

    private CourseDayDetailsFragment detailsFragment;
    CourseListCatalogFragment catalogFragment;
    private CourseMoreRecommendFragment recommendFragment;

    /**
     * Starts at 1, so the delayed reselect in setTabDataView opens the catalog page first; kept in
     * step with the pager by onPageSelected.
     */
    public int tabIndex = 1;//TAB页下标

    private LightCourseDetailsBean courseDetailsBean;

    private boolean isVideoSilence;//视频是否静音

    onPlayListener playListener;
    /**
     * Catalog row that is currently selected for playback; play, pause and auto-complete
     * dereference it, so it must be set (from history or a catalog click) before those run.
     */
    LightCourseDetailsBean.LightLessonGeneralDtoBean.LightLessonResourceDtosBean bean;

    /**
     * Kept so a new paid-course toast can cancel the previous one instead of queuing behind it.
     */
    Toast toast = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_course_video_details;
    }

    @Override
    public void initView() {
        setStatusView();
        initListener();
        setTabDataView();
    }

    private void setStatusView() {
        View tvStatusView = get(R.id.status_view);
        ViewGroup.LayoutParams para = tvStatusView.getLayoutParams();
        // Sizes the placeholder view to the real status bar height.
        para.height = AppUtils.getStatusHeight(getActivity());
        tvStatusView.setLayoutParams(para);
        tvStatusView.requestLayout();
        // Example: a 72 px status bar at density 3 gives 72 + 144 = 216 px as the threshold.
        tabHeight=para.height+dipTopx(48);
    }

    private void setTabDataView() {
        // Both tab bars get identical titles so either one can drive the same pager.
        list = Arrays.asList(getRes().getStringArray(R.array.course_list_video_details_type));
        tabLayoutMain.setTabData(new ArrayList<CustomTabEntity>() {{
            for (String mTitle : list) add(new MessageListDelegate.TabTextEntity(mTitle));
        }});
        tabLayoutTop.setTabData(new ArrayList<CustomTabEntity>() {{
            for (String mTitle : list) add(new MessageListDelegate.TabTextEntity(mTitle));
        }});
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

        fragments = new ArrayList<Fragment>() {{
            add(CourseDayDetailsFragment.newInstance());
            add(CourseListCatalogFragment.newInstance());
            add(CourseMoreRecommendFragment.newInstance());
        }};
        // Keeping as many pages offscreen as there are titles keeps every page alive, so the
        // fragment fields below stay attached while other tabs are shown.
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
            public void onPageSelected(int position) {
                // Each page change requests a new layout pass and updates both tab bars and
                // tabIndex, so the pinned and in-page tab bars always show the same selection.
                view_pager.requestLayout();
                tabLayoutMain.setCurrentTab(position);
                tabLayoutTop.setCurrentTab(position);
                tabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        // These casts depend on the add order above: details at 0, catalog at 1, recommend at 2.
        detailsFragment = (CourseDayDetailsFragment) fragments.get(0);
        catalogFragment = (CourseListCatalogFragment) fragments.get(1);
        recommendFragment = (CourseMoreRecommendFragment) fragments.get(2);

        //延迟重新选中当前页，刷新ViewPager布局
        RxTimerUtil.timer(500, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long time) {
                // Reselects tabIndex after 500 ms so the pager lays out again once its pages
                // exist.
                view_pager.setCurrentItem(tabIndex);
            }
        });
    }

    private void initListener() {
        ((NestedScrollView) get(R.id.nestview)).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Reads the main tab bar's on-screen position on every scroll; when its top is at
                // or above tabHeight the pinned copy is switched on, otherwise off.
                int[] location = new int[2];
                get(R.id.ctl_tab_main).getLocationOnScreen(location);
                int y = location[1];

                if (y <= tabHeight) {
                    // The visibility checks make setGone run only when the state actually flips,
                    // not on every scroll event.
                    if (tabLayoutTop.getVisibility() == View.GONE) {
                       setGone(R.id.ctl_tab_top,true);
                    }
                }
                if (y > tabHeight) {
                    if (tabLayoutTop.getVisibility() == View.VISIBLE) {
                        setGone(R.id.ctl_tab_top,false);
                    }
                }
            }
        });

        //全屏按钮
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fullscreen button does nothing until setVideoData has created
                // orientationUtils.
                if (orientationUtils == null) {
                    return;
                }
                orientationUtils.resolveByClick();//直接横屏
                videoPlayer.startWindowFullscreen(getActivity(), true, true);
            }
        });

        video_play.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                // The play button is ignored until a catalog row has been chosen, either from
                // history or by a click.
                if(bean!=null) {
                    if (isVideoPlaying) {
                        pauseVideo();
                    } else {
                        playVideo();
                    }
                }
            }
        });

    }

    /**
     * Must be called after initView, because it uses detailsFragment, catalogFragment and
     * recommendFragment created there.
     */
    public void setCourseDayData(LightCourseDetailsBean courseDetailsBean) {
        this.courseDetailsBean=courseDetailsBean;
        setVideoData(courseDetailsBean.getFaceL());

        // Each label is shown only when its text is non-empty.
        setVisiable(R.id.tv_label_left,!TextUtils.isEmpty(courseDetailsBean.getContextType()));
        setText(R.id.tv_label_left,courseDetailsBean.getContextType());
        setVisiable(R.id.tv_label_right,!TextUtils.isEmpty(courseDetailsBean.getLessonTypeInfo()));
        setText(R.id.tv_label_right,courseDetailsBean.getLessonTypeInfo());

        setText(R.id.tv_browse_num,courseDetailsBean.getHistoryCount()+"");
        setText(R.id.tv_content,courseDetailsBean.getLessonSimpleIntro());
        detailsFragment.setWebviewDate(courseDetailsBean.getLightLessonId());

        if(courseDetailsBean.getLightLessonGeneralDto()!=null) {
            // The history sequence number is 1-based: a value of 3 selects the row at index 2 as
            // the resume point.
            if (courseDetailsBean.getLightLessonGeneralDto().getHistoryResourceListSeqNo() >= 1 &&
                    courseDetailsBean.getLightLessonGeneralDto().getLightLessonResourceDtos() != null &&
                    courseDetailsBean.getLightLessonGeneralDto().getLightLessonResourceDtos().size() > 0) {
                bean = courseDetailsBean.getLightLessonGeneralDto().getLightLessonResourceDtos().get(courseDetailsBean.getLightLessonGeneralDto().getHistoryResourceListSeqNo() - 1);
            }
            catalogFragment.setDate(courseDetailsBean);
            catalogFragment.getCatalogAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @SingleClick
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int playLocation) {
                    // The clicked row becomes the current bean even when the paid check below
                    // stops the click.
                    bean = catalogFragment.getCatalogAdapter().getData().get(playLocation);
                    // For rows typed PAY in a lesson the adapter marks as not bought (isBuy 0), a
                    // centered long toast is shown and nothing plays.
                    if(bean.getListType().equals("PAY")){//付费课程
                        if(catalogFragment.getCatalogAdapter().isBuy==0){
                            if (toast == null) {
                                toast = Toast.makeText(getActivity(), "\u8be5\u8bfe\u7a0b\u662f\u4ed8\u8d39\u8bfe\u7a0b,\u70b9\u51fb\u53f3\u4e0b\u89d2\u201c\u7acb\u5373\u62a2\u8d2d\u201d \u8d2d\u4e70\u8bfe\u7a0b\u3002", Toast.LENGTH_LONG);
                            }else{
                                toast.cancel();
                                toast = Toast.makeText(getActivity(), "\u8be5\u8bfe\u7a0b\u662f\u4ed8\u8d39\u8bfe\u7a0b,\u70b9\u51fb\u53f3\u4e0b\u89d2\u201c\u7acb\u5373\u62a2\u8d2d\u201d \u8d2d\u4e70\u8bfe\u7a0b\u3002", Toast.LENGTH_LONG);
                            }
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }
                    }
                    if(playListener!=null&&bean!=null){
                        // Only the clicked row stays marked as playing; the adapter is redrawn to
                        // reflect it.
                        catalogFragment.getCatalogAdapter().goOnPlayTip=false;

                        for(LightCourseDetailsBean.LightLessonGeneralDtoBean.LightLessonResourceDtosBean t : catalogFragment.getCatalogAdapter().getData()){
                            t.isPlaying=false;
                        }
                        bean.isPlaying=true;
                        catalogFragment.getCatalogAdapter().notifyDataSetChanged();

                        // Clicking the row already at playLocation toggles pause and resume; any
                        // other row asks the listener for a new video and records its position.
                        if(catalogFragment.getCatalogAdapter().playLocation==playLocation){
                            if(isVideoPlaying){
                                pauseVideo();
                            }else{
                                playVideo();
                            }
                        }else{
                            playListener.play(bean.getLightLessonListId());
                            catalogFragment.getCatalogAdapter().playLocation=playLocation;
                        }
                    }
                }
            });

        }

        // The recommend page gets its list whether or not the general lesson data is present.
        recommendFragment.setDate(courseDetailsBean.getLightLessonListDtos());


        setVisiable(R.id.tv_label_commission,!TextUtils.isEmpty(courseDetailsBean.getCommissionInfo()));
        setText(R.id.tv_label_commission,courseDetailsBean.getCommissionInfo());
        setText(R.id.tv_price,courseDetailsBean.getSalePrice());

        // The bottom buy bar is shown only when general lesson data exists; the button is red and
        // clickable when isBuy is 0, and grey and disabled otherwise.
        if(courseDetailsBean.getLightLessonGeneralDto()!=null){
            setGone(R.id.rel_bottom,true);
            // The buy tip is a fixed prefix, followed by the integral text when that text is
            // non-empty.
            if(!TextUtils.isEmpty(courseDetailsBean.getLightLessonGeneralDto().getRiceGameIntegral())){
                setText(R.id.tv_buy_tip,"\uff08\u8d2d\u4e70\u540e\u6536\u542c\u5168\u90e8\uff09"+courseDetailsBean.getLightLessonGeneralDto().getRiceGameIntegral());
            }else{
                setText(R.id.tv_buy_tip,"\uff08\u8d2d\u4e70\u540e\u6536\u542c\u5168\u90e8\uff09");
            }
            //0 ：未购买 ;1 ：已购买
            setText(R.id.tv_buy,courseDetailsBean.getLightLessonGeneralDto().getIsBuy()==0?"\u7acb\u5373\u62a2\u8d2d":"\u5df2\u8d2d\u4e70");
            get(R.id.tv_buy).setBackground(courseDetailsBean.getLightLessonGeneralDto().getIsBuy()==0?getRes().getDrawable(R.drawable.bg_ff3636_22):getRes().getDrawable(R.drawable.bg_cccccc_22));
            get(R.id.tv_buy).setEnabled(courseDetailsBean.getLightLessonGeneralDto().getIsBuy()==0?true:false);
            get(R.id.tv_buy).setClickable(courseDetailsBean.getLightLessonGeneralDto().getIsBuy()==0?true:false);
        }
        // Share icon is shown only when isShare equals 1.
        setVisiable(R.id.iv_share,courseDetailsBean.getIsShare()==1?true:false);
    }

    /**
     * Loads the cover, creates orientationUtils with rotation off, and configures the shared
     * option builder that playVideoBackUrl reuses for every URL.
     */
    public void setVideoData(String faceL){
        // Resets the mute icon to its unmuted look.
        video_silence.setBackgroundResource(R.mipmap.iv_course_video_sound_limit);

        //增加封面
        videoPlayer.loadCoverImage(faceL);
        orientationUtils = new OrientationUtils(getActivity(), videoPlayer);
        //开始播放前不允许旋转
        orientationUtils.setEnable(false);
        //构建使用
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // Rotation and fullscreen are enabled only once a video is prepared;
                        // isVideoPlaying is also set here.
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isVideoPlaying = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Returns the screen to portrait after leaving fullscreen.
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {
                        super.onClickStopFullscreen(url, objects);
                        // Pause and resume pressed inside fullscreen are applied to the embedded
                        // player.
                        videoPlayer.onVideoPause();
                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {
                        super.onClickResumeFullscreen(url, objects);
                        videoPlayer.onVideoResume();
                    }
                }).build(videoPlayer);

        // Installs a second callback directly on the player after the builder's build call; only
        // onAutoComplete has a body.
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // Uses bean, so a video that completes without a selected row would fail here.
                bean.isPlaying=true;
                catalogFragment.getCatalogAdapter().notifyDataSetChanged();
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }
        });
    }

    /**
     * Tracks the intended play state: set true before a URL is even fetched, set false on pause,
     * and read by both play-button handlers.
     */
    boolean isVideoPlaying;
    final void playVideo(){
        isVideoPlaying = true;
        // A player still in a playing state (for example paused) is resumed in place; otherwise a
        // fresh URL is requested through playListener.
        if (videoPlayer.isInPlayingState()) {
            videoPlayer.onVideoResume();
            bean.isPlaying=true;
            catalogFragment.getCatalogAdapter().notifyDataSetChanged();
        }else{
            if(playListener!=null){
                // Off Wi-Fi, and unless the PLAY_NOT_WIFI_TIP_KEY preference is true, a tip dialog
                // is shown first and the request is sent only from its confirm button.
                if (!SharePreUtil.getBoolean(getActivity(), "PLAY_NOT_WIFI_TIP_KEY", false) && !NetworkUtils.isWifiConnected(getActivity())) {
                    DialogManager.showNotWifiTipDialog(getActivity(), new DialogInter.OnClickListeners1() {
                        @Override
                        public void onClick(Dialog dialog) {
                            playListener.play(bean.getLightLessonListId());
                            dialog.dismiss();
                        }
                    });
                }else {
                    // With no listener set, nothing happens except isVideoPlaying becoming true.
                    playListener.play(bean.getLightLessonListId());
                }
            }
        }
    }

    /**
     * The parameter carries only the resolved URL; this.bean is still the catalog row, which must
     * not be null here.
     */
    public void playVideoBackUrl(LightLessonVideoUrlBean bean){
        // Rebuilding with the shared builder applies the new URL together with the options and
        // callbacks from setVideoData before startPlayLogic.
        gsyVideoOption.setUrl(bean.getFileUrl());
        gsyVideoOption.build(videoPlayer);
        video_silence.setBackgroundResource(R.mipmap.iv_course_video_sound_limit);
        videoPlayer.startPlayLogic();
        this.bean.isPlaying=true;
        catalogFragment.getCatalogAdapter().notifyDataSetChanged();
    }

    /**
     * Pauses the player and clears the row's playing mark; bean must be set.
     */
    public void pauseVideo(){
        isVideoPlaying = false;
        videoPlayer.onVideoPause();
        bean.isPlaying=false;
        catalogFragment.getCatalogAdapter().notifyDataSetChanged();
    }

    /**
     * Flips the mute flag and icon; the mute is applied through the GSYVideoManager singleton
     * rather than this player instance.
     */
    public void setVideoSilenceStatus(){
        //切换静音
        if (isVideoSilence) {
            isVideoSilence = false;
            video_silence.setBackgroundResource(R.mipmap.iv_course_video_sound_limit);
            GSYVideoManager.instance().setNeedMute(false);
        } else {
            isVideoSilence = true;
            video_silence.setBackgroundResource(R.mipmap.iv_course_video_sound);
            GSYVideoManager.instance().setNeedMute(true);
        }
    }

    /**
     * Callback through which this view asks its host to start playback of a lesson-list id.
     */
    public interface onPlayListener{
        void play(long id);
    }

    public StandardGSYVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    /**
     * Null until setVideoData has run.
     */
    public OrientationUtils getOrientationUtils() {
        return orientationUtils;
    }

    public void setPlayListener(onPlayListener playListener) {
        this.playListener = playListener;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
}
