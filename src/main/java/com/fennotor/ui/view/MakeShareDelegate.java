/*
 * Shows a set of image URLs in two forms: a scaled, clipped pager of large cards, and a horizontal
 * strip of thumbnails whose highlighted index follows the pager's page. initView builds both
 * adapters, and setData must come after it to fill them. Touches on the surrounding container are
 * passed to the pager. Each page change stores the index in selectIndex and in the strip adapter,
 * then redraws the strip. Callers read the current choice through getSelectIndex and can reach the
 * pager and the strip adapter directly.
 */
package com.fennotor.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.my.MakeShareImgLittleListAdapter;
import com.fennotor.adapter.train.RecyclingPagerAdapter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.ScalePageTransformer1;
import com.fennotor.view.widget.other.ClipViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MakeShareDelegate extends TitleDelegate {
    @BindView(R.id.viewpager)
    ClipViewPager mViewPager;
    @BindView(R.id.rel_container)
    RelativeLayout rel_container;
    @BindView(R.id.rv_make_img_little)
    RecyclerView rv_make_img_little;
    private TubatuAdapter mPagerAdapter;
    private MakeShareImgLittleListAdapter littleListAdapter;
    private List<String> list;
    /**
     * Stays 0 until the pager reports a page change; only onPageSelected writes it.
     */
    private int selectIndex = 0;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.select_share_img));
        mViewPager.setPageTransformer(true, new ScalePageTransformer1());
        mPagerAdapter = new TubatuAdapter(getActivity());
        mViewPager.setAdapter(mPagerAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_make_img_little.setLayoutManager(linearLayoutManager);
        littleListAdapter = new MakeShareImgLittleListAdapter();
        rv_make_img_little.setAdapter(littleListAdapter);

        initListener();
    }


    /**
     * Null input leaves both views unchanged. The pager adapter appends URLs while the strip
     * replaces its data, so the two hold the same list only after a single call.
     */
    public void setData(String[] imgs) {
        if (imgs == null) {
            return;
        }

        list = Arrays.asList(imgs);
        // The offscreen limit is capped at five: 3 images give 3, and 8 images give 5.
        mViewPager.setOffscreenPageLimit(Math.min(list.size(), 5));
        mPagerAdapter.addAll(list);
        mViewPager.setCurrentItem(0);
        littleListAdapter.replaceData(list);

    }

    private void initListener() {
        // Forward touches on the container to the pager so the side pages can be swiped too
        rel_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns the pager's result, so the container consumes an event exactly when the
                // pager does.
                return mViewPager.dispatchTouchEvent(event);
            }
        });
        // setOnPageChangeListener holds a single listener, so a later call with it would replace
        // this one.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                selectIndex = position;
                // Sets the strip adapter's public field directly and redraws every row, which
                // moves the highlight to the new page.
                littleListAdapter.selectIndex = position;
                littleListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }
        });

    }

    public MakeShareImgLittleListAdapter getLittleListAdapter() {
        return littleListAdapter;
    }

    public ClipViewPager getmViewPager() {
        return mViewPager;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_share;
    }


    /**
     * Pager adapter over image URLs. It reuses the convertView it is given, inflates the item
     * layout only when none is passed, and loads each URL into the card with 10 dp rounded
     * corners.
     */
    public static class TubatuAdapter extends RecyclingPagerAdapter {

        /**
         * Only grows: addAll appends and then notifies the pager to rebuild its pages.
         */
        private final List<String> mList = new ArrayList<String>();

        private final Context mContext;

        public TubatuAdapter(Context context) {
            mContext = context;
        }

        public void addAll(List<String> list) {
            mList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup container) {

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_make_share_img_list, null);
            }

            ImageView iv_pic = convertView.findViewById(R.id.iv_pic);
            LoaderManager.getLoader().RoundedCornersTransformation(mList.get(position), iv_pic, DisplayUtil.dip2px(10));


            return convertView;
        }

        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }

    }
}
