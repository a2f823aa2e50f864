/*
 * Hosts the course-history screen: a tab strip over a ViewPager of three history fragments, plus a
 * search field that the owner can reach. initView sizes the status-bar spacer, builds the tabs
 * from a string array and the pages from a fixed fragment list, and wires tab taps and page swipes
 * to move each other. The fragments list is shared by the pager adapter and updateSearchResult.
 * Its order (Buy, Record, Reading) must match both the tab titles and the switch cases.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.ui.fragment.courselist.CourseListHistoryBuyFragment;
import com.fennotor.ui.fragment.courselist.CourseListHistoryReadingFragment;
import com.fennotor.ui.fragment.courselist.CourseListHistoryRecordFragment;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.view.widget.edittext.ClearEditText;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Des:课程历史面板
 */

public class CourseListHistoryDelegate extends LazyloadDelegate {


    @BindView(R.id.ctl_tab)
    CommonTabLayout tabLayout;

    @BindView(R.id.vp_content)
    ViewPager vpContent;


    @BindView(R.id.edit_search)
    ClearEditText editSearch;
    /**
     * Tab titles. initLayout replaces this with the fixed-size list from Arrays.asList, so nothing
     * may be added to it afterwards.
     */
    private List<String> list = new ArrayList<>();
    private List<Fragment> fragments;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_course_list_history;
    }
    @Override
    public void initView() {
        // Order matters: the spacer and initLayout use the bound views, and setData, which has no
        // body, runs last.
        setStatusView();
        initLayout();
        setData();
    }

    @Override
    public void lazyLoad() {

    }
    /**
     * 设置沉浸式状态
     */
    private void setStatusView() {
        View statusView = get(R.id.status_view);
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();

        // Gives the spacer the height that AppUtils.getStatusHeight returns for this activity, so
        // the content below starts under the status bar.
        layoutParams.height = AppUtils.getStatusHeight(getActivity());
        statusView.setLayoutParams(layoutParams);
        statusView.requestLayout();
    }

    private void initLayout() {
        // The tab count comes from this array but the page count comes from fragments, so the
        // array needs exactly three entries for tab and page indexes to line up.
        list = Arrays.asList(getRes().getStringArray(R.array.course_list_history_type));
        tabLayout.setTabData(new ArrayList<CustomTabEntity>() {{
            for (String str : list) {
                add(new MessageListDelegate.TabTextEntity(str));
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

        fragments = new ArrayList<Fragment>() {{
            add(CourseListHistoryBuyFragment.newInstance());
            add(CourseListHistoryRecordFragment.newInstance());
            add(CourseListHistoryReadingFragment.newInstance());
        }};
        // A limit equal to the tab count (3 with three titles) is more than the two neighbours any
        // page can have, so every page stays alive once it is created.
        vpContent.setOffscreenPageLimit(list.size());
        vpContent.setAdapter(new FragmentStatePagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // FragmentStatePagerAdapter can return a fragment restored from saved state
                // without calling getItem. Writing that instance back keeps updateSearchResult
                // talking to the fragment that is actually shown.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }
        });
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab strip with swipes, while onTabSelect above moves the pager with
                // taps, so the two stay in step both ways.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public void setData() {

    }

    public void setIndex(int index) {
        // Changing the page also moves the tab through onPageSelected.
        vpContent.setCurrentItem(index);
    }

    public void updateSearchResult(EditText editTextview) {
        // Each case casts to the class placed at that index in initLayout. A tab index outside 0
        // to 2 does nothing.
        switch (tabLayout.getCurrentTab()){
            case 0:
                ((CourseListHistoryBuyFragment)fragments.get(tabLayout.getCurrentTab())).updateSearchResult(editTextview);
                break;
            case 1:
                ((CourseListHistoryRecordFragment)fragments.get(tabLayout.getCurrentTab())).updateSearchResult(editTextview);
                break;
            case 2:
                ((CourseListHistoryReadingFragment)fragments.get(tabLayout.getCurrentTab())).updateSearchResult(editTextview);
                break;
        }
    }

    public ClearEditText getEditSearch() {
        return editSearch;
    }
}
