/*
 * Renders an activity detail page from a KoiDetailsBean. setData pushes the bean through a fixed
 * chain of section setters that toggle views with setGone, fill text and adapters, and start
 * countdowns, while setKoiSourceData and setWebViewData fill the material lists and build anchor
 * sections tied to a floating tab bar. The setters share the koiDetailsBean field and many of the
 * same views, so later steps in setData can override earlier ones, and setRedLuck runs last. Three
 * CountDownTimer fields drive on-screen countdowns; when the shared countDownTimer finishes, it
 * posts a MSG_TYPE_UPDATE_KOI_DETAILS event on the default EventBus. initView must run before any
 * setter, because it creates the adapters that the setters later refill with replaceData.
 */
package com.fennotor.ui.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.labels.LabelsView;
import com.fennotor.R;
import com.fennotor.adapter.koi.KoiDetailsInfoAdapter;
import com.fennotor.adapter.koi.KoiDetailsMallAdapter;
import com.fennotor.adapter.koi.KoiDetailsMapAdapter;
import com.fennotor.adapter.koi.KoiDetailsPicAdapter;
import com.fennotor.adapter.koi.KoiDetailsRedLuckRecommendAdapter;
import com.fennotor.adapter.koi.KoiDetailsSourceInfoAdapter;
import com.fennotor.adapter.koi.KoiDetailsVideoAdapter;
import com.fennotor.adapter.koi.MyGridViewAdapter;
import com.fennotor.adapter.koi.MyViewPagerAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.activity.ActivityFlashSaleDto;
import com.fennotor.bean.community.TorwardDetailsBean;
import com.fennotor.bean.koi.KoiDetailsBean;
import com.fennotor.bean.koi.KoiDetailsInfoBean;
import com.fennotor.bean.koi.KoiDetailsWebViewBean;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.bean.koi.KoiSourceMaterialBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.redLuck.RedLuckKoiDetailsBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.view.widget.Image.CenterAlignImageSpan;
import com.fennotor.view.widget.other.AnchorView;
import com.fennotor.view.widget.other.CountDownOrderView1;
import com.fennotor.view.widget.other.CountDownOrderView5;
import com.fennotor.view.widget.other.CountDownOrderView8;
import com.fennotor.view.widget.other.CustomScrollView;
import com.fennotor.view.widget.video.CoverVideoKoiDetails;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gongwen.marqueen.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 锦鲤详情
 */
public class KoiDetailsNewDelegate extends TitleDelegate implements ViewPager.OnPageChangeListener {
    /**
     * Receives the rows built by setBuyInfoType, such as courier type, courier time, buy notice
     * and services.
     */
    @BindView(R.id.rv_info)
    RecyclerView rv_info;
    @BindView(R.id.rv_mall)
    RecyclerView rv_mall;
    @BindView(R.id.rv_map)
    RecyclerView rv_map;
    @BindView(R.id.rv_video)
    RecyclerView rv_video;
    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;
    @BindView(R.id.rv_source_info)
    RecyclerView rv_source_info;
    @BindView(R.id.rv_red_luck)
    RecyclerView rv_red_luck;
    /**
     * Pages of the recommendation grid, mPageSize items per page, built in setRecommendData. This
     * delegate listens to its page changes to move the selected dot in points.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Holds one dot ImageView per recommendation page. setImageBackground marks the dot that
     * matches the selected page.
     */
    @BindView(R.id.points)
    ViewGroup points;
    @BindView(R.id.marquee_view)
    MarqueeView marquee_view;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;

    /**
     * Countdown view for the red-packet end time, driven by countDownTimerSpellTop.
     */
    @BindView(R.id.red_luck_top_time)
    CountDownOrderView8 red_luck_top_time;

    /**
     * Countdown view for the sub-title end time, driven by countDownTimerSpellMore.
     */
    @BindView(R.id.red_luck_body_time)
    CountDownOrderView8 red_luck_body_time;

    private KoiDetailsVideoAdapter videoAdapter;
    private KoiDetailsPicAdapter picAdapter;

    /**
     * The page count is derived as totalPage = ceil(items / mPageSize). For example, 7 items give
     * 3 pages holding 3, 3 and 1 items.
     */
    private int mPageSize = 3;// 每页显示个数
    /**
     * Replaced with a new array each time setRecommendData runs. setImageBackground walks it, so
     * it must be filled before the first page change arrives.
     */
    private ImageView[] ivPoints;// 小圆点图片的集合
    private int totalPage;
    private List<View> viewPagerList;// GridView作为一个View对象添加到ViewPager集合中
    /**
     * The full recommendation list. The MyGridViewAdapter of each page receives this whole list
     * together with its own page index and the page size.
     */
    private List<KoiListBean> listDatas;
    @BindView(R.id.koi_banner)
    BGABanner mKoiBanner;
    /**
     * Created once, from the first banner item filled while a video URL is present. Later fills
     * reuse it, and the play button's click handler calls startPlayLogic on it.
     */
    private CoverVideoKoiDetails videoPlayer;
    private KoiDetailsMallAdapter mallAdapter;
    private KoiDetailsMapAdapter mapAdapter;
    /**
     * A local copy of the store list, so setMapMoreStatus can switch between the first two entries
     * and all of them without rereading the bean.
     */
    private List<KoiDetailsBean.ActivityStoreDtoList> storeDtoLists = new ArrayList<>();
    private KoiDetailsRedLuckRecommendAdapter redLuckRecommendAdapter;
    private KoiDetailsSourceInfoAdapter infoAdapter;
    private KoiDetailsInfoAdapter koiDetailsInfoAdapter;
    /**
     * The banner size computed in setKoiBannerData. In square mode the same object is also applied
     * to each item's iv_pic, so both share one width and height.
     */
    private RelativeLayout.LayoutParams params;
    /**
     * True while the store list is collapsed to two rows. setMapMoreStatus flips it on every call,
     * and it starts out false.
     */
    private boolean isArrowStatus;

    @BindView(R.id.labels_tag)
    LabelsView labels_tag;
    /**
     * A tab bar laid out inside the scrolled content. Its getTop value marks where the floating
     * realTabLayout rests before the page scrolls past it.
     */
    @BindView(R.id.tablayout_holder)
    CommonTabLayout holderTabLayout;
    /**
     * The floating tab bar. It is positioned only through setTranslationY, to the larger of the
     * scroll offset and the holder's top. Tab taps on it drive smooth scrolling to an anchor.
     */
    @BindView(R.id.tablayout_real)
    CommonTabLayout realTabLayout;
    @BindView(R.id.nestview)
    CustomScrollView scrollView;
    /**
     * AnchorView sections from setWebViewData are appended here in list order. Their getTop
     * values, relative to this container, drive both tab syncing and tab-tap scrolling.
     */
    @BindView(R.id.container)
    LinearLayout container;

    /**
     * The screen y of the holder tab bar, captured on the first scroll callback and reused as the
     * offset between anchor tops and scroll positions. Zero means it has not been captured yet.
     */
    private int topContentHeight;
    /**
     * Shared by setFlashStatus, setStartEndSaleStatus and setEndSaleStatus. Each one cancels the
     * running timer before storing a new one, so at most one of these countdowns ticks at a time.
     */
    private CountDownTimer countDownTimer;
    /**
     * Owned by setRedLuck for the top red-packet countdown. It is separate from countDownTimer, so
     * the two can run together.
     */
    private CountDownTimer countDownTimerSpellTop;
    /**
     * Owned by setRedLuck for the sub-title countdown. It is independent of the other two timers.
     */
    private CountDownTimer countDownTimerSpellMore;
    /**
     * Image material URLs that setKoiSourceData appends to. Calls add to this list and never
     * replace its contents.
     */
    private ArrayList<String> pics = new ArrayList<String>();
    /**
     * Kept in the same order as the web view beans and the tabs, so tab index i maps to
     * anchorList.get(i).
     */
    private List<AnchorView> anchorList = new ArrayList<>();
    /**
     * The last tab index chosen by scrolling. setScrollPos skips setCurrentTab when the same index
     * comes up again.
     */
    private int lastPos = 0;
    private int tabHeight;
    /**
     * Kept in a field so the anonymous global-layout listener can remove itself after its first
     * call.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener;

    /**
     * Set to true by a finger touching down on the scroll view and to false by a tab tap. Scroll
     * callbacks change the selected tab only while it is true, so the smooth scroll that a tap
     * starts does not reselect tabs on the way.
     */
    private boolean isScroll;


    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }


    /**
     * 获取布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_koi_details_new;
    }

    @Override
    public void initView() {
        // Starts with an empty title. setTitleLabelData later replaces it with the activity name.
        setWhiteToolBar("");
        // Each list gets its adapter here, before any data arrives, and has nested scrolling
        // turned off so the outer CustomScrollView scrolls the whole page. Focus is turned off so
        // a list filled later does not take focus and pull the page toward itself.
        rv_info.setLayoutManager(new LinearLayoutManager(getActivity()));
        koiDetailsInfoAdapter = new KoiDetailsInfoAdapter();
        rv_info.setAdapter(koiDetailsInfoAdapter);
        rv_info.setFocusable(false);
        rv_info.setNestedScrollingEnabled(false);

        // Brand products are laid out three per row.
        rv_mall.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mallAdapter = new KoiDetailsMallAdapter();
        rv_mall.setAdapter(mallAdapter);
        rv_mall.setFocusable(false);
        rv_mall.setNestedScrollingEnabled(false);

        rv_map.setLayoutManager(new LinearLayoutManager(getActivity()));
        mapAdapter = new KoiDetailsMapAdapter();
        rv_map.setAdapter(mapAdapter);
        rv_map.setFocusable(false);
        rv_map.setNestedScrollingEnabled(false);

        // Red-packet recommended goods are laid out three per row, filled by setRedLuck from the
        // sub-title goods list.
        rv_red_luck.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        redLuckRecommendAdapter = new KoiDetailsRedLuckRecommendAdapter();
        rv_red_luck.setAdapter(redLuckRecommendAdapter);
        rv_red_luck.setFocusable(false);
        rv_red_luck.setNestedScrollingEnabled(false);

        // Video and picture materials each scroll sideways in their own row.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_video.setLayoutManager(manager);
        videoAdapter = new KoiDetailsVideoAdapter();
        rv_video.setAdapter(videoAdapter);
        rv_video.setFocusable(false);
        rv_video.setNestedScrollingEnabled(false);

        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_pic.setLayoutManager(manager1);
        picAdapter = new KoiDetailsPicAdapter();
        rv_pic.setAdapter(picAdapter);
        rv_pic.setFocusable(false);
        rv_pic.setNestedScrollingEnabled(false);

        rv_source_info.setLayoutManager(new LinearLayoutManager(getActivity()));
        infoAdapter = new KoiDetailsSourceInfoAdapter();
        rv_source_info.setAdapter(infoAdapter);
        rv_source_info.setFocusable(false);
        rv_source_info.setNestedScrollingEnabled(false);
        initListener();
    }

    /**
     * Wires the scroll-to-top button to the page scroll view. A scroll listener then passes true
     * to setGone for that button only once the scroll offset exceeds dipTopx(10), so the button's
     * flag follows the scroll position at all times.
     */
    private void initListener() {
        get(R.id.iv_scroll_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CustomScrollView)get(R.id.nestview)).fling(0);//惯性滚动
                ((CustomScrollView)get(R.id.nestview)).smoothScrollTo(0,0);//滑动到顶部
            }
        });

        get(R.id.nestview).getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollY = get(R.id.nestview).getScrollY();
                setGone(R.id.iv_scroll_top, scrollY > dipTopx(10));
            }
        });
    }

    /**
     * Order matters here. setEnrollButtonStatus overrides the enroll button that setKoiStatus may
     * have set, and setGroupFlashView can change rel_flash_sale and lay_price after setKoiStatus.
     * setTypeViewData reads lay_price's visibility as left by those steps, and setRedLuck runs
     * last so that its flags on the price and flash sections are the final ones.
     */
    public void setData(KoiDetailsBean koiDetailsBean) {
        this.koiDetailsBean = koiDetailsBean;
        setKoiBannerData();
        setTitleLabelData();
        setKoiStatus();
        setEnrollButtonStatus();
        setCouponData();
        setBuyInfoType();
        setRecommendData();
        setLeftBottomButtonStatus();
        setGroupFlashView();
        setTypeViewData();
        setRedLuck();
    }

    /**
     * An empty list returns early, leaving no anchors or tabs. Each bean becomes an AnchorView
     * added to container and anchorList at once, but the tab titles and all scroll and tap wiring
     * wait one second through RxTimerUtil. Until then, scrolling changes no tab. Both tab bars
     * receive identical titles, one per bean and in the same order.
     */
    public void setWebViewData(List<KoiDetailsWebViewBean> webViewBeanList) {
        if (webViewBeanList.size() == 0) {
            return;
        }

        for (int i = 0; i < webViewBeanList.size(); i++) {
            AnchorView anchorView = new AnchorView(getActivity());
            anchorView.setWebViewBean(webViewBeanList.get(i));
            anchorList.add(anchorView);
            container.addView(anchorView);
        }

        RxTimerUtil.timer(1000, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                holderTabLayout.setTabData(new ArrayList<CustomTabEntity>() {
                    {
                        for (int i = 0; i < webViewBeanList.size(); i++) {
                            add(new KoiDetailsWebViewBean(webViewBeanList.get(i).getListTitle()));
                        }
                    }
                });

                realTabLayout.setTabData(new ArrayList<CustomTabEntity>() {
                    {
                        for (int i = 0; i < webViewBeanList.size(); i++) {
                            add(new KoiDetailsWebViewBean(webViewBeanList.get(i).getListTitle()));
                        }
                    }
                });

                // Runs after the next layout pass. It places realTabLayout at the holder's top and
                // then unregisters itself through the listener field, so it runs only once.
                listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        realTabLayout.setTranslationY(holderTabLayout.getTop());
                        container.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                    }
                };
                container.getViewTreeObserver().addOnGlobalLayoutListener(listener);

                // Returns false so the touch still reaches the scroll view. It only records that
                // the user has started a drag.
                scrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            isScroll = true;
                        }
                        return false;
                    }
                });

                scrollView.setCallbacks(new CustomScrollView.Callbacks() {
                    @Override
                    public void onScrollChanged(int l, int t, int oldl, int oldt) {
                        // t is the new vertical scroll offset, and the floating bar moves to
                        // max(t, holder top). With the holder top at 900, t = 400 leaves it at 900
                        // over the holder, while t = 1200 moves it to 1200 along with the offset.
                        int firstPos = Math.max(t, holderTabLayout.getTop());
                        realTabLayout.setTranslationY(firstPos);
                        realTabLayout.setVisibility(View.VISIBLE);

                        // The holder's on-screen y is stored only on the first callback, while
                        // topContentHeight is still 0. Later callbacks keep that first value.
                        int[] locations = new int[2];
                        get(R.id.tablayout_holder).getLocationOnScreen(locations);
                        int holderRealTop = locations[1];
                        if (topContentHeight == 0) {
                            topContentHeight = holderRealTop;
                        }

                        // Walks the anchors from last to first and selects the first one whose top
                        // is less than t - topContentHeight + dipTopx(44). For example, take
                        // topContentHeight 600, dipTopx(44) 132 and anchor tops 0, 800 and 1200.
                        // At t = 1500 the test value is 1032, so anchor 2 fails, anchor 1 passes
                        // and tab 1 is selected. If no anchor passes, the tab stays as it is.
                        if (isScroll) {
                            int height = dipTopx(44);
                            for (int i = webViewBeanList.size() - 1; i >= 0; i--) {
                                if (t - topContentHeight + height > anchorList.get(i).getTop()) {
                                    setScrollPos(i);
                                    return;
                                }
                            }
                        }
                    }
                });

                // A tap clears isScroll, then smooth-scrolls to the anchor top plus
                // topContentHeight minus dipTopx(44). With the numbers above, tab 1 scrolls to 800
                // + 600 - 132 = 1268. The target comes from getCurrentTab, not from the position
                // argument.
                realTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        isScroll = false;
                        int currentTab = realTabLayout.getCurrentTab();
                        int scrollerPos = anchorList.get(currentTab).getTop();
                        scrollView.smoothScrollTo(0, scrollerPos + topContentHeight - dipTopx(44));
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });
            }
        });
    }

    /**
     * Calls setCurrentTab only when i differs from lastPos, then stores i. A scroll that keeps
     * landing on the same section therefore does not reset the tab each frame.
     */
    private void setScrollPos(int i) {
        if (lastPos != i) {
            realTabLayout.setCurrentTab(i);
        }
        lastPos = i;

    }


    /**
     * The bean from the latest setData call. Every private setter reads this field, so none of
     * them may run before setData stores it.
     */
    private KoiDetailsBean koiDetailsBean;

    /**
     * Passes isShow straight to lay_price. When isShow is true, it also fills minPrice and gives
     * tv_price_start true only for two or more packages; a null package list counts as none.
     */
    private void setKoiPrice(boolean isShow) {
        setGone(R.id.lay_price, isShow);
        if (isShow) {
            setText(R.id.tv_price, koiDetailsBean.getMinPrice());
            setGone(R.id.tv_price_start,
                    koiDetailsBean.getActvitiyPackageListDtos() == null || koiDetailsBean.getActvitiyPackageListDtos().size() <= 1 ? false : true);
        }
    }

    /**
     * The banner is left untouched when the URL array is null or empty, but the sharer head image
     * at the end is still handled. With a video URL, only the first image is used as the cover:
     * the banner is fixed at screen width and dipTopx(194) high, and paging and autoplay are off.
     */
    private void setKoiBannerData() {
        if (koiDetailsBean.getUrlArray() != null && koiDetailsBean.getUrlArray().length > 0) {
            if (!TextUtils.isEmpty(koiDetailsBean.getVideoUrl())) {
                mKoiBanner.setAutoPlayAble(false);
                mKoiBanner.setAllowUserScrollable(false);
                mKoiBanner.setData(R.layout.layout_banner_item_fresco, Arrays.asList(koiDetailsBean.getUrlArray()[0]), null);
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.width = AppUtils.getScreenWidth(getActivity());
                params.height = dipTopx(194);
                mKoiBanner.setLayoutParams(params);
                mKoiBanner.setAdapter(new BGABanner.Adapter<View, String>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, View itemView, String url, int position) {
                        ILoader.Options options = LoaderManager.getLoader().getOptions();
                        options.loadErrorResId = R.mipmap.ic_load_img_bg;
                        options.loadingResId = R.mipmap.ic_load_img_bg;
                        LoaderManager.getLoader().loadNet((ImageView) itemView.findViewById(R.id.iv_pic), url, options);
                        itemView.findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
                        // The player is set up lazily, once, from the first item view the banner
                        // fills. Later fills keep the existing player.
                        if (videoPlayer == null) {
                            videoPlayer = itemView.findViewById(R.id.video_player);
                            videoPlayer.setUpLazy(koiDetailsBean.getVideoUrl(), true, null, null, "");
                            videoPlayer.setReleaseWhenLossAudio(false);
                            videoPlayer.setShowFullAnimation(true);
                            videoPlayer.setIsTouchWiget(false);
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

                                // When playback ends, all videos are released and the cover and
                                // play icon return. rel_msg's flag then follows commisionStatus ==
                                // 1, after the play click had set it to false.
                                @Override
                                public void onAutoComplete(String url, Object... objects) {
                                    GSYVideoManager.releaseAllVideos();
                                    itemView.findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
                                    itemView.findViewById(R.id.iv_pic).setVisibility(View.VISIBLE);
                                    itemView.findViewById(R.id.video_player).setVisibility(View.GONE);
                                    setGone(R.id.rel_msg, koiDetailsBean.getCommisionStatus() == 1);
                                }

                                @Override
                                public void onEnterFullscreen(String url, Object... objects) {

                                }

                                // Leaving full screen returns from the full-window view, then
                                // pauses and releases all videos.
                                @Override
                                public void onQuitFullscreen(String url, Object... objects) {
                                    GSYVideoManager.backFromWindowFull(getActivity());
                                    GSYVideoManager.onPause();
                                    GSYVideoManager.releaseAllVideos();
                                }

                                @Override
                                public void onQuitSmallWidget(String url, Object... objects) {

                                }

                                @Override
                                public void onEnterSmallWidget(String url, Object... objects) {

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
                        // Tapping play starts playback, hides the cover and play icon, shows the
                        // player and passes false to setGone for rel_msg while it plays.
                        itemView.findViewById(R.id.iv_play).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                videoPlayer.startPlayLogic();
                                itemView.findViewById(R.id.iv_play).setVisibility(View.GONE);
                                itemView.findViewById(R.id.iv_pic).setVisibility(View.GONE);
                                itemView.findViewById(R.id.video_player).setVisibility(View.VISIBLE);
                                setGone(R.id.rel_msg, false);
                            }
                        });
                    }
                });
            } else {
                // A single image turns paging and autoplay off; two or more images turn both on.
                if (koiDetailsBean.getUrlArray().length == 1) {
                    mKoiBanner.setAutoPlayAble(false);
                    mKoiBanner.setAllowUserScrollable(false);
                } else {
                    mKoiBanner.setAutoPlayAble(true);
                    mKoiBanner.setAllowUserScrollable(true);
                }

                mKoiBanner.setData(R.layout.layout_banner_item_fresco, Arrays.asList(koiDetailsBean.getUrlArray()), null);
                // Scale type 1 makes the banner square at screen width. Otherwise the first image
                // is downloaded as a bitmap and the banner keeps that image's aspect ratio. An 800
                // by 600 image on a 1080-pixel-wide screen gives a height of 600 * 1080 / 800 =
                // 810. Until Glide delivers the bitmap, the banner keeps its earlier layout
                // params.
                if (koiDetailsBean.getImageScaleType() == 1) {
                    params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.width = AppUtils.getScreenWidth(getActivity());
                    params.height = AppUtils.getScreenWidth(getActivity());
                    mKoiBanner.setLayoutParams(params);
                } else {
                    Glide.with(getActivity())
                            .asBitmap()
                            .load(koiDetailsBean.getUrlArray()[0])
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    params.width = AppUtils.getScreenWidth(getActivity());
                                    params.height = resource.getHeight() * params.width / resource.getWidth();
                                    mKoiBanner.setLayoutParams(params);
                                }
                            });
                }
                mKoiBanner.setAdapter(new BGABanner.Adapter<View, String>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, View itemView, String url, int position) {
                        ILoader.Options options = LoaderManager.getLoader().getOptions();
                        options.loadErrorResId = R.mipmap.ic_load_img_bg;
                        options.loadingResId = R.mipmap.ic_load_img_bg;
                        // In square mode every item uses iv_pic with the shared banner params.
                        // Otherwise position 0 loads into iv_pic and every later position loads
                        // into iv_pic_01, hiding the other view each time.
                        if (koiDetailsBean.getImageScaleType() == 1) {
                            LoaderManager.getLoader().loadNet((ImageView) itemView.findViewById(R.id.iv_pic), url, options);
                            itemView.findViewById(R.id.iv_pic).setLayoutParams(params);
                        } else {
                            if (position == 0) {
                                LoaderManager.getLoader().loadNet((ImageView) itemView.findViewById(R.id.iv_pic), url, options);
                                itemView.findViewById(R.id.iv_pic).setVisibility(View.VISIBLE);
                                itemView.findViewById(R.id.iv_pic_01).setVisibility(View.GONE);
                            } else {
                                LoaderManager.getLoader().loadNet((ImageView) itemView.findViewById(R.id.iv_pic_01), url, options);
                                itemView.findViewById(R.id.iv_pic).setVisibility(View.GONE);
                                itemView.findViewById(R.id.iv_pic_01).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        }

        // The sharer head image load is requested even for an empty URL. setGone gets true only
        // when the URL is non-empty.
        LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_daren_head), koiDetailsBean.getShareUserImage());
        setGone(R.id.iv_daren_head, !TextUtils.isEmpty(koiDetailsBean.getShareUserImage()));
    }

    /**
     * The first matching flag wins. An open sale shows the plain name; then new, hot and newcomer
     * each prefix the name with their own icon; anything else shows the plain name. A bean with
     * both isNewActivity and isHotActivity equal to 1 therefore gets only the new icon.
     */
    private void setTitleLabelData() {
        setWhiteToolBar(koiDetailsBean.getActivityName());
        if (koiDetailsBean.getIsOpenSale() == 1) {
            setText(R.id.tv_koi_name, koiDetailsBean.getActivityName());
        } else if (koiDetailsBean.getIsNewActivity() == 1) {
            setTitleLogo(getRes().getDrawable(R.mipmap.iv_koi_details_flag_hot_new), koiDetailsBean.getActivityName());
        } else if (koiDetailsBean.getIsHotActivity() == 1) {
            setTitleLogo(getRes().getDrawable(R.mipmap.iv_koi_details_flag_hot_recommend), koiDetailsBean.getActivityName());
        } else if (koiDetailsBean.getIsNewcomer() == 1) {
            setTitleLogo(getRes().getDrawable(R.mipmap.iv_koi_details_flag_new_person), koiDetailsBean.getActivityName());
        } else {
            setText(R.id.tv_koi_name, koiDetailsBean.getActivityName());
        }
        setGone(R.id.labels_tag, !TextUtils.isEmpty(koiDetailsBean.getActivityTag()));
        // Tags arrive as one comma-separated string, so "a,b" becomes two labels.
        if (!TextUtils.isEmpty(koiDetailsBean.getActivityTag())) {
            setShareMoneyLabels(Arrays.asList(koiDetailsBean.getActivityTag().split(",")));
        }

        setGone(R.id.rel_commission, !TextUtils.isEmpty(koiDetailsBean.getCommissionInfo()));
        setText(R.id.tv_commission, koiDetailsBean.getCommissionInfo() + " ·立即赚钱");

        // The sprint-and-group block gets true if either reward id exists, and each detail label
        // follows its own id.
        setGone(R.id.lay_sprint_share_order,
                !TextUtils.isEmpty(koiDetailsBean.getXzbSalesVolumeRewardId()) || !TextUtils.isEmpty(koiDetailsBean.getGroupPurchaseRewardId()));
        setGone(R.id.tv_sprint_details, !TextUtils.isEmpty(koiDetailsBean.getXzbSalesVolumeRewardId()));
        setGone(R.id.tv_group_details, !TextUtils.isEmpty(koiDetailsBean.getGroupPurchaseRewardId()));
        // The group label has two variants, picked by whether a sprint reward id exists.
        setText(R.id.tv_group_details, !TextUtils.isEmpty(koiDetailsBean.getXzbSalesVolumeRewardId()) ? "跟我团·开团拿冲单奖励" : "跟我团·开团拿奖励");
        // The draw tip requires drawState to be exactly "1"; any other or empty value passes
        // false.
        setGone(R.id.tv_draw_tip, !TextUtils.isEmpty(koiDetailsBean.getDrawState()) && koiDetailsBean.getDrawState().equals("1"));
        setText(R.id.tv_draw_tip, "买单抽现金红包");
        setGone(R.id.rel_xzd_tip, !TextUtils.isEmpty(koiDetailsBean.getRiceGameIntegral()));
        setText(R.id.tv_xzd_info, koiDetailsBean.getRiceGameIntegral());
    }

    /**
     * Each of the three material groups (video, image and text) gets true only when its list is
     * non-null and non-empty, and only then is its adapter replaced. A missing group therefore
     * leaves the adapter's previous rows behind a section flagged false. Image URLs are appended
     * to pics on every call.
     */
    public void setKoiSourceData(KoiSourceMaterialBean koiSourceMaterialBean) {
        setGone(R.id.lay_source_video, koiSourceMaterialBean.getVideoDtoList() != null && koiSourceMaterialBean.getVideoDtoList().size() > 0);
        if (koiSourceMaterialBean.getVideoDtoList() != null && koiSourceMaterialBean.getVideoDtoList().size() > 0) {
            videoAdapter.replaceData(koiSourceMaterialBean.getVideoDtoList());
            videoAdapter.setInitData();
        }
        setGone(R.id.lay_source_pic, koiSourceMaterialBean.getImageDtoList() != null && koiSourceMaterialBean.getImageDtoList().size() > 0);
        if (koiSourceMaterialBean.getImageDtoList() != null && koiSourceMaterialBean.getImageDtoList().size() > 0) {
            picAdapter.replaceData(koiSourceMaterialBean.getImageDtoList());
            picAdapter.setInitData();
            for (KoiSourceMaterialBean.DtoListBean s : koiSourceMaterialBean.getImageDtoList()) {
                pics.add(s.getListContext());
            }
        }

        setGone(R.id.lay_source_info, koiSourceMaterialBean.getTextDtoList() != null && koiSourceMaterialBean.getTextDtoList().size() > 0);
        if (koiSourceMaterialBean.getTextDtoList() != null && koiSourceMaterialBean.getTextDtoList().size() > 0) {
            infoAdapter.replaceData(koiSourceMaterialBean.getTextDtoList());
        }
    }

    /**
     * Each label is trimmed to fit the screen width minus 46dp, using AppUtils.getLineMaxNumber's
     * result as the character limit. A longer label keeps maxNumber - 2 characters plus "...".
     * With a limit of 15, a 20-character tag becomes 13 characters followed by the ellipsis.
     */
    private void setShareMoneyLabels(List<String> list) {
        labels_tag.setLabels(list, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                int maxNumber = AppUtils.getLineMaxNumber(data, label.getPaint(), AppUtils.getScreenWidth(getActivity()) - DisplayUtil.dip2px(getActivity(), 46));

                if (data.length() > maxNumber) {
                    data = data.substring(0, maxNumber - 2) + "...";
                }
                return data;
            }
        });
    }


    /**
     * A leading space is added so the image span can take character 0 without covering the name.
     * The drawable is bounded to its intrinsic size so the span has a size to draw, and the line
     * spacing gets 12 extra pixels.
     */
    private void setTitleLogo(Drawable drawable, String activityName) {
        String content = " " + activityName;
        SpannableString ss = new SpannableString(content);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
        ss.setSpan(imageSpan, 0, 1, 1);
        ((TextView) get(R.id.tv_koi_name)).setLineSpacing(12, 1.0f);
        ((TextView) get(R.id.tv_koi_name)).setText(ss);
    }


    /**
     * isEnd 4 counts down to the sale start (type 5), and an open sale goes through the flash-sale
     * logic. Any other state counts down to the end (type 6).
     */
    private void setKoiStatus() {
        if (koiDetailsBean.getIsEnd() == 4) {
            setStartEndSaleStatus(koiDetailsBean, 5);
        } else if (koiDetailsBean.getIsOpenSale() == 1) {
            setFlashStatus(koiDetailsBean);
        } else {
            setStartEndSaleStatus(koiDetailsBean, 6);
        }
    }

    /**
     * Flash-sale times are in seconds and are multiplied by 1000 for comparison with
     * System.currentTimeMillis. Before the start, the enroll button becomes a reminder: red and
     * enabled while isRemindOk is 0, grey and disabled otherwise. After the end, the normal price
     * returns; in between, a countdown runs to the end. A null DTO returns right after the flash
     * block and price flags are set.
     */
    private void setFlashStatus(KoiDetailsBean koiDetailsBean) {
        switch (koiDetailsBean.getIsOpenSale()) {
            case 0:
                setGone(R.id.rel_flash_sale, false);
                setKoiPrice(true);
                break;
            case 1:
                setGone(R.id.rel_flash_sale, true);
                setKoiPrice(false);
                if (koiDetailsBean.getActivityFlashSaleDto() == null) {
                    return;
                }
                get(R.id.iv_01).setBackgroundResource(R.mipmap.iv_koi_details_xsms);
                ActivityFlashSaleDto activityFlashSaleDto = koiDetailsBean.getActivityFlashSaleDto();
                setText(R.id.tv_flash_sale_price, koiDetailsBean.getMinPrice());
                setGone(R.id.tv_07, koiDetailsBean.getActvitiyPackageListDtos() == null || koiDetailsBean.getActvitiyPackageListDtos().size() <= 1 ? false : true);

                CountDownOrderView1 tv_flash_status = (CountDownOrderView1) get(R.id.tv_flash_sale_status);
                if (System.currentTimeMillis() < koiDetailsBean.getActivityFlashSaleDto().getFlashSaleTimeStart() * 1000) {
                    tv_flash_status.setType(2);
                    tv_flash_status.setTextViewInfo(activityFlashSaleDto.getFlashSaleTimeStartString());
                    if (koiDetailsBean.getIsRemindOk() == 0) {
                        ((TextView) get(R.id.tv_enroll)).setTextColor(getRes().getColor(R.color.color_FEFEFE));
                        get(R.id.ll_enroll).setBackground(getRes().getResources().getDrawable(R.color.color_FF3636));
                        get(R.id.ll_enroll).setEnabled(true);
                        setText(R.id.tv_enroll, getRes().getString(R.string.koi_details_enroll_flash));
                    } else {
                        ((TextView) get(R.id.tv_enroll)).setTextColor(getRes().getColor(R.color.color_FEFEFE));
                        get(R.id.ll_enroll).setBackground(getRes().getResources().getDrawable(R.color.color_cccccc));
                        get(R.id.ll_enroll).setEnabled(false);
                        setText(R.id.tv_enroll, getRes().getString(R.string.koi_details_enroll_flash_set));
                    }
                } else if (System.currentTimeMillis() > koiDetailsBean.getActivityFlashSaleDto().getFlashSaleTimeEnd() * 1000) {
                    setGone(R.id.rel_flash_sale, false);
                    setKoiPrice(true);
                } else {
                    tv_flash_status.setType(3);
                    ((TextView) get(R.id.tv_enroll)).setTextColor(getRes().getColor(R.color.color_FEFEFE));
                    get(R.id.ll_enroll).setEnabled(true);
                    setText(R.id.tv_enroll, getRes().getString(R.string.koi_details_enroll));
                    // The remaining time in milliseconds. For example, an end 90 seconds away
                    // gives 90000, ticking once a second. A value of zero posts the refresh event
                    // at once instead of starting a timer.
                    long timer = activityFlashSaleDto.getFlashSaleTimeEnd() * 1000 - System.currentTimeMillis();
                    if (timer > 0) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        countDownTimer = new CountDownTimer(timer, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                tv_flash_status.setCountDown(millisUntilFinished);
                            }

                            // Posts MSG_TYPE_UPDATE_KOI_DETAILS on the default EventBus and does
                            // nothing else when the countdown ends.
                            @Override
                            public void onFinish() {
                                MessageWrap messageWrap = new MessageWrap();
                                messageWrap.setTag(EventConstants.MSG_TYPE_UPDATE_KOI_DETAILS);
                                EventBus.getDefault().post(messageWrap);
                            }
                        }.start();
                    } else {
                        MessageWrap messageWrap = new MessageWrap();
                        messageWrap.setTag(EventConstants.MSG_TYPE_UPDATE_KOI_DETAILS);
                        EventBus.getDefault().post(messageWrap);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts from the plain-price state and switches to the countdown block only while the target
     * time is still ahead. Type 5 counts to the start time and type 6 to the end time. A null time
     * string leaves startEndTime at 0, so the plain price stays. Time strings are in seconds, and
     * a non-numeric one makes Long.valueOf throw NumberFormatException.
     */
    private void setStartEndSaleStatus(KoiDetailsBean koiDetailsBean, int type) {
        setGone(R.id.rel_flash_sale, false);
        setKoiPrice(true);
        long startEndTime = 0;
        switch (type) {
            case 5:// 即将开售
                if (koiDetailsBean.getStartTimeValue() == null) {
                    break;
                }
                startEndTime = Long.valueOf(koiDetailsBean.getStartTimeValue()) * 1000 - System.currentTimeMillis();
                break;
            case 6:// 即将结束
                if (koiDetailsBean.getEndTimeValue() == null) {
                    break;
                }
                startEndTime = Long.valueOf(koiDetailsBean.getEndTimeValue()) * 1000 - System.currentTimeMillis();
                break;
            default:
                break;
        }
        // Example: a start time 120 seconds away gives 120000 ms. The status view then gets type
        // 5, the start background and a two-minute countdown that posts the refresh event when it
        // ends.
        if (startEndTime > 0) {
            setGone(R.id.rel_flash_sale, true);
            setKoiPrice(false);
            if (type == 5) {
                get(R.id.iv_01).setBackgroundResource(R.mipmap.iv_koi_details_jlks);
            } else if (type == 6) {
                get(R.id.iv_01).setBackgroundResource(R.mipmap.iv_koi_details_jljs);
            }
            setText(R.id.tv_flash_sale_price, koiDetailsBean.getMinPrice());
            setGone(R.id.tv_07, koiDetailsBean.getActvitiyPackageListDtos() == null || koiDetailsBean.getActvitiyPackageListDtos().size() <= 1 ? false : true);

            CountDownOrderView1 tv_flash_sale_status = (CountDownOrderView1) get(R.id.tv_flash_sale_status);
            tv_flash_sale_status.setType(type);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(startEndTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_flash_sale_status.setCountDown(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    Bundle bundle = new Bundle();
                    MessageWrap messageWrap = new MessageWrap();
                    messageWrap.setTag(EventConstants.MSG_TYPE_UPDATE_KOI_DETAILS);
                    EventBus.getDefault().post(messageWrap);
                }
            }.start();
        }

    }


    /**
     * Builds up to four rows in a fixed order: courier type, courier time, buy notice and
     * services. Each row is added only when its value is non-empty, and the notice row carries a
     * link URL instead of a title. A bean with all four empty produces an empty list, which clears
     * the adapter.
     */
    private void setBuyInfoType() {
        List<KoiDetailsInfoBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(koiDetailsBean.getCourierType())) {
            KoiDetailsInfoBean detailsInfoBean = new KoiDetailsInfoBean();
            detailsInfoBean.setTitle(koiDetailsBean.getCourierTypeName());
            detailsInfoBean.setValue(koiDetailsBean.getCourierType());

            list.add(detailsInfoBean);
        }
        if (!TextUtils.isEmpty(koiDetailsBean.getCourierEffectiveTime())) {
            KoiDetailsInfoBean detailsInfoBean = new KoiDetailsInfoBean();
            detailsInfoBean.setTitle(koiDetailsBean.getCourierEffectiveTimeName());
            detailsInfoBean.setValue(koiDetailsBean.getCourierEffectiveTime());

            list.add(detailsInfoBean);
        }
        if (!TextUtils.isEmpty(koiDetailsBean.getProductBuyNotice())) {
            KoiDetailsInfoBean detailsInfoBean = new KoiDetailsInfoBean();
            detailsInfoBean.setValue(koiDetailsBean.getProductBuyNotice());
            detailsInfoBean.setUrl(koiDetailsBean.getProductBuyNoticeLink());
            list.add(detailsInfoBean);
        }
        if (!TextUtils.isEmpty(koiDetailsBean.getProductServices())) {
            KoiDetailsInfoBean detailsInfoBean = new KoiDetailsInfoBean();
            detailsInfoBean.setTitle(koiDetailsBean.getProductServicesName());
            detailsInfoBean.setValue(koiDetailsBean.getProductServices());
            list.add(detailsInfoBean);
        }
        koiDetailsInfoAdapter.replaceData(list);
    }

    /**
     * Logged-in users whose expert value is 1 get the expert coupon block with couponMoney.
     * Everyone else, including when there is no user, gets the normal block with up to two coupon
     * descriptions. A null or empty coupon list passes false to the matching block; for experts it
     * also sets the more-rewards hint text.
     */
    private void setCouponData() {
        if (MainApplication.getUserInfo() != null && MainApplication.getUserInfo().getExpert() == 1) {
            if (koiDetailsBean.getCouponTotalVO() == null || koiDetailsBean.getCouponTotalVO().getCouponVOS() == null
                    || koiDetailsBean.getCouponTotalVO().getCouponVOS().size() <= 0) {
                setGone(R.id.rel_coupon_list, false);
                setText(R.id.tv_commission_more_tip, "查看更多奖励");
            } else {
                setGone(R.id.rel_coupon_list, true);
                setText(R.id.tv_coupon_money, koiDetailsBean.getCouponMoney());
                setText(R.id.tv_commission_more_tip, "");
            }
        } else {
            if (koiDetailsBean.getCouponTotalVO() == null || koiDetailsBean.getCouponTotalVO().getCouponVOS() == null
                    || koiDetailsBean.getCouponTotalVO().getCouponVOS().size() <= 0) {
                setGone(R.id.rel_coupon_list_normal, false);
            } else {
                setGone(R.id.rel_coupon_list_normal, true);
                // With one coupon, lay_coupon_02 gets false. With two or more, the second coupon's
                // text goes into tv_type_02_normal, and coupons past the second are not shown.
                if (koiDetailsBean.getCouponTotalVO().getCouponVOS().size() > 0) {
                    setText(R.id.tv_coupon_01, koiDetailsBean.getCouponTotalVO().getCouponVOS().get(0).getCouponInfo());
                    setGone(R.id.lay_coupon_01, true);
                }
                if (koiDetailsBean.getCouponTotalVO().getCouponVOS().size() > 1) {
                    setText(R.id.tv_type_02_normal, koiDetailsBean.getCouponTotalVO().getCouponVOS().get(1).getCouponInfo());
                    setGone(R.id.tv_type_02_normal, true);
                } else {
                    setGone(R.id.lay_coupon_02, false);
                }
            }
        }
    }

    /**
     * Reached only when getActivityBrandDto is non-null, since every line here dereferences it.
     */
    private void setMallData() {
        LoaderManager.getLoader().loadNet((ImageView) get(R.id.mall_logo), koiDetailsBean.getActivityBrandDto().getBrandIcon());
        setText(R.id.mall_title, koiDetailsBean.getActivityBrandDto().getBrandName());
        setText(R.id.mall_info, koiDetailsBean.getActivityBrandDto().getBrandDesc());
        mallAdapter.replaceData(koiDetailsBean.getActivityBrandDto().getActivityDtoList());
    }

    /**
     * With more than two stores, the adapter first gets two rows, the more row gets true and
     * setMapMoreStatus is called. Since isArrowStatus starts false, that first call sets it to
     * true, keeps two rows and shows "查看更多". With two or fewer stores, the full list is shown and
     * the more row gets false.
     */
    private void setMapData() {
        setText(R.id.map_count, "（" + koiDetailsBean.getStoreNum() + "家）");
        storeDtoLists.clear();
        storeDtoLists.addAll(koiDetailsBean.getStoreDtoLists());
        if (storeDtoLists.size() > 2) {
            mapAdapter.replaceData(storeDtoLists.subList(0, 2));
            setGone(R.id.lay_map_more, true);
            setMapMoreStatus();
        } else {
            setGone(R.id.lay_map_more, false);
            mapAdapter.replaceData(storeDtoLists);
        }
    }

    /**
     * Each call toggles between the full store list (label "收起", up arrow) and the first two
     * stores (label "查看更多", down arrow). subList(0, 2) needs at least two stores, and setMapData
     * only calls this with more than two.
     */
    public void setMapMoreStatus() {
        if (isArrowStatus) {
            isArrowStatus = false;
            setText(R.id.tv_map_more, "收起");
            get(R.id.iv_map_more).setBackgroundResource(R.mipmap.iv_koi_details_map_arrow_up);
            mapAdapter.replaceData(storeDtoLists);
        } else {
            isArrowStatus = true;
            setText(R.id.tv_map_more, "查看更多");
            get(R.id.iv_map_more).setBackgroundResource(R.mipmap.iv_koi_details_map_arrow_down);
            mapAdapter.replaceData(storeDtoLists.subList(0, 2));
        }
    }

    /**
     * A null or empty list passes false to layout_recommend and returns. Otherwise the items are
     * split into pages of mPageSize, so ten items give four pages. Each page inflates a GridView
     * whose MyGridViewAdapter gets the full list, the page index and the page size. One dot per
     * page is added to points, with the first one marked as selected.
     */
    private void setRecommendData() {
        if (koiDetailsBean.getActivityFishListDtos() == null
                || koiDetailsBean.getActivityFishListDtos() == null || koiDetailsBean.getActivityFishListDtos().size() == 0) {
            setGone(R.id.layout_recommend, false);
            return;
        } else {
            setGone(R.id.layout_recommend, true);
        }
        listDatas = new ArrayList<>();
        listDatas.addAll(koiDetailsBean.getActivityFishListDtos());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        totalPage = (int) Math.ceil(listDatas.size() * 1.0 / mPageSize);// 总共page页
        viewPagerList = new ArrayList<View>();
        for (int i = 0; i < totalPage; i++) {
            // GridView作为一个View对象添加到ViewPager集合中
            View view = inflater.inflate(R.layout.layout_koi_details_recommend_gridview, viewPager, false);
            GridView gv = (GridView) view.findViewById(R.id.gridView);
            gv.setAdapter(new MyGridViewAdapter(getActivity(), listDatas, i, mPageSize));
            viewPagerList.add(view);
        }
        viewPager.setAdapter(new MyViewPagerAdapter(viewPagerList));
        ivPoints = new ImageView[totalPage];
        for (int i = 0; i < ivPoints.length; i++) {
            //循环加入点点图片组
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(4, 4));
            if (i == 0) {
                imageView.setBackgroundResource(R.mipmap.iv_koi_details_recommend_point);
            } else {
                imageView.setBackgroundResource(R.mipmap.iv_koi_details_recommend_point_gray);
            }
            ivPoints[i] = imageView;

            // LinearLayout.LayoutParams是LinearLayout内部类，用于定制LinearLayout下组件的布局
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 设置两个点点图片的距离
            params.leftMargin = 10;
            params.rightMargin = 10;

            points.addView(imageView, params);
        }
        // Registers this delegate so that onPageSelected can move the selected dot.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageSelected(int position) {
        //改变圆点的背景
        setImageBackground(position);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    /**
     * Gives the selected image only to the dot at selectItems and the grey image to every other
     * dot, so exactly one dot is highlighted.
     */
    private void setImageBackground(int selectItems) {
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == selectItems) {
                ivPoints[i].setBackgroundResource(R.mipmap.iv_koi_details_recommend_point);
            } else {
                ivPoints[i].setBackgroundResource(R.mipmap.iv_koi_details_recommend_point_gray);
            }
        }
    }

    private Toast toast = null;


    /**
     * 返回详情页转发bean
     */
    public TorwardDetailsBean getTorwardDetails(KoiDetailsBean koiDetailsBean) {
        // Builds share data from the bean passed in, not from the stored field. It uses the
        // activity id, social type "ACTIVITY", the cover and title from businessDto, and the
        // activity name as content. businessDto must be non-null.
        TorwardDetailsBean torwardDetailsBean = new TorwardDetailsBean();
        torwardDetailsBean.setId(koiDetailsBean.getActivityId());
        torwardDetailsBean.setSocialType("ACTIVITY");
        torwardDetailsBean.setCoverUrl(koiDetailsBean.getBusinessDto().getUrl());
        torwardDetailsBean.setTitle(koiDetailsBean.getBusinessDto().getName());
        torwardDetailsBean.setContent(koiDetailsBean.getActivityName());
        return torwardDetailsBean;
    }


    /**
     * isEnd 0 and 5 are the only buyable states. In them the enroll button gets the red background
     * and is enabled, and the commission icon is light and enabled; every other state uses the
     * grey look. isEnd 3 also switches the price background and sets the sold-out label. States 1
     * to 4 get fixed labels, and values outside 0 to 5 keep the previous text.
     */
    private void setEnrollButtonStatus() {
        get(R.id.ll_enroll).setBackground(koiDetailsBean.getIsEnd() == 0 || koiDetailsBean.getIsEnd() == 5 ?
                getRes().getResources().getDrawable(R.drawable.bg_fb3c4c_20) : getRes().getResources().getDrawable(R.drawable.bg_999999_22));
        get(R.id.lay_price).setBackground(koiDetailsBean.getIsEnd() == 3 ?
                getRes().getResources().getDrawable(R.mipmap.iv_koi_details_sold_out_bg) :
                getRes().getResources().getDrawable(R.mipmap.iv_koi_details_new_price_bg));

        setGone(R.id.tv_sold_out, koiDetailsBean.getIsEnd() == 3);
        get(R.id.ll_enroll).setEnabled(koiDetailsBean.getIsEnd() == 0 || koiDetailsBean.getIsEnd() == 5);
        switch (koiDetailsBean.getIsEnd()) {
            case 0:
            case 5:
                // The text size is 12 instead of 14 when a group discount exists. In that case the
                // red-package badge also gets true and shows that amount.
                setText(R.id.tv_enroll, !TextUtils.isEmpty(koiDetailsBean.getCouponMoney()) ? "领券购买" : getRes().getString(R.string.koi_details_enroll));
                ((TextView) get(R.id.tv_enroll)).setTextSize(!TextUtils.isEmpty(koiDetailsBean.getGroupDiscountMoney()) ? 12 : 14);
                setGone(R.id.lay_red_package, !TextUtils.isEmpty(koiDetailsBean.getGroupDiscountMoney()));
                setText(R.id.tv_enroll_group_reduce_red_package, koiDetailsBean.getGroupDiscountMoney());
                break;
            case 1:
                setText(R.id.tv_enroll, "立即抢购");
                break;
            case 2:
                setText(R.id.tv_enroll, "已下架");
                break;
            case 3:
                setText(R.id.tv_enroll, "已售罄");
                break;
            case 4:
                setText(R.id.tv_enroll, "即将开售");
                break;
        }

        setGone(R.id.iv_commission_info, !TextUtils.isEmpty(koiDetailsBean.getCommissionInfo()));
        get(R.id.iv_commission_info).setBackgroundResource(koiDetailsBean.getIsEnd() == 0 || koiDetailsBean.getIsEnd() == 5 ?
                R.mipmap.iv_koi_details_commission_light : R.mipmap.iv_koi_details_commission_gray);
        get(R.id.iv_commission_info).setEnabled(koiDetailsBean.getIsEnd() == 0 || koiDetailsBean.getIsEnd() == 5 ? true : false);

    }

    /**
     * iv_fx needs an expert VO that reports expert together with commisionStatusTwo == 1; with a
     * null VO its state is left as it was. iv_sc needs a logged-in expert user and a web page URL;
     * with no user it is left as it was. iv_jp follows welfareWebPageUrl alone.
     */
    private void setLeftBottomButtonStatus() {
        if (koiDetailsBean.getBaoMmwExpertVo() != null) {
            setGone(R.id.iv_fx, koiDetailsBean.getBaoMmwExpertVo().isExpert() && koiDetailsBean.getCommisionStatusTwo() == 1);
        }
        if (MainApplication.getUserInfo() != null) {
            setGone(R.id.iv_sc, MainApplication.getUserInfo().getExpert() == 1
                    && !TextUtils.isEmpty(koiDetailsBean.getWebPageUrl()) ? true : false);
        }
        setGone(R.id.iv_jp, !TextUtils.isEmpty(koiDetailsBean.getWelfareWebPageUrl()));
    }

    /**
     * The group purchase button needs a group reward id and an expert VO that reports expert;
     * otherwise both group views get false. Its colours and enabled state follow the same isEnd
     * 0-or-5 rule as the main button. Separately, isEnd 5 with source type 3 and an end time
     * replaces the flash block with the end-of-sale countdown.
     */
    private void setGroupFlashView() {
        if (TextUtils.isEmpty(koiDetailsBean.getGroupPurchaseRewardId())
                || koiDetailsBean.getBaoMmwExpertVo() == null || !koiDetailsBean.getBaoMmwExpertVo().isExpert()) {
            setGone(R.id.rel_group, false);
            setGone(R.id.ll_enroll_group, false);
        } else {
            setGone(R.id.ll_enroll_group, true);
            setGroupInfo();
            setGroupButton();

            get(R.id.ll_enroll_group).setBackground(koiDetailsBean.getIsEnd() == 0 || koiDetailsBean.getIsEnd() == 5 ?
                    getRes().getResources().getDrawable(R.drawable.bg_fea715_20) :
                    getRes().getResources().getDrawable(R.drawable.bg_999999_22));
            get(R.id.ll_enroll_group).setEnabled(koiDetailsBean.getIsEnd() == 0 || koiDetailsBean.getIsEnd() == 5 ? true : false);
            setTextViewColor(R.id.tv_reduce_tip, koiDetailsBean.getIsEnd() == 0 || koiDetailsBean.getIsEnd() == 5 ? R.color.color_FE6747 : R.color.color_999999);
        }

        if (koiDetailsBean.getIsEnd() == 5 && koiDetailsBean.getActivitySourceType() == 3 && koiDetailsBean.getEndTimeValue() != null) {
            setGone(R.id.rel_flash_sale, false);
            setEndSaleStatus();
        }
    }

    /**
     * Counts down to endTimeValue, which is in seconds; with 30 seconds left the timer runs for
     * 30000 ms. If that time has already passed, lay_price gets false and no timer starts. Because
     * it shares countDownTimer, it cancels any countdown that setKoiStatus started earlier in
     * setData.
     */
    private void setEndSaleStatus() {
        CountDownOrderView5 tv_count_down_time5 = (CountDownOrderView5) get(R.id.tv_count_down_time5);
        long timer = Long.valueOf(koiDetailsBean.getEndTimeValue()) * 1000 - System.currentTimeMillis();
        if (timer > 0) {
            setGone(R.id.lay_price, true);
            setGone(R.id.tv_count_down_time5, true);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(timer, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_count_down_time5.setCountDown(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    MessageWrap messageWrap = new MessageWrap();
                    messageWrap.setTag(EventConstants.MSG_TYPE_UPDATE_KOI_DETAILS);
                    EventBus.getDefault().post(messageWrap);
                }
            }.start();
        } else {
            setGone(R.id.lay_price, false);
        }
    }

    /**
     * Source types 1, 2 and 3 select different section sets. Type 1 gets the buy type, delivery
     * and price flag; type 2 gets the info list in place of the tip block; type 3 gets the service
     * row and store map and loses the package row. Brand info needs type 1 or 2 plus a brand DTO,
     * and the map needs type 3 plus stores. iv_price_flag reads lay_price's current visibility, so
     * it depends on the steps that ran before it.
     */
    private void setTypeViewData() {
        int type = koiDetailsBean.getActivitySourceType();
        setGone(R.id.iv_price_flag,
                get(R.id.lay_price).getVisibility() == View.VISIBLE && type == 1 && !TextUtils.isEmpty(koiDetailsBean.getTitleIconUrl()));
        setGone(R.id.rel_service, type == 3);
        setGone(R.id.lay_buy_type, type == 1);
        setGone(R.id.rel_koi_type, type == 3 ? false : true);
        setGone(R.id.rel_deliver_goods, type == 1 && (!TextUtils.isEmpty(koiDetailsBean.getExpressName())
                || !TextUtils.isEmpty(koiDetailsBean.getExpressInfo())
                || !TextUtils.isEmpty(koiDetailsBean.getExpressPeriod())));
        setGone(R.id.tv_deliver_name, !TextUtils.isEmpty(koiDetailsBean.getExpressName()));
        setGone(R.id.tv_deliver_info, !TextUtils.isEmpty(koiDetailsBean.getExpressInfo()));
        setGone(R.id.tv_deliver_time, !TextUtils.isEmpty(koiDetailsBean.getExpressPeriod()));
        setGone(R.id.lay_taxes, false);
        setGone(R.id.lay_tip_info, type == 2 ? false : true);
        setGone(R.id.rv_info, type == 2);
        setGone(R.id.lay_mall_info, koiDetailsBean.getActivityBrandDto() == null || (type != 1 && type != 2) ? false : true);
        // Mall and map data are filled whenever their data exists, even when their section has
        // just been given false.
        if (koiDetailsBean.getActivityBrandDto() != null) {
            setMallData();
        }
        setGone(R.id.lay_map_info, koiDetailsBean.getStoreDtoLists() == null
                || koiDetailsBean.getStoreDtoLists().size() <= 0 || type != 3 ? false : true);
        if (koiDetailsBean.getStoreDtoLists() != null && koiDetailsBean.getStoreDtoLists().size() > 0) {
            setMapData();
        }
        switch (koiDetailsBean.getActivitySourceType()) {
            case 1:
                LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_price_flag), koiDetailsBean.getTitleIconUrl());
                if (koiDetailsBean.getActivityFlagDtoMap() != null && koiDetailsBean.getActivityFlagDtoMap().getGlobalShopping() != null) {
                    LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_buy_type_logo), koiDetailsBean.getActivityFlagDtoMap().getGlobalShopping().getFlagIcon());
                    setText(R.id.tv_buy_type_info, koiDetailsBean.getActivityFlagDtoMap().getGlobalShopping().getFlagTitle());
                }
                setText(R.id.tv_type_key, "商品套餐");
                setText(R.id.tv_deliver_name, koiDetailsBean.getExpressName());
                setText(R.id.tv_deliver_info, koiDetailsBean.getExpressInfo());
                setText(R.id.tv_deliver_time, koiDetailsBean.getExpressPeriod());
                break;
            case 2:
                setText(R.id.tv_type_key, "商品套餐");
                break;
            case 3:
                break;
            default:
                // Source types other than 1, 2 and 3 fill the package row with packNumInfo and a
                // prompt to pick a package.
                setText(R.id.tv_type_info, koiDetailsBean.getPackNumInfo());
                setText(R.id.tv_type_key, "商品套餐");
                setText(R.id.tv_type_more, "请选择套餐");
                break;
        }
    }

    /**
     * Overwrites the package text that setTypeViewData's default branch set.
     */
    public void setPackNumInfo(String info) {
        setText(R.id.tv_type_info, info);
    }

    private void setGroupButton() {

    }

    private void setGroupInfo() {
        // Appends the group discount amount after the fixed prefix and currency sign.
        setText(R.id.tv_group_info, "跟我团佣金:¥" + koiDetailsBean.getGroupDiscountMoney());
    }

    /**
     * Without detailSub, it only sets the share-more title icon and leaves the normal layout
     * alone. With detailSub, the title icon is hidden, the normal price, flash and body sections
     * get false and the red-packet sections get true, overriding earlier steps of setData.
     */
    private void setRedLuck() {
        RedLuckKoiDetailsBean detailsBean = koiDetailsBean.getDetailSub();

        if (detailsBean == null) {
            setTitleRightImagSrc(R.mipmap.iv_koi_details_share_more);
            return;
        }

        setTitleRightImagVisiable(false);

        setGone(R.id.rel_flash_sale, false);
        setGone(R.id.lay_price, false);
        setGone(R.id.iv_price_flag, false);
        setGone(R.id.lay_body_other, false);
        setGone(R.id.lay_red_luck_body_info, true);
        setGone(R.id.include_red_luck_top, true);
        setGone(R.id.lay_other, false);
        setGone(R.id.lay_red_luck, true);
        setText(R.id.tv_price_red_luck, detailsBean.getPresentPrice());

        setText(R.id.tv_red_luck, detailsBean.getRedPacketMoney());

        if (!TextUtils.isEmpty(detailsBean.getEndTime())) {
            red_luck_top_time.setType(0);
            red_luck_top_time.setTipInfo(detailsBean.getStatus());
            if (countDownTimerSpellTop != null) {
                countDownTimerSpellTop.cancel();
            }
            // The end time is in seconds. The top countdown row gets true only while that time is
            // still ahead, and it gets false again when the countdown finishes.
            long timer = Long.valueOf(detailsBean.getEndTime()) * 1000 - System.currentTimeMillis();
            if (timer > 0) {
                setGone(R.id.lay_flash_time, true);
                countDownTimerSpellTop = new CountDownTimer(timer, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        red_luck_top_time.setCountDown(millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        setGone(R.id.lay_flash_time, false);
                        countDownTimerSpellTop.cancel();
                    }
                }.start();
            }
        }
        if (!TextUtils.isEmpty(detailsBean.getForecastPrice())) {
            String start = detailsBean.getForecastPrice().substring(0, 1);
            // The price text is split into its first character, the part before the first ".", and
            // the rest from "." on. "¥12.50" gives "¥", "12" and ".50". Without a "." the whole
            // remainder goes to the middle part and the last part is empty.
            int dot = detailsBean.getForecastPrice().indexOf(".");
            if (dot < 0) {
                dot = detailsBean.getForecastPrice().length();
            }
            String mid = detailsBean.getForecastPrice().substring(1, dot);
            String last = detailsBean.getForecastPrice().substring(dot);

            setText(R.id.tv_forecast_price, start);
            setText(R.id.tv_forecast_price_01, mid);
            setText(R.id.tv_forecast_price_02, last);
        }
        if (!TextUtils.isEmpty(detailsBean.getOriginalPrice())) {
            setText(R.id.tv_orgin_price_red_luck, AppUtils.fillColor(getActivity(), detailsBean.getOriginalPrice(),
                    detailsBean.getOriginalPrice().substring(0, 1), R.color.color_F3304B, 10, 0));
        }

        if (!TextUtils.isEmpty(detailsBean.getPrice())) {
            setText(R.id.tv_commission_red_luck, AppUtils.fillColor(getActivity(), detailsBean.getPrice(),
                    detailsBean.getPrice().substring(0, 1), R.color.color_F3304B, 10, 0));
        }

        setVisiable(R.id.tv_dot_coupon, !TextUtils.isEmpty(detailsBean.getCouponMoney()));
        setVisiable(R.id.lay_coupon, !TextUtils.isEmpty(detailsBean.getCouponMoney()));
        setVisiable(R.id.tv_get_coupon_red_luck, !TextUtils.isEmpty(detailsBean.getCouponMoney()));

        if (!TextUtils.isEmpty(detailsBean.getCouponMoney())) {
            setText(R.id.tv_coupon_red_luck, AppUtils.fillColor(getActivity(), detailsBean.getCouponMoney(),
                    detailsBean.getCouponMoney().substring(0, 1), R.color.color_F3304B, 10, 0));
        }
        setText(R.id.tv_member_prive, AppUtils.fillColor(getActivity(), detailsBean.getHaveRedPacket() + "人 已获现金",
                detailsBean.getHaveRedPacket() + "人 ", R.color.color_FB3C4C));

        setText(R.id.tv_group_member, AppUtils.fillColor(getActivity(), "差" + detailsBean.getProgressBarTitle() + "人成拼",
                detailsBean.getProgressBarTitle(), R.color.color_FB3C4C));

        if (!TextUtils.isEmpty(detailsBean.getProgressBar())) {
            // progressBar is a fraction: "0.456" times 100 becomes 45 after the cast truncates it,
            // on a bar whose maximum is 100. The bar is disabled so the user cannot drag it.
            int progress = (int) (Double.valueOf(detailsBean.getProgressBar()) * 100);
            ((SeekBar) get(R.id.seekbar)).setMax(100);
            ((SeekBar) get(R.id.seekbar)).setProgress(progress);
        }
        get(R.id.seekbar).setEnabled(false);

        // Each avatar is 29dp square, with a start margin of 19dp times its index, so each one
        // overlaps the previous by 10dp and the third starts at 38dp. New avatars are added to
        // rel_head on each call.
        if (detailsBean.getHeadPortraits() != null && detailsBean.getHeadPortraits().size() > 0) {
            RelativeLayout relativeLayout = (RelativeLayout) get(R.id.rel_head);
            List<String> headPortraits = detailsBean.getHeadPortraits();
            for (int i = 0, len = headPortraits.size(); i < len; i++) {
                RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                CircleImageView childView = new CircleImageView(getActivity());
                childParams.setMarginStart(DisplayUtil.dip2px(i * 19));
                childParams.width = DisplayUtil.dip2px(29);
                childParams.height = DisplayUtil.dip2px(29);
                childView.setLayoutParams(childParams);
                LoaderManager.getLoader().loadNet(childView, headPortraits.get(i));
                relativeLayout.addView(childView);
            }
        }

        // A second, independent countdown for the sub-title end time, using
        // countDownTimerSpellMore. It behaves the same way as the top one.
        if (detailsBean.getSubTitle() != null && !TextUtils.isEmpty(detailsBean.getSubTitle().getEndTime())) {
            if (countDownTimerSpellMore != null) {
                countDownTimerSpellMore.cancel();
            }
            long timer = Long.valueOf(detailsBean.getSubTitle().getEndTime()) * 1000 - System.currentTimeMillis();
            if (timer > 0) {
                setGone(R.id.red_luck_body_time, true);
                red_luck_body_time.setType(1);
                countDownTimerSpellMore = new CountDownTimer(timer, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        red_luck_body_time.setCountDown(millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        setGone(R.id.red_luck_body_time, false);
                        countDownTimerSpellMore.cancel();
                    }
                }.start();
            }
        }

        if (detailsBean.getSubTitle() != null && detailsBean.getSubTitle().getGoodsList() != null) {
            redLuckRecommendAdapter.replaceData(detailsBean.getSubTitle().getGoodsList());
        }


        setText(R.id.tv_spell_coupon_share, detailsBean.getRedPacketMoney());
        setText(R.id.tv_spell_coupon, detailsBean.getKnock());


        // Status 0 and status 2 each give a grey, disabled button with their own label, and status
        // 1 gives a red, enabled one. Any other value leaves the button as it was.
        switch (detailsBean.getStatus()) {
            case 0:
                setText(R.id.tv_spell_tip, "即将开始");
                get(R.id.ll_spell).setBackground(getRes().getDrawable(R.drawable.bg_999999_22));
                get(R.id.ll_spell).setEnabled(false);
                break;
            case 1:
                setText(R.id.tv_spell_tip, "立即拼");
                get(R.id.ll_spell).setBackground(getRes().getDrawable(R.drawable.bg_fb3c4c_22));
                get(R.id.ll_spell).setEnabled(true);
                break;
            case 2:
                get(R.id.ll_spell).setBackground(getRes().getDrawable(R.drawable.bg_999999_22));
                setText(R.id.tv_spell_tip, "已结束");
                get(R.id.ll_spell).setEnabled(false);
                break;
        }
    }

    /**
     * Returns whichever flash, start/end or end-sale countdown was started last, or null if none
     * has started, so the owner can cancel it.
     */
    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public KoiDetailsVideoAdapter getVideoAdapter() {
        return videoAdapter;
    }

    public KoiDetailsPicAdapter getPicAdapter() {
        return picAdapter;
    }

    /**
     * Returns the live field, not a copy, holding every image URL gathered across setKoiSourceData
     * calls.
     */
    public ArrayList<String> getPics() {
        return pics;
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }


}
