/*
 * Builds a titled screen with a tab strip above a two-page ViewPager that holds a follow page and
 * a fans page. initView picks the tab labels from one of two string arrays by
 * MyFollowListActivity.userId. It wires tab clicks to page changes and page swipes back to the tab
 * strip, and installs a pager adapter over a fixed fragment list. setViewPagerIndex lets the owner
 * jump to a page once initView has run.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.ui.activity.mine.MyFollowListActivity;
import com.fennotor.ui.fragment.my.MyFansFragment;
import com.fennotor.ui.fragment.my.MyFollowFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的-关注列表
 */
public class MyFollowListDelegate extends TitleDelegate {
    @BindView(R.id.ctl_tab)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private List<String> list = new ArrayList<>();

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.my_follow_list));
        // A userId of -1 takes the follow_type labels; any other value takes follow_type_other.
        if (MyFollowListActivity.userId== -1){
            list = Arrays.asList(getRes().getStringArray(R.array.follow_type));
        }else{
            list = Arrays.asList(getRes().getStringArray(R.array.follow_type_other));
        }
        tabLayout.setTabData(new ArrayList<CustomTabEntity>() {{
            for (String item : list) {
                add(new MessageListDelegate.TabTextEntity(item));
            }
        }});

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Page order is fixed: index 0 is the follow fragment and index 1 the fans fragment, and
        // tab positions are passed straight through as these indexes.
        final List<Fragment> fragments = new ArrayList<Fragment>() {
            {
                add(MyFollowFragment.newInstance());
                add(MyFansFragment.newInstance());
            }
        };


        // In both branches the limit comes from the length of the follow_type array; with a length
        // of 2, for example, both pages stay attached while the other one is shown.
        vpContent.setOffscreenPageLimit(getRes().getStringArray(R.array.follow_type).length);

        vpContent.setAdapter(new FragmentStatePagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
    public void setViewPagerIndex(int position) {
        // Skips both calls when the views are not bound yet or were already released; otherwise it
        // sets the tab and the page together.
        if (tabLayout!=null){
            tabLayout.setCurrentTab(position);
            vpContent.setCurrentItem(position);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_follow_list;
    }
}
