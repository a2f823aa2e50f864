/*
 * Builds a goods list screen with a status-bar spacer, a tab strip paired with a ViewPager, and a
 * refreshable RecyclerView beneath. initView must run first to create the list adapter. setTabData
 * then builds one SimpleCardFragment per tab and wires a fresh pager adapter to the tabs, while
 * replaceData, addData and statusEmptyContentView update the list and toggle it against the empty
 * placeholder. mFragments and bottomTabList are read by the inner pager adapter, so both come from
 * the same setTabData call.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.main.newmain.FindGoodsListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.main.FindGoodsListBean;
import com.fennotor.bean.main.FindGoodsTabBean;
import com.fennotor.ui.fragment.main.SimpleCardFragment;
import com.fennotor.utils.other.AppUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FindGoodsListDelegate extends TitleDelegate {

    private FindGoodsListAdapter flashListAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    @BindView(R.id.ctl_tab_holder)
    SlidingTabLayout slidingTabLayoutHolder;
    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Tab source list; MyPagerAdapter reads page titles from it by position.
     */
    private List<FindGoodsTabBean> bottomTabList;

    @Override
    public void initView() {
        setStatusView();
        setText(R.id.empty_text, "暂无数据");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        flashListAdapter = new FindGoodsListAdapter();
        mRecyclerView.setAdapter(flashListAdapter);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    private void setStatusView() {
        View statusView = get(R.id.status_view);
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        // Sizes the spacer to the device status bar height so the content starts below it.
        layoutParams.height = AppUtils.getStatusHeight(getActivity());
        statusView.setLayoutParams(layoutParams);
        statusView.requestLayout();
    }


    public void setTabData(List<FindGoodsTabBean> bottomTabList) {
        this.bottomTabList = bottomTabList;
        // Clearing first keeps the fragment list the same length as the new tab list, which
        // getCount and getPageTitle both rely on.
        mFragments.clear();
        for (FindGoodsTabBean tabEntity : bottomTabList) {
            mFragments.add(SimpleCardFragment.getInstance(tabEntity.getSubjectName()));
        }

        // Each call sets a new adapter on the activity's fragment manager, then re-links the tab
        // strip to the pager and selects the first page.
        mAdapter = new MyPagerAdapter(getActivity().getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        slidingTabLayoutHolder.setViewPager(vp);
        vp.setCurrentItem(0);
    }


    public void replaceData(List<FindGoodsListBean> beans) {
        // Existing child views are removed before the adapter data is swapped and fully refreshed.
        if (mRecyclerView.getChildCount() > 0) {
            mRecyclerView.removeAllViews();
        }
        flashListAdapter.replaceData(beans);
        flashListAdapter.notifyDataSetChanged();
    }

    public void addData(List<FindGoodsListBean> beans) {
        flashListAdapter.addData(beans);
    }

    /**
     * true hides the list and shows the lt_empty placeholder; false does the reverse.
     */
    public void statusEmptyContentView(boolean enable) {
        setGone(R.id.recyclerView, enable);
        setGone(R.id.lt_empty, !enable);
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public SlidingTabLayout getSlidingTabLayoutHolder() {
        return slidingTabLayoutHolder;
    }

    public FindGoodsListAdapter getFlashListAdapter() {
        return flashListAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_goods_list;
    }

    /**
     * Non-static inner class, so it can read mFragments and bottomTabList from the enclosing
     * delegate.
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
            return bottomTabList.get(position).getSubjectName();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
