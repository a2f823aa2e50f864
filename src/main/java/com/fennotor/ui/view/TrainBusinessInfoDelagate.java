/*
 * Fills a business detail screen from a BazaarTrainInfoBean. setData sets the header texts,
 * rating, coupon strip, labels and the follow and collect buttons, and on its first call it builds
 * the tab fragments for the business type. Two TabLayouts drive one ViewPager and share one
 * selection listener; mTablayout1 shows only near full collapse of the app bar. When banners
 * exist, the first image is loaded with Glide to size the top ViewPager, and an app-bar offset
 * listener fades the toolbar and title in as the header collapses. Callers set index before
 * setData to choose the starting tab.
 */
package com.fennotor.ui.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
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
import com.fennotor.impl.CouponListItemImpl;
import com.fennotor.ui.fragment.train.TrainBusinessDetailActivityFragment;
import com.fennotor.ui.fragment.train.TrainBusinessDetailCommunityFragment;
import com.fennotor.ui.fragment.train.TrainBusinessDetailCourseFragment;
import com.fennotor.ui.fragment.train.TrainBusinessDetailMatchFragment;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.other.InstitutionLabelView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Also acts as the tab adapter's TabPagerListener, handing it the fragments built in initFragment.
 */
public class TrainBusinessInfoDelagate extends TitleDelegate implements CommonTabPagerAdapter.TabPagerListener {
	private CommonTabPagerAdapter adapter;
	List<TrainBusinessDetailBannerBean> bannerList;
	ViewPagerImageAdapter imageAdapter;
	/**
	 * Per-banner heights in pixels, shared by reference with ViewPagerImageAdapter; a 0 entry
	 * means default_height is used instead.
	 */
	private int[] heights;
	@BindView(R.id.tabLayout)
	TabLayout mTablayout;
	@BindView(R.id.tabLayout1)
	TabLayout mTablayout1;
	@BindView(R.id.viewpager)
	ViewPager mViewPager;
	@BindView(R.id.tv_store_name)
	TextView tv_store_name;
	@BindView(R.id.ll_fraction)
	LinearLayout ll_fraction;
	@BindView(R.id.patingbar)
	RatingBar patingbar;
	@BindView(R.id.tv_fraction)
	TextView tv_fraction;
	@BindView(R.id.tv_address)
	TextView tv_address;
	@BindView(R.id.tv_fans)
	TextView tv_fans;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.tv_collection)
	TextView tv_collection;
	@BindView(R.id.mTopViewPager)
	ViewPager mTopViewPager;
	@BindView(R.id.tv_banner_indicator)
	TextView mBannerIndicator;
	@BindView(R.id.appbar)
	AppBarLayout appBar;
	@BindView(R.id.toolbaretail)
	Toolbar toolbaretail;
	@BindView(R.id.titleName)
	TextView titleName;
	private List<Fragment> fragmentList = new ArrayList<>();
	private String[] titles;
	/**
	 * Tab selected when the tabs are first built; defaults to the second tab and only matters if
	 * set before the first setData call.
	 */
	private int index = 1;
	private TrainBusinessDetailRedPacketListAdapter mCouponListAdapter;

	/**
	 * Top banner height in pixels, taken from the first image's aspect ratio and clamped to
	 * 240dp..415dp; stays 0 until that image loads or fails.
	 */
	private int default_height = 0;

	@Override
	public int getLayoutId() {
		return R.layout.activity_train_business_info;
	}

	@Override
	public void initView() {
		// Registers the collapse listener before any data arrives; it leaves the toolbar alone
		// until bannerList holds banners.
		initCollapsingToolbarLayout();
		mTablayout.addOnTabSelectedListener(tabSelectedListener);
		mTablayout1.addOnTabSelectedListener(tabSelectedListener);
		// Coupons are shown as a horizontal strip.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		mCouponListAdapter = new TrainBusinessDetailRedPacketListAdapter();
		recyclerView.setAdapter(mCouponListAdapter);
	}

	private void initCollapsingToolbarLayout() {
		// 45dp in pixels; mTablayout1 appears once the header has scrolled to within this distance
		// of full collapse.
		int shadowHeight = DisplayUtil.dip2px(getActivity(), 45);

		appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout,int verticalOffset) {
				// The offset is 0 when expanded and goes negative as the bar collapses, so it is
				// made positive to give a 0..range scroll amount.
				verticalOffset = Math.abs(verticalOffset);
				// Toolbar fading applies only when banners exist; without them setBannerList fixes
				// the toolbar white and the title fully visible.
				if(null!=bannerList){
					if(bannerList.size()>0){
						ViseLog.e(""+(verticalOffset/(appBarLayout.getTotalScrollRange()*1f)));
						// Fraction collapsed: offset 300 of range 600 gives 0.5, which sets both
						// the toolbar alpha through changeAlpha and the title alpha.
						toolbaretail.setBackgroundColor(changeAlpha(getRes().getResources().getColor(R.color.color_333333),Math.abs(verticalOffset*1f)/appBarLayout.getTotalScrollRange()));
						titleName.setAlpha(verticalOffset/(appBarLayout.getTotalScrollRange()*1f));
					}
				}

				// Integer division: with range 600px and shadowHeight 135px the threshold is 465,
				// so offset 500 gives 1 and shows the pinned tabs, while offset 400 gives 0 and
				// hides them.
				if((verticalOffset/(appBarLayout.getTotalScrollRange()-shadowHeight)) ==1){
					mTablayout1.setAlpha(1);
				}else {
					mTablayout1.setAlpha(0);
				}
			}
		});
	}
	/**
	 * Keeps only the alpha of color, scaled by fraction, and always returns white RGB; alpha 255
	 * with fraction 0.5 gives white at alpha 127.
	 */
	public int changeAlpha(int color, float fraction) {
		int alpha = Color.alpha(color);
		return Color.argb((int) (alpha * fraction),255,255,255);
	}
	public void setData(BazaarTrainInfoBean bean) {
		// Runs first because it builds the tabs only on the first call, using the current index.
		initFragment(bean.getBusinessType());
		setBannerList(bean.getBusinessBannerDtos());
		tv_store_name.setText(bean.getName());
		if(0==bean.getBusinessUnion()){
			get(R.id.businessUnion).setVisibility(View.GONE);
		}else {
			get(R.id.businessUnion).setVisibility(View.VISIBLE);
		}
		// Type 3 hides the score row; other types show the score halved, so score 9 gives 4.5
		// stars and the text "4.5".
		if (bean.getBusinessType() == 3) {
			ll_fraction.setVisibility(View.GONE);
		} else {
			patingbar.setIsIndicator(true);
			patingbar.setRating(bean.getScore() / Float.parseFloat(2 + ""));
			tv_fraction.setText(bean.getScore() / 2d + "");
		}
		tv_address.setText(bean.getAddr());
		tv_fans.setText(String.format(getRes().getString(R.string.train_business_detail_fans), bean.getFunsCount()));
		// Only a non-empty coupon list replaces the adapter's data; a null or empty one leaves the
		// previous data in the adapter.
		if (bean.getBusinessDetailsCouponDto() != null && bean.getBusinessDetailsCouponDto().size() > 0) {
			mCouponListAdapter.replaceData(bean.getBusinessDetailsCouponDto());
			setGone(R.id.recyclerView,true);
		} else {
			setGone(R.id.recyclerView,false);
		}
		// isConllect 1 means collected; any other value shows the not-collected state.
		setCollectionState(bean.getIsConllect() == 1 ? true : false);
		setText(R.id.areaName, bean.getRegionName());
		// Labels are built only from a non-empty category id array.
		if(null!=bean.getCateGoryIds()&&bean.getCateGoryIds().length>0){
			((InstitutionLabelView)get(R.id.labelView)).setCateGoryIdsView(bean.getCateGoryIds());
		}else {
			setGone(R.id.labelView,false);
		}

		updateFollow(bean);
	}

	//初始化数据
	private void initFragment(int businessType) {
		// Fragments and tabs are built once; later setData calls with another business type keep
		// the first set.
		if (fragmentList!=null&&fragmentList.size()>0)return;

		// Type 1 gets four pages and type 3 gets three with no course page; titles come from a
		// matching string array whose length sets the adapter's page count.
		switch (businessType) {
			case 1:
				fragmentList.add(TrainBusinessDetailCommunityFragment.newInstance());
				fragmentList.add(TrainBusinessDetailCourseFragment.newInstance());
				fragmentList.add(TrainBusinessDetailActivityFragment.newInstance());
				fragmentList.add(TrainBusinessDetailMatchFragment.newInstance());
				titles = getRes().getStringArray(R.array.train_business_detail_viewpager);
				break;
			case 3:
				fragmentList.add(TrainBusinessDetailCommunityFragment.newInstance());
				fragmentList.add(TrainBusinessDetailActivityFragment.newInstance());
				fragmentList.add(TrainBusinessDetailMatchFragment.newInstance());
				titles = getRes().getStringArray(R.array.train_business_detail_viewpager_01);
				break;
		}


		adapter = new CommonTabPagerAdapter(getActivity().getSupportFragmentManager(), titles.length, Arrays.asList(titles), getActivity());
		adapter.setListener(this);
		mViewPager.setAdapter(adapter);
		// A limit of 3 keeps every page of a three- or four-page set alive while switching tabs.
		mViewPager.setOffscreenPageLimit(3);
		mTablayout.setupWithViewPager(mViewPager);
		mTablayout.setTabMode(TabLayout.MODE_FIXED);
		for (int i = 0; i < mTablayout.getTabCount(); i++) {
			TabLayout.Tab tab = mTablayout.getTabAt(i);
			if (tab != null) {
				tab.setCustomView(getTabView(i));
			}
		}

		// Both tab layouts are bound to the same pager, so the pinned copy mirrors the main one.
		mTablayout1.setupWithViewPager(mViewPager);
		mTablayout1.setTabMode(TabLayout.MODE_FIXED);
		for (int i = 0; i < mTablayout1.getTabCount(); i++) {
			TabLayout.Tab tab = mTablayout1.getTabAt(i);
			if (tab != null) {
				tab.setCustomView(getTabView(i));
			}
		}
		// Selects the start tab in both layouts, so index must be below the page count (3 for type
		// 3).
		mTablayout.getTabAt(index).select();
		mTablayout1.getTabAt(index).select();
	}

	private View getTabView(int position) {
		// Inflates a fresh view per call, so each tab in each layout gets its own instance.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_train_business_detail_tab, null);
		TextView tv = view.findViewById(R.id.tab_item_textview);
		tv.setText(titles[position]);
		return view;
	}


	/**
	 * Shared by both tab layouts; selecting a tab moves the pager and, when the tab's custom view
	 * is itself a TextView, enlarges and bolds it.
	 */
	TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
		@Override
		public void onTabSelected(TabLayout.Tab tab) {
			// The pager page follows the tab position, which matches the order of fragmentList.
			mViewPager.setCurrentItem(tab.getPosition());
			View view = tab.getCustomView();
			if (view != null) {
				if (view instanceof TextView) {
					TextView tv = ((TextView) view);
					tv.setTextSize(15);
					TextPaint paint = tv.getPaint();
					paint.setFakeBoldText(true);
					tv.setTextColor(getRes().getColor(R.color.color_there));
				}
			}
		}

		@Override
		public void onTabUnselected(TabLayout.Tab tab) {
			View view = tab.getCustomView();
			if (view != null) {
				if (view instanceof TextView) {
					TextView tv = ((TextView) view);
					// Undoes the selected styling: 13sp, normal weight, gray.
					tv.setTextSize(13);
					TextPaint paint = tv.getPaint();
					paint.setFakeBoldText(false);
					tv.setTextColor(getRes().getColor(R.color.color_666666));
				}
			}
		}

		@Override
		public void onTabReselected(TabLayout.Tab tab) {
		}
	};

	@Override
	public Fragment getFragment(int position) {
		return fragmentList.get(position);
	}

	public void updateFollow(BazaarTrainInfoBean bean) {
		// isFocues 1 shows the followed text with gray color and background; any other value shows
		// the follow state.
		setText(R.id.tv_follow, getRes().getString(bean.getIsFocues() == 1 ? R.string.app_followed : R.string.app_follow));
		((TextView) get(R.id.tv_follow)).setTextColor(getRes().getResources().getColor(bean.getIsFocues() == 1 ? R.color.color_cccccc : R.color.color_3DBED9));
		get(R.id.tv_follow).setBackground(getRes().getResources().getDrawable(bean.getIsFocues() == 1 ? R.drawable.bg_activity_state_gray : R.drawable.bg_activity_state));
	}

	public void setBannerList(List<TrainBusinessDetailBannerBean> bannerList) {
		// Stored so the collapse listener and initViewPager can read it.
		this.bannerList = bannerList;
		if (bannerList != null && bannerList.size() > 0) {
			setGone(R.id.lt_top_view, true);
			setGone(R.id.rt_top_occupyView, false);
			setGone(R.id.rt_top_occupyLineView, false);
			get(R.id.lt_top_contents_view).setPadding(0, -AppUtils.getStatusHeight(getActivity()), 0, 0);
			mBannerIndicator.setText("1/" + bannerList.size());
			// One slot per banner, all 0, so each falls back to default_height.
			heights = new int[bannerList.size()];
			int maxHeight = DisplayUtil.dip2px(getActivity(), 415);
			int initHeight = DisplayUtil.dip2px(getActivity(), 240);
			// Only the first banner's image sets the starting height.
			Glide.with(getActivity()).asBitmap().load(bannerList.get(0).getUrl()).into(new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(Bitmap resource,Transition<? super Bitmap> transition) {
					float hwRatio = 0;
					if (resource != null) {
						// Ratio height/width: a 750x1000 image gives 1.333, which on a 1080px wide
						// screen is 1440px and is then clamped to 415dp.
						hwRatio = (resource.getHeight()*1f)/resource.getWidth();
					}else {
						// With no bitmap, the bean's declared size is used; if that is missing the
						// ratio stays 0 and the height is raised to 240dp.
						TrainBusinessDetailBannerBean bean =  bannerList.get(0);
						if((bean.getWidth()>0&&bean.getHeight()>0)){
							hwRatio = (bean.getHeight()*1f) /bean.getWidth();
						}
					}
					default_height = (int) (AppUtils.getScreenWidth(getActivity()) * hwRatio);
					if (default_height > maxHeight) {
						default_height = maxHeight;
					} else if (default_height < initHeight) {
						default_height = initHeight;
					}
					// The pager is set up only after the height is known, on both the success and
					// the failure path.
					initViewPager();
				}

				@Override
				public void onLoadFailed(Drawable errorDrawable) {
					// A failed load reuses the null-bitmap branch.
					onResourceReady(null, null);
				}
			});
		} else {
			setGone(R.id.lt_top_view, false);
			setGone(R.id.rt_top_occupyView, true);
			setGone(R.id.rt_top_occupyLineView, true);
			get(R.id.lt_top_contents_view).setPadding(0, -AppUtils.getStatusHeight(getActivity()) + DisplayUtil.dip2px(getActivity(), 16), 0, 0);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) get(R.id.rt_top_occupyView).getLayoutParams();
			// Without banners, a spacer of status bar height plus 56dp keeps the content below the
			// toolbar.
			params.height = AppUtils.getStatusHeight(getActivity()) + DisplayUtil.dip2px(getActivity(), 56);
			get(R.id.rt_top_occupyView).setLayoutParams(params);
			toolbaretail.setBackgroundColor(getRes().getColor(R.color.white));
			titleName.setAlpha(1);
		}
	}

	private void initViewPager() {
		// Reallocates when the banner count differs from the array built earlier, dropping any
		// stored heights.
		if (heights == null || heights.length != bannerList.size()) {
			heights = null;
			heights = new int[bannerList.size()];
		}
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTopViewPager.getLayoutParams();
		params.height = default_height;
		mTopViewPager.setLayoutParams(params);
		mTopViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position,float positionOffset,int positionOffsetPixels) {
				// The last page has no next page to blend toward, so its height is left as it is.
				if (position == heights.length - 1) return;
				// Blends the current and next heights by scroll progress: 720 and 900 at offset
				// 0.25 give 720*0.75+900*0.25 = 765.
				int height = (int) (((heights[position] == 0 ? default_height : heights[position]) * (1 - positionOffset)) + ((heights[position + 1] == 0 ? default_height : heights[position + 1]) * positionOffset));
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTopViewPager.getLayoutParams();
				params.height = height;
				mTopViewPager.setLayoutParams(params);
			}

			@Override
			public void onPageSelected(int position) {
				// The indicator is 1-based, so the third page of 5 reads "3/5".
				mBannerIndicator.setText((position + 1) + "/" + bannerList.size());
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// The adapter gets the same heights array that onPageScrolled reads, so values stored in
		// it are used on the next scroll.
		imageAdapter = new ViewPagerImageAdapter(bannerList, heights);
		mTopViewPager.setAdapter(imageAdapter);
	}

	public void setCollectionState(boolean state) {
		// The label and background color show the collected or not-collected state.
		tv_collection.setText(state ? "已收藏" : "收藏");
		tv_collection.setBackgroundColor(state ? getRes().getColor(R.color.color_aaaaaa) : getRes().getColor(R.color.color_there));
	}

	public List<RedPacketInfoList> getData() {
		// Returns the adapter's current coupon list; after changing items in it, call notifyData
		// to redraw.
		return mCouponListAdapter.getData();
	}

	public void notifyData() {
		mCouponListAdapter.notifyDataSetChanged();
	}

	public void setCouponListItemClickListeners(CouponListItemImpl onCouponListItemClickListener) {
		// Passes the listener straight to the coupon adapter.
		mCouponListAdapter.setCouponListItemClickListeners(onCouponListItemClickListener);
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		// Takes effect only before the first setData call.
		this.index = index;
	}
}
