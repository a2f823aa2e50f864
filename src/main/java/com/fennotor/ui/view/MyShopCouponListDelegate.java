/*
 * Coupon picker showing a list of ShopCouponBean through two pagers kept in step. One is a
 * ClipViewPager of coupon cards with a scale transform; the other is a SlidingTabLayout over vp,
 * with one SimpleCardFragment per coupon. A tab tap, a card swipe or updateCurrentTab all go
 * through setInfo. setInfo records selectIndex, moves the tab strip and fills the title, the
 * free-price label, the original price and the instruction text. initView does nothing, so setData
 * does all the setup once the views are bound. setData never calls setInfo itself.
 */
package com.fennotor.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.train.RecyclingPagerAdapter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.train.ShopCouponBean;
import com.fennotor.ui.fragment.main.SimpleCardFragment;
import com.fennotor.view.ScalePageTransformer;
import com.fennotor.view.widget.other.ClipViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyShopCouponListDelegate extends TitleDelegate implements OnTabSelectListener {
    @BindView(R.id.viewpager)
    ClipViewPager mViewPager;
    @BindView(R.id.rel_container)
    RelativeLayout rel_container;
    @BindView(R.id.ctl_tab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.lay_coupon_instruction)
    LinearLayout lay_coupon_instruction;

    @BindView(R.id.btn_select_ok)
    Button btn_select_ok;

    @BindView(R.id.coupon_title)
    TextView coupon_title;
    @BindView(R.id.coupon_price)
    TextView coupon_price;
    @BindView(R.id.coupon_orgin_price)
    TextView coupon_orgin_price;

    private TubatuAdapter mPagerAdapter;
    private MyPagerAdapter mAdapter;


    /**
     * Shared by tab titles, card pages and setInfo; index i in this list is tab i and card i.
     */
    private List<ShopCouponBean> list;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Stays -1 until setInfo first runs, so getSelectIndex returns -1 while nothing has been
     * selected.
     */
    private int selectIndex = -1;

    public void setData(List<ShopCouponBean> giftList, boolean isShowBtn) {
        this.list = giftList;
        setTabData();
        mViewPager.setPageTransformer(true, new ScalePageTransformer());

        // Every touch on rel_container is forwarded to the card pager, so swipes outside the
        // pager's own bounds still move it.
        rel_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mViewPager.dispatchTouchEvent(event);
            }
        });
        mPagerAdapter = new TubatuAdapter(getActivity());
        mViewPager.setAdapter(mPagerAdapter);
        //左右最多预加载5页
        mViewPager.setOffscreenPageLimit(Math.min(this.list.size(), 5));
        mPagerAdapter.addAll(this.list);
        // Page 0 is set before the change listener is attached, so this call does not trigger
        // setInfo.
        mViewPager.setCurrentItem(0);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A card swipe updates selectIndex, the tab strip and the detail views.
                setInfo(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The divider view_02 and the confirm button take the same isShowBtn flag, so they show or
        // hide together.
        setGone(R.id.view_02, isShowBtn);
        setGone(R.id.btn_select_ok, isShowBtn);


    }

    private void setTabData() {

        // One fragment per coupon, titled by its gift name and built in list order, so tab
        // positions match list indexes.
        for (ShopCouponBean item : list) {
            mFragments.add(SimpleCardFragment.getInstance(item.getGiftName()));
        }

        // Uses the activity's support FragmentManager rather than a child manager.
        mAdapter = new MyPagerAdapter(getActivity().getSupportFragmentManager());
        vp.setAdapter(mAdapter);

        slidingTabLayout.setViewPager(vp);
        // Marks the first tab as selected on the strip, matching card page 0.
        slidingTabLayout.onPageSelected(0);
        slidingTabLayout.setOnTabSelectListener(this);
    }


    private void setInstructionInfo(LinearLayout lay_coupon_instruction, ShopCouponBean item) {
        // Old instruction text is removed first, so changing coupons replaces the text instead of
        // appending to it.
        lay_coupon_instruction.removeAllViews();
        TextView tvInstruction = new TextView(getActivity());
        tvInstruction.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
        tvInstruction.setTextSize(14);
        tvInstruction.setText(item.getInstruction());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so this leaves a 5 px gap below the text; setTextSize(14) above
        // is in sp.
        params.setMargins(0, 0, 0, 5);
        tvInstruction.setLayoutParams(params);
        lay_coupon_instruction.addView(tvInstruction);

    }

    /**
     * The page count comes from mFragments and the titles come from list. Both use the same
     * position because setTabData built exactly one fragment per list item.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position).getGiftName();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    @Override
    public void onTabSelect(int position) {
        // If this changes the page, onPageSelected also calls setInfo. Running setInfo twice for
        // the same position gives the same result.
        mViewPager.setCurrentItem(position);
        setInfo(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Lets outside code select a coupon; this does the same as a tab tap.
     */
    public void updateCurrentTab(int fromPosition) {
        mViewPager.setCurrentItem(fromPosition);
        setInfo(fromPosition);

    }

    /**
     * position must be a valid index into list, or list.get throws. For example, if getMoney()
     * yields 20, the original-price text becomes 原价¥20.
     */
    private void setInfo(int position) {
        selectIndex = position;
        slidingTabLayout.setCurrentTab(position);
        slidingTabLayout.notifyDataSetChanged();
        ShopCouponBean item = list.get(position);

        coupon_title.setText(item.getGiftName());
        // The price line shows the same fixed label for every coupon, whatever its money value.
        coupon_price.setText("免费");

        coupon_orgin_price.setText("原价¥"+item.getMoney());
        setInstructionInfo(lay_coupon_instruction, item);
    }

    public int getSelectIndex() {
        return selectIndex;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_shop_coupon_img;
    }

    @Override
    public void initView() {

    }

    /**
     * Card adapter that keeps its own ArrayList of coupons. addAll copies the caller's elements
     * into it, so later changes to the caller's list do not affect the page count.
     */
    public static class TubatuAdapter extends RecyclingPagerAdapter {

        private final Context mContext;
        private final List<ShopCouponBean> mList = new ArrayList<>();

        public TubatuAdapter(Context context) {
            mContext = context;
        }

        public void addAll(List<ShopCouponBean> list) {
            mList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {

            // A recycled convertView is reused as is; a new view is inflated only when none is
            // supplied.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_return_coupon_list, null);
            }
            convertView.setTag(position);
            ((TextView) convertView.findViewById(R.id.tv_coupons_price)).setText("原价¥"+mList.get(position).getMoney());
            // The coupon image URL is loaded into iv_pic with rounded corners by the app's loader.
            LoaderManager.getLoader().RoundedCornersTransformation( mList.get(position).getUrl(),(ImageView) convertView.findViewById(R.id.iv_pic),10);

            return convertView;
        }
    }
}
