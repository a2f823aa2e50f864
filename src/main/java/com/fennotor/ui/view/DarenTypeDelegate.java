/*
 * Shows the sales report screen as four fragment pages under a sliding tab strip. initView only
 * sets the toolbar title; setTabData must then be called once to load the tab titles from a string
 * array, create the four fragments, attach the pager adapter and select the starting tab. The
 * adapter reads titles and fragments by the same position, so the string array needs at least as
 * many entries as there are fragments.
 */
package com.fennotor.ui.view;

import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.ui.fragment.my.DarenTypeTeamIncomeFragment;
import com.fennotor.ui.fragment.my.DarenTypeTeamMemberFragment;
import com.fennotor.ui.fragment.my.DarenTypeTotalIncomeFragment;
import com.fennotor.ui.fragment.my.DarenTypeTotalSalesFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DarenTypeDelegate extends TitleDelegate {

    @BindView(R.id.ctl_tab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    private MyPagerAdapter mAdapter;
    /**
     * Holds the pages in tab order; getCount uses its size as the page count.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> tabList = new ArrayList<>();

    @Override
    public void initView() {
        setWhiteToolBar("销售报表");
    }

    /**
     * Appends titles and fragments on each call, so a second call would double both lists.
     */
    public void setTabData(int position) {
        tabList.addAll(Arrays.asList(getRes().getStringArray(R.array.daren_type_type)));
        mFragments.add(DarenTypeTotalSalesFragment.newInstance());
        mFragments.add(DarenTypeTotalIncomeFragment.newInstance());
        mFragments.add(DarenTypeTeamIncomeFragment.newInstance());
        mFragments.add(DarenTypeTeamMemberFragment.newInstance());
        mAdapter = new MyPagerAdapter(getActivity().getSupportFragmentManager());
        view_pager.setAdapter(mAdapter);
        slidingTabLayout.setViewPager(view_pager);
        // Both calls take the given position, so the highlighted tab and the shown page start on
        // the same index.
        slidingTabLayout.onPageSelected(position);
        slidingTabLayout.setCurrentTab(position);

        slidingTabLayout.setTabPadding(0);
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daren_type;
    }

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
            // Indexes tabList with the page position, so a shorter title array throws for the
            // later pages.
            return tabList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * The empty body replaces the default FragmentPagerAdapter behaviour of detaching a
         * fragment that leaves the kept range, so pages stay attached once created.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
