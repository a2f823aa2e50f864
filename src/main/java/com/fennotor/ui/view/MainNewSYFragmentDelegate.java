/*
 * Builds a home screen inside a lazy-load delegate from data the caller hands in through its
 * public setters. It shows a five-column category grid, an image banner, a set of shelf slots with
 * flash-sale countdowns, and a list of goods-pack sections. The banner and the scroll listener
 * share selectColor and the two auto-play flags to decide which top-bar background color is
 * published as an app-wide "APP_STATE_ALL" event. setZTData keeps one CountDownTimer per shelf
 * slot so that a later call can cancel the old timer before it starts a new one.
 */
package com.fennotor.ui.view;

import android.graphics.Outline;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fennotor.R;
import com.fennotor.adapter.main.MainTypeAdapter;
import com.fennotor.adapter.main.newmain.MainListBigAdapter;
import com.fennotor.adapter.main.newmain.MainListDoubleAdapter;
import com.fennotor.adapter.main.newmain.MainListSingleAdapter;
import com.fennotor.adapter.main.newmain.MainListZTSubAdapter;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.main.BannerNewBean;
import com.fennotor.bean.main.MainGoodsPackBean;
import com.fennotor.bean.main.MainShelfDetailsBean;
import com.fennotor.bean.main.MainTypeBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.activity.zt.ZTDoubleStyleListActivity;
import com.fennotor.ui.activity.zt.ZTSingleStyleListActivity;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.other.CountDownOrderView3;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.qiyi.video.svg.Andromeda;
import org.qiyi.video.svg.event.Event;

public class MainNewSYFragmentDelegate extends LazyloadDelegate {

    /**
     * Countdown views for the big shelf slot and the left and right double slots. Each one has a
     * matching CountDownTimer field that drives it.
     */
    @BindView(R.id.tv_zt_main_left_time)
    CountDownOrderView3 tv_zt_main_left_time;
    @BindView(R.id.tv_zt_main_right_time)
    CountDownOrderView3 tv_zt_main_right_time;
    @BindView(R.id.tv_zt_big_time)
    CountDownOrderView3 tv_zt_big_time;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.main_bar)
    BGABanner main_bar;
    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    @BindView(R.id.rv_zt_sub)
    RecyclerView rv_zt_sub;
    @BindView(R.id.lay_recommend_data)
    LinearLayout lay_recommend_data;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_main_new_sy;
    }

    /**
     * Icons matched by index to the entries of the main_type_new string array in setTypeData. If
     * that array has more than five entries, the loop throws ArrayIndexOutOfBoundsException.
     */
    private int[] typeDrawableIds = new int[]{
            R.mipmap.iv_main_new_zxkc,
            R.mipmap.iv_main_new_xxkb,
            R.mipmap.iv_main_new_jxkc,
            R.mipmap.iv_main_new_chwl,
            R.mipmap.iv_main_new_mfldm
    };
    private MainTypeAdapter typeAdapter;
    /**
     * setZTData clears these lists and refills them by shelf type. LEVEL2 items go to the left and
     * right slots, LEVEL3 items to the sub grid, and LEVEL1 items to the big slot.
     */
    private List<MainShelfDetailsBean> doubleImg = new ArrayList<>();
    private List<MainShelfDetailsBean> threeImg = new ArrayList<>();
    private List<MainShelfDetailsBean> bigImg = new ArrayList<>();

    /**
     * Kept so that a repeated setZTData call can cancel the timer already running for the same
     * slot.
     */
    private CountDownTimer countDownTimerLeft,countDownTimerRight,countDownTimerBig;
    /**
     * Background color of the banner page that was last published. The scroll listener publishes
     * it again when the view scrolls back above the threshold. It starts empty until setBannerList
     * runs.
     */
    private String selectColor = "";
    /**
     * A banner page change publishes its color only when both flags are true. isBannerAutoPlay is
     * set by the caller through setBannerAutoPlay, and isScrollBannerAutoPlay is set by the scroll
     * listener.
     */
    private boolean isBannerAutoPlay,isScrollBannerAutoPlay;

    @Override
    public void initView() {
        setTypeData();
        initListener();
    }

    /**
     * Fires on every scroll change, not only when the threshold is crossed, so the color event and
     * the start or stop of auto-play repeat while scrolling. The test uses oldScrollY, the
     * previous offset, against dipTopx(200).
     */
    private void initListener() {
        ((NestedScrollView) get(R.id.nestview)).setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Below the threshold the top bar gets a fixed color and the banner stops, so banner
            // pages cannot change the color. This branch also clears isScrollBannerAutoPlay, which
            // blocks onPageSelected from publishing.
            if (oldScrollY > dipTopx(200)) {
                Bundle bundle = new Bundle();
                bundle.putInt("state", EventConstants.MSG_TYPE_UPDATE_TOP_STATUS_BG_COLOR);
                bundle.putString("intent_01", "#81D7CF");
                Andromeda.publish(new Event("APP_STATE_ALL", bundle));
                main_bar.stopAutoPlay();
                isScrollBannerAutoPlay = false;
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("state", EventConstants.MSG_TYPE_UPDATE_TOP_STATUS_BG_COLOR);
                bundle.putString("intent_01", selectColor);
                Andromeda.publish(new Event("APP_STATE_ALL", bundle));
                main_bar.startAutoPlay();
                isScrollBannerAutoPlay = true;
            }
        });
    }

    /**
     * list must not be null. An empty list hides the banner, but the rounded outline is still set.
     * The first banner's color is published at once and stored, so the top bar matches before any
     * page change happens.
     */
    public void setBannerList(final List<BannerNewBean> list) {
        if (list.size()>0){
            main_bar.setVisibility(View.VISIBLE);
            List<String> imgs = new ArrayList<>();
            for (BannerNewBean bean :list)
                imgs.add(bean.getBannerUrl());
            // imgs is built in list order, so banner position i always refers to list.get(i). Both
            // listeners below depend on that.
            main_bar.setData(imgs, null);
            Bundle bundle = new Bundle();
            bundle.putInt("state", EventConstants.MSG_TYPE_UPDATE_TOP_STATUS_BG_COLOR);
            bundle.putString("intent_01",list.get(0).getBackgroundColor());
            Andromeda.publish(new Event("APP_STATE_ALL", bundle));
            selectColor = list.get(0).getBackgroundColor();

            main_bar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {}

                @Override
                public void onPageScrollStateChanged(int i) {}

                @Override
                public void onPageSelected(int i) {
                    // The index comes straight from the banner and is used on the same list that
                    // supplied imgs, so it stays in range.
                    BannerNewBean bannerNewBean = list.get(i);
                    // When either flag is false, the page still changes but selectColor keeps the
                    // older color. Scrolling back up then restores that older color rather than
                    // the color of the page now shown.
                    if (isBannerAutoPlay && isScrollBannerAutoPlay) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("state", EventConstants.MSG_TYPE_UPDATE_TOP_STATUS_BG_COLOR);
                        bundle.putString("intent_01",bannerNewBean.getBackgroundColor());
                        Andromeda.publish(new Event("APP_STATE_ALL", bundle));
                        selectColor = bannerNewBean.getBackgroundColor();
                    }
                }
            });

            main_bar.setAdapter(new BGABanner.Adapter<ImageView, String>(){
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                    // Looks the bean up by position instead of using model. The loader's Options
                    // object is changed in place on every fill, setting the loading and error
                    // placeholders before each load.
                    BannerNewBean bannerNewBean = list.get(position);
                    ILoader.Options options = LoaderManager.getLoader().getOptions();
                    options.loadErrorResId = R.mipmap.ic_load_img_bg;
                    options.loadingResId = R.mipmap.ic_load_img_bg;
                    LoaderManager.getLoader().RoundedCornersTransformation(bannerNewBean.getBannerUrl(), itemView, options,dipTopx(8));
                }
            });
        }else {
            main_bar.setVisibility(View.GONE);
        }
        // Clips the banner to a rounded rectangle with radius dipTopx(8). The rectangle is taken
        // from the view's current width and height each time the outline is requested.
        main_bar.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), dipTopx(8));
            }
        });
        main_bar.setClipToOutline(true);
    }

    private void setTypeData() {
        //分类
        rv_type.setLayoutManager(new GridLayoutManager(getActivity(),5));
        typeAdapter = new MainTypeAdapter();
        rv_type.setAdapter(typeAdapter);

        List<MainTypeBean> data = new ArrayList<>();
        // One MainTypeBean per string entry, each paired with the icon at the same index.
        List<String> list = Arrays.asList(getRes().getStringArray(R.array.main_type_new));
        for (int a = 0; a < list.size(); a++) {
            MainTypeBean bean = new MainTypeBean();
            bean.setDrawableId(typeDrawableIds[a]);
            bean.setTitle(list.get(a));
            data.add(bean);
        }
        typeAdapter.replaceData(data);
    }

    /**
     * shelfDtos and each item's getShelfType() must be non-null, or this throws
     * NullPointerException. Items of any other type are ignored. A null bean in a slot returns
     * early, which skips every later slot and the sub grid setup.
     */
    public void setZTData(List<MainShelfDetailsBean> shelfDtos) {
        bigImg.clear();
        doubleImg.clear();
        threeImg.clear();
        for (MainShelfDetailsBean bean : shelfDtos) {
            if (bean.getShelfType().equals("LEVEL1")) {
                bigImg.add(bean);
            } else if (bean.getShelfType().equals("LEVEL2")) {
                doubleImg.add(bean);
            } else if (bean.getShelfType().equals("LEVEL3")) {
                threeImg.add(bean);
            }
        }
        // Visibility of the big slot container depends only on whether any LEVEL1 item exists.
        setGone(R.id.rel_zt_big, bigImg.size() > 0);
        if (bigImg.size() > 0) {
            // Only the first LEVEL1 item is shown; the rest are dropped.
            final MainShelfDetailsBean shelfBig = bigImg.get(0);
            if (shelfBig == null)
                return;
            get(R.id.iv_zt_big).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Style code subject_double opens the double-style list with mode 0. Any other
                    // code opens the single-style list and passes the code through.
                    if (shelfBig.getStyleCode().equals("subject_double"))
                        ZTDoubleStyleListActivity.newInstance(getActivity(), shelfBig.getHomeShelfId(), 0);
                    else
                        ZTSingleStyleListActivity.newInstance(getActivity(), shelfBig.getHomeShelfId(), shelfBig.getStyleCode());
                }
            });
            LoaderManager.getLoader().RoundedCornersTransformation(shelfBig.getShelfImageUrl(), (ImageView) get(R.id.iv_zt_big), dipTopx(8));
            // The end time is in seconds, because it is compared with currentTimeMillis() / 1000.
            // It is then scaled to milliseconds for the timer. Example: end 5000 and now 4900 give
            // dif 100, so a 100000 ms countdown ticks once per second.
            if (shelfBig.getFlashSaleEndTime() > 0) {
                // Cancels the previous timer first, so two timers never update the same view.
                if (countDownTimerBig != null)
                    countDownTimerBig.cancel();
                tv_zt_big_time.setType(0);
                final long dif = shelfBig.getFlashSaleEndTime() - System.currentTimeMillis() / 1000;
                long diff = dif * 1000;
                // If the sale has already ended, diff is 0 or less and no timer starts. In that
                // case the view's visibility is left as it was from the previous call.
                if (diff > 0) {
                    tv_zt_big_time.setVisibility(View.VISIBLE);
                    countDownTimerBig = new CountDownTimer(diff, 1000) {
                        @Override
                        public void onTick(long l) {
                            tv_zt_big_time.setCountDown(l);
                        }

                        @Override
                        public void onFinish() {
                            // Hides the countdown when time runs out.
                            tv_zt_big_time.setVisibility(View.GONE);
                            countDownTimerBig.cancel();
                        }
                    }.start();
                }
            } else {
                tv_zt_big_time.setVisibility(View.GONE);
            }
        }
        // The first LEVEL2 item fills the left slot. With only one LEVEL2 item, the right slot
        // keeps whatever image, listener and timer it had before.
        if (doubleImg.size() >= 1) {
            final MainShelfDetailsBean shelfLeft = doubleImg.get(0);
            if (shelfLeft == null)
                return;
            get(R.id.iv_zt_main_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shelfLeft.getStyleCode().equals("subject_double"))
                        ZTDoubleStyleListActivity.newInstance(getActivity(), shelfLeft.getHomeShelfId(), 0);
                    else
                        ZTSingleStyleListActivity.newInstance(getActivity(), shelfLeft.getHomeShelfId(), shelfLeft.getStyleCode());
                }
            });
            LoaderManager.getLoader().RoundedCornersTransformation(shelfLeft.getShelfImageUrl(), (ImageView) get(R.id.iv_zt_main_left), dipTopx(8));
            // Same seconds-to-milliseconds countdown as the big slot, using this slot's own timer
            // and view.
            if (shelfLeft.getFlashSaleEndTime() > 0) {
                if (countDownTimerLeft != null)
                    countDownTimerLeft.cancel();
                tv_zt_main_left_time.setType(0);
                long dif = shelfLeft.getFlashSaleEndTime() - System.currentTimeMillis() / 1000;
                final long diff = dif * 1000;
                if (diff > 0) {
                    tv_zt_main_left_time.setVisibility(View.VISIBLE);
                    countDownTimerLeft = new CountDownTimer(diff, 1000) {
                        public void onTick(long l) {
                            tv_zt_main_left_time.setCountDown(l);
                        }

                        public void onFinish() {
                            tv_zt_main_left_time.setVisibility(View.GONE);
                            countDownTimerLeft.cancel();
                        }
                    }.start();
                }
            } else {
                tv_zt_main_left_time.setVisibility(View.GONE);
            }
        }

        // The second LEVEL2 item fills the right slot. Any LEVEL2 items beyond two are ignored.
        if (doubleImg.size() >= 2) {
            final MainShelfDetailsBean shelfRight = doubleImg.get(1);
            if (shelfRight == null)
                return;
            get(R.id.iv_zt_main_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shelfRight.getStyleCode().equals("subject_double"))
                        ZTDoubleStyleListActivity.newInstance(getActivity(), shelfRight.getHomeShelfId(), 0);
                    else
                        ZTSingleStyleListActivity.newInstance(getActivity(), shelfRight.getHomeShelfId(), shelfRight.getStyleCode());
                }
            });
            LoaderManager.getLoader().RoundedCornersTransformation(shelfRight.getShelfImageUrl(), (ImageView) get(R.id.iv_zt_main_right), dipTopx(8));
            // Same countdown logic as the left slot, using the right slot's timer and view.
            if (shelfRight.getFlashSaleEndTime() > 0) {
                if (countDownTimerRight != null)
                    countDownTimerRight.cancel();
                tv_zt_main_right_time.setType(0);
                long dif = shelfRight.getFlashSaleEndTime() - System.currentTimeMillis() / 1000;
                final long diff = dif * 1000;
                if (diff > 0) {
                    tv_zt_main_right_time.setVisibility(View.VISIBLE);
                    countDownTimerRight = new CountDownTimer(diff, 1000) {
                        public void onTick(long l) {
                            tv_zt_main_right_time.setCountDown(l);
                        }

                        public void onFinish() {
                            tv_zt_main_right_time.setVisibility(View.GONE);
                            countDownTimerRight.cancel();
                        }
                    }.start();
                }
            } else {
                tv_zt_main_right_time.setVisibility(View.GONE);
            }
        }

        // Builds a new three-column adapter over threeImg on every call. Nested scrolling is
        // turned off so that the outer NestedScrollView handles scrolling.
        rv_zt_sub.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_zt_sub.setAdapter(new MainListZTSubAdapter(threeImg));
        rv_zt_sub.setNestedScrollingEnabled(false);
    }

    /**
     * Rebuilds every section: old views are removed, then one view is inflated per pack in list
     * order. Packs with an unknown style code add nothing. A null style code makes the string
     * switch throw NullPointerException.
     */
    public void setGoodsPackData(List<MainGoodsPackBean> homeGoodsPacks) {
        lay_recommend_data.removeAllViews();
        for (MainGoodsPackBean bean : homeGoodsPacks) {
            switch (bean.getStyleCode()) {
                // Two-column section with an image header and no text. The header shows only when
                // the pack image URL is non-empty, and tapping it opens the double-style list with
                // mode 1 for this pack's id.
                case "home_recommend_double_image":
                    View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_main_list_double_style, null);
                    view1.findViewById(R.id.lay_text).setVisibility(View.GONE);
                    view1.findViewById(R.id.rel_flag).setVisibility(TextUtils.isEmpty(bean.getPackImageUrl()) ? View.GONE : View.VISIBLE);
                    view1.findViewById(R.id.iv_flag_more).setVisibility(View.VISIBLE);
                    LoaderManager.getLoader().RoundedCornersTransformation(bean.getPackImageUrl(),(ImageView) view1.findViewById(R.id.iv_flag), DisplayUtil.dip2px(8.0F));
                    RecyclerView rv_double1 = view1.findViewById(R.id.rv_double);
                    rv_double1.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    rv_double1.setAdapter(new MainListDoubleAdapter(bean.getActivityListDtos()));
                    rv_double1.setNestedScrollingEnabled(false);
                    lay_recommend_data.addView(view1);
                    view1.findViewById(R.id.rel_flag).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            ZTDoubleStyleListActivity.newInstance(getActivity(), bean.getHomeGoodsPackId(), 1);
                        }
                    });
                    break;
                // Two-column section with an icon, title and subtitle, and no image header.
                case "home_recommend_double_title":
                    View view3 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_main_list_double_style, null);
                    view3.findViewById(R.id.lay_text).setVisibility(View.VISIBLE);
                    view3.findViewById(R.id.rel_flag).setVisibility(View.GONE);
                    LoaderManager.getLoader().loadNet((ImageView) view3.findViewById(R.id.iv_logo), bean.getPackIconUrl());
                    ((TextView) view3.findViewById(R.id.tv_title)).setText(bean.getPackTitle());
                    ((TextView) view3.findViewById(R.id.tv_title_sub)).setText(bean.getPackSubTitle());
                    RecyclerView rv_double_3 = view3.findViewById(R.id.rv_double);
                    rv_double_3.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    rv_double_3.setAdapter(new MainListDoubleAdapter(bean.getActivityListDtos()));
                    rv_double_3.setNestedScrollingEnabled(false);
                    lay_recommend_data.addView(view3);
                    break;
                // Single-column list section with an icon, title and subtitle, using
                // MainListSingleAdapter.
                case "home_recommend_single_s":
                    View view4 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_main_list_single_style, null);
                    LoaderManager.getLoader().loadNet((ImageView) view4.findViewById(R.id.iv_logo), bean.getPackIconUrl());
                    ((TextView) view4.findViewById(R.id.tv_title)).setText(bean.getPackTitle());
                    ((TextView) view4.findViewById(R.id.tv_title_sub)).setText(bean.getPackSubTitle());
                    RecyclerView rv_single4 = view4.findViewById(R.id.rv_single);
                    rv_single4.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_single4.setAdapter(new MainListSingleAdapter(bean.getActivityListDtos()));
                    rv_single4.setNestedScrollingEnabled(false);
                    lay_recommend_data.addView(view4);
                    break;
                // Single-column section with large images, using MainListBigAdapter.
                case "home_recommend_single_b": //单排大图
                    View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_main_list_big_style, null);
                    LoaderManager.getLoader().loadNet((ImageView) view2.findViewById(R.id.iv_logo), bean.getPackIconUrl());
                    ((TextView) view2.findViewById(R.id.tv_title)).setText(bean.getPackTitle());
                    ((TextView) view2.findViewById(R.id.tv_title_sub)).setText(bean.getPackSubTitle());
                    RecyclerView rv_big2 = view2.findViewById(R.id.rv_big);
                    rv_big2.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_big2.setAdapter(new MainListBigAdapter(bean.getActivityListDtos()));
                    rv_big2.setNestedScrollingEnabled(false);
                    lay_recommend_data.addView(view2);
                    break;
            }
        }
    }

    /**
     * Gives the owner access to the category adapter, the refresh layout and the banner, so it can
     * attach its own behavior to them.
     */
    public MainTypeAdapter getTypeAdapter() {
        return typeAdapter;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public BGABanner getMain_bar() {
        return main_bar;
    }

    /**
     * Sets the caller's half of the condition that onPageSelected checks before it publishes a
     * banner color.
     */
    public void setBannerAutoPlay(boolean isBannerAutoPlay) {
        this.isBannerAutoPlay = isBannerAutoPlay;
    }

    /**
     * Does nothing here; data arrives only through the public setters.
     */
    @Override
    public void lazyLoad() {
    }
}
