/*
 * Builds a screen of three pages with a tab strip and a ViewPager kept in step both ways:
 * selecting a tab moves the pager, and a page change selects the matching tab. The tab titles come
 * from a string array resource, while the pages are a fixed list of three fragments. The array
 * must therefore match the fragment list in length and order. setIndex works only after initView
 * has bound and configured the pager.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.ui.fragment.my.MyCouponListFragment;
import com.fennotor.ui.fragment.my.MyRedLuckListFragment;
import com.fennotor.ui.fragment.my.MyRedPacketListFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyRedPacketDelagate extends TitleDelegate {
    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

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
        setWhiteToolBar(getRes().getString(R.string.my_redpacket_coupon));
        // Arrays.asList returns a fixed-size list, so titles cannot be added to list later.
        list = Arrays.asList(getRes().getStringArray(R.array.my_red_packet_type));
        tabLayout.setTabData(new ArrayList<CustomTabEntity>() {{
            for (String ele : list) {
                // Each title becomes a MessageListDelegate.TabTextEntity, so tab positions follow
                // the array order.
                add(new MessageListDelegate.TabTextEntity(ele));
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

        List<Fragment> fragments = new ArrayList<Fragment>() {{
            add(MyRedPacketListFragment.newInstance());
            add(MyRedLuckListFragment.newInstance());
            add(MyCouponListFragment.newInstance());
        }};
        // With three titles, the limit keeps every other page alive on either side, so no page is
        // torn down while swiping.
        vpContent.setOffscreenPageLimit(list.size());
        // The activity's support fragment manager owns the page fragments, and each position
        // always returns the same instance from fragments.
        vpContent.setAdapter(new FragmentStatePagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes instead of tapping a tab.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * index is a page position: 0, 1 or 2 for the three fragments built in initView.
     */
    public void setIndex(int index) {
        vpContent.setCurrentItem(index);
    }
}
