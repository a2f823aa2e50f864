/*
 * Fills a training or club business detail page from one BazaarTrainInfoBean: tab pages chosen by
 * business type, a banner pager sized from its first image, store info, a coupon strip, and the
 * collect and follow buttons. initView must run first, since it sets up the tab listener, the
 * coupon adapter and the app bar fade. setData then drives everything else. bannerList is shared
 * by the app bar listener and the banner pager, and the toolbar fade runs only when banners exist.
 * index chooses the tab selected at the end of setData, so setIndex has to be called before it.
 */
package com.fennotor.ui.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fennotor.R;
import com.fennotor.adapter.main.CommonTabPagerAdapter;
import com.fennotor.adapter.train.TrainBusinessDetailRedPacketListAdapter;
import com.fennotor.adapter.train.ViewPagerImageAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.other.RedPacketInfoList;
import com.fennotor.bean.train.BazaarTrainInfoBean;
import com.fennotor.bean.train.TrainBusinessDetailBannerBean;
import com.fennotor.comm.Res;
import com.fennotor.impl.CouponListItemImpl;
import com.fennotor.ui.fragment.train.TrainBusinessDetailActivityFragment;
import com.fennotor.ui.fragment.train.TrainBusinessDetailCommunityFragment;
import com.fennotor.ui.fragment.train.TrainBusinessDetailCourseFragment;
import com.fennotor.ui.fragment.train.TrainBusinessDetailMatchFragment;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.other.InstitutionLabelView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the page source for CommonTabPagerAdapter: getFragment returns the fragments built in
 * initFragment by tab position.
 */
public class TrainBusinessDetailDelagate extends TitleDelegate implements CommonTabPagerAdapter.TabPagerListener {

    @BindView(R.id.titleName)
    TextView titleName;

    @BindView(R.id.tabLayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.toolbaretail)
    Toolbar toolbaretail;
    /**
     * Filled by initFragment in the same order as titles, because both the pager and the tab views
     * look items up by position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private CommonTabPagerAdapter adapter;
    private String[] titles;
    private TrainBusinessDetailRedPacketListAdapter mCouponListAdapter;
    @BindView(R.id.mTopViewPager)
    ViewPager mTopViewPager;
    @BindView(R.id.tv_banner_indicator)
    TextView mBannerIndicator;
    ViewPagerImageAdapter imageAdapter;
    /**
     * Set by setBannerList; null or empty means no banner, which turns off the toolbar fade and
     * the banner pager.
     */
    List<TrainBusinessDetailBannerBean> bannerList;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.patingbar)
    RatingBar patingbar;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.tv_fraction)
    TextView tv_fraction;
    @BindView(R.id.ll_fraction)
    LinearLayout ll_fraction;

    /**
     * Tab selected once initFragment has built the tabs; the default 1 opens the second tab. It
     * must be a valid tab position when setData runs.
     */
    private int index = 1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_train_business_detail;
    }
    /**
     * One height per banner page; an entry of 0 means not yet known and is read as the first
     * image's height.
     */
    private int[] heights;
    @Override
    public void initView() {
        initCollapsingToolbarLayout();
        // Added before any tabs exist, so it restyles the custom views that initFragment attaches
        // to the tabs later; selecting a tab also moves the pager to that page.
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                View view = tab.getCustomView();
                if (view != null && view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setTextSize(15);
                    textView.getPaint().setFakeBoldText(true);
                    textView.setTextColor(getRes().getColor(R.color.color_there));
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null && view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setTextSize(13);
                    textView.getPaint().setFakeBoldText(false);
                    textView.setTextColor(getRes().getColor(R.color.color_666666));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The horizontal coupon strip starts with an empty adapter and gets its items from
        // setData.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mCouponListAdapter = new TrainBusinessDetailRedPacketListAdapter();
        recyclerView.setAdapter(mCouponListAdapter);
    }

    private void initCollapsingToolbarLayout() {
        toolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
        toolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        // A transparent expanded title and a white collapsed title mean the title shows only once
        // the bar has collapsed.
        toolbarLayout.setExpandedTitleColor(Color.TRANSPARENT);
        toolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Skipped when there are no banners, so the white toolbar and opaque title set in
                // setBannerList stay as they are.
                if(bannerList!=null&&bannerList.size()>0) {
                    int scrollRangeStickUp = Math.abs(verticalOffset);
                    // verticalOffset goes from 0 when expanded to -totalScrollRange when
                    // collapsed, so the fraction goes from 0 to 1; an offset of -300 with a range
                    // of 600 gives 0.5 for both the toolbar alpha and the title alpha.
                    toolbaretail.setBackgroundColor(changeAlpha(getRes().getResources().getColor(R.color.color_333333), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                    titleName.setAlpha((float) scrollRangeStickUp / appBarLayout.getTotalScrollRange());
                }
            }
        });
    }

    /**
     * Only the alpha of color is used, scaled by fraction, and the RGB is always white; an opaque
     * color with fraction 0.5 gives alpha (int)(255*0.5)=127.
     */
    public int changeAlpha(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, 255, 255, 255);
    }

    /**
     * Needs initView to have run, since it fills mCouponListAdapter; initFragment runs first so
     * the tabs exist before the header is filled.
     */
    public void setData(BazaarTrainInfoBean bazaarTrainInfoBean){
        initFragment(bazaarTrainInfoBean.getBusinessType());
        setBannerList(bazaarTrainInfoBean.getBusinessBannerDtos());
        tv_store_name.setText(bazaarTrainInfoBean.getName());
        // A union value of 0 hides the union badge; any other value shows it.
        if (bazaarTrainInfoBean.getBusinessUnion() == 0){
            get(R.id.businessUnion).setVisibility(View.GONE);
        }else {
            get(R.id.businessUnion).setVisibility(View.VISIBLE);
        }
        // Business type 3 hides the whole score row; other types show the score halved on a
        // five-star bar, so a score of 9 gives 4.5 stars and the text "4.5".
        if (bazaarTrainInfoBean.getBusinessType() == 3){
            ll_fraction.setVisibility(View.GONE);
        }else {
            patingbar.setIsIndicator(true);
            patingbar.setRating(bazaarTrainInfoBean.getScore()/2f);
            tv_fraction.setText(bazaarTrainInfoBean.getScore()/2.0+"");
        }
        tv_address.setText(bazaarTrainInfoBean.getAddr());
        tv_fans.setText(String.format(getRes().getString(R.string.train_business_detail_fans), bazaarTrainInfoBean.getFunsCount()));
        // The coupon strip's visibility follows whether the bean has any coupons; replaceData
        // swaps in the new list.
        if(bazaarTrainInfoBean.getBusinessDetailsCouponDto()!=null&&bazaarTrainInfoBean.getBusinessDetailsCouponDto().size()>0) {
            mCouponListAdapter.replaceData(bazaarTrainInfoBean.getBusinessDetailsCouponDto());
            setGone(R.id.recyclerView,true);
        }else {
            setGone(R.id.recyclerView,false);
        }
        // An isConllect of 1 gets the grey background and any other value the theme color; both
        // branches use the bean's own label text.
        if (bazaarTrainInfoBean.getIsConllect() == 1){
            tv_collection.setText(bazaarTrainInfoBean.getIsConllectString());
            tv_collection.setBackgroundColor(getRes().getColor(R.color.color_aaaaaa));
        }else {
            tv_collection.setText(bazaarTrainInfoBean.getIsConllectString());
            tv_collection.setBackgroundColor(getRes().getColor(R.color.color_there));
        }
        setText(R.id.areaName,bazaarTrainInfoBean.getRegionName());
        // The label view is hidden when the bean has no category ids.
        if (bazaarTrainInfoBean.getCateGoryIds() != null && bazaarTrainInfoBean.getCateGoryIds().length > 0){
            ((InstitutionLabelView)get(R.id.labelView)).setCateGoryIdsView(bazaarTrainInfoBean.getCateGoryIds());
        }else {
            setGone(R.id.labelView,false);
        }
        updateFollow(bazaarTrainInfoBean);
    }

    /**
     * Only types 1 and 3 build pages. In each branch the add order must match the order of the
     * chosen string array, because getFragment and getTabView both index by position. The
     * adapter's page count is titles.length.
     */
    private void initFragment(int bazaarTrainInfoBeanType) {
        switch (bazaarTrainInfoBeanType){
            case 1://培训
                fragmentList.add(TrainBusinessDetailCommunityFragment.newInstance());      /*社群*/
                fragmentList.add(TrainBusinessDetailCourseFragment.newInstance());         /*课程*/
                fragmentList.add(TrainBusinessDetailActivityFragment.newInstance());     /*活动*/
                fragmentList.add(TrainBusinessDetailMatchFragment.newInstance());       /*赛事*/
                titles = getRes().getStringArray(R.array.train_business_detail_viewpager);
                break;
            case 3://俱乐部
                fragmentList.add(TrainBusinessDetailCommunityFragment.newInstance());      /*社群*/
                fragmentList.add(TrainBusinessDetailActivityFragment.newInstance());     /*活动*/
                fragmentList.add(TrainBusinessDetailMatchFragment.newInstance());       /*赛事*/
                titles = getRes().getStringArray(R.array.train_business_detail_viewpager_01);
                break;
        }
        adapter = new CommonTabPagerAdapter(getActivity().getSupportFragmentManager(), titles.length, Arrays.asList(titles), getActivity());
        adapter.setListener(this);
        mViewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so with at most four tabs
        // every page stays loaded once it is created.
        mViewPager.setOffscreenPageLimit(3);
        mTablayout.setupWithViewPager(mViewPager);
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
        // Runs after setupWithViewPager has made one tab per page, and swaps each tab's default
        // text for the custom view that the selection listener restyles.
        for (int i = 0; i < mTablayout.getTabCount(); i++) {
            TabLayout.Tab customTab = mTablayout.getTabAt(i);
            if (customTab != null) {
                customTab.setCustomView(getTabView(i));
            }
        }
        // Runs after the custom views are in place, so onTabSelected can apply the bold selected
        // style to the chosen tab.
        mTablayout.getTabAt(index).select();
    }

    private View getTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_train_business_detail_tab, null);
        TextView t = view.findViewById(R.id.tab_item_textview);
        t.setText(titles[position]);
        return view;
    }

    @Override
    public Fragment getFragment(int position) {
        return fragmentList.get(position);
    }

    /**
     * An isFocues of 0 shows the follow label on the theme button; any other value shows the
     * followed label on a grey background.
     */
    public void updateFollow(BazaarTrainInfoBean dataBean) {
        setText(R.id.tv_follow, dataBean.getIsFocues() == 0 ? getRes().getString(R.string.app_follow) : getRes().getString(R.string.app_followed));
        get(R.id.tv_follow).setBackground(getRes().getDrawable(dataBean.getIsFocues() == 0 ? R.drawable.btn_there : R.drawable.redius_gary_dc));
    }

    /**
     * The list is stored first so the offset and page listeners read the current banners. When
     * banners exist, the banner area is shown, the indicator starts at "1/n", and the first image
     * is loaded asynchronously. The pager is set up only once that bitmap arrives.
     */
    public void setBannerList(List<TrainBusinessDetailBannerBean> bannerList) {
        this.bannerList = bannerList;
        if (bannerList != null && bannerList.size() > 0) {
            setGone(R.id.lt_top_view,true);
            setGone(R.id.rt_top_occupyView,false);
            setGone(R.id.rt_top_occupyLineView,false);
            mBannerIndicator.setText("1/" + bannerList.size());
            heights = new int[bannerList.size()];
            Glide.with(getActivity())
                    .asBitmap()
                    .load(bannerList.get(0).getUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                // scale the first banner to screen width, capped at 415dp
                                int default_height = (int) ((float) resource.getHeight() / resource.getWidth() * AppUtils.getScreenWidth(getActivity()));
                                int maxHeight = DisplayUtil.dip2px(getActivity(), 415);
                                default_height = default_height > maxHeight ? maxHeight : default_height;
                                initViewPager(default_height);
                            }
                        }
                    });
        }else {
            // With no banners, a placeholder the height of the status bar plus 56dp takes the
            // header's place so the content starts below the toolbar. The toolbar is made white
            // and the title fully opaque, since the fade listener skips this case.
            setGone(R.id.lt_top_view,false);
            setGone(R.id.rt_top_occupyView,true);
            setGone(R.id.rt_top_occupyLineView,true);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) get(R.id.rt_top_occupyView).getLayoutParams();
            lp.height = AppUtils.getStatusHeight(getActivity()) + DisplayUtil.dip2px(getActivity(), 56);
            get(R.id.rt_top_occupyView).setLayoutParams(lp);
            toolbaretail.setBackgroundColor(getRes().getColor(R.color.white));
            titleName.setAlpha(1f);
        }
    }

    private void initViewPager(final int default_height) {
        // Reallocates heights if the banner count no longer matches the array that setBannerList
        // made.
        if (heights == null || heights.length != bannerList.size()) {
            heights = null;
            heights = new int[bannerList.size()];
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mTopViewPager.getLayoutParams();
        lp.height = default_height;
        mTopViewPager.setLayoutParams(lp);
        mTopViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The last page has no following page, so returning here keeps heights[position +
                // 1] from going past the end.
                if (position == heights.length - 1) return;
                // Blends the current and next page heights by the scroll offset. With heights 600
                // and 0, a default of 800 and an offset of 0.25, the pager height is 600*0.75 +
                // 800*0.25 = 650.
                int value = (int) ((heights[position] == 0 ? default_height : heights[position]) * (1 - positionOffset)
                        + (heights[position + 1] == 0 ? default_height : heights[position + 1]) * positionOffset);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mTopViewPager.getLayoutParams();
                lp.height = value;
                mTopViewPager.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so the first page shows "1/n".
                mBannerIndicator.setText(position + 1 + "/" + bannerList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The adapter receives the same heights array that onPageScrolled reads.
        imageAdapter =
                new ViewPagerImageAdapter(
                        bannerList,
                        heights
                );
        mTopViewPager.setAdapter(imageAdapter);
    }

    /**
     * Updates the collect button from a boolean alone, using fixed labels instead of the bean's
     * label string.
     */
    public void setCollectionState(boolean isCollected){
        tv_collection.setText(isCollected ? "已收藏" : "收藏");
        tv_collection.setBackgroundColor(isCollected ? getRes().getColor(R.color.color_aaaaaa) : getRes().getColor(R.color.color_there));
    }

    /**
     * Returns the coupon adapter's own list; call notifyData after changing its items so the strip
     * redraws.
     */
    public List<RedPacketInfoList> getData() {
        return mCouponListAdapter.getData();
    }

    public void notifyData() {
        mCouponListAdapter.notifyDataSetChanged();
    }

    public void setCouponListItemClickListeners(CouponListItemImpl imple) {
        mCouponListAdapter.setCouponListItemClickListeners(imple);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
