/*
 * Builds the favorites screen: a title bar whose back action closes the host activity, a strip of
 * six tabs and a ViewPager holding six list fragments. The tab listener moves the pager and the
 * page listener moves the tab, so tab and page always show the same index in both directions.
 * initView uses the bound toolbar, tab layout and pager directly, so it has to run after view
 * binding. setStatusView sizes a spacer to the status bar height so that content starts below it.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.ui.fragment.koi.KoiCollectListFragment;
import com.fennotor.ui.fragment.my.CommunityCollectionFragment;
import com.fennotor.ui.fragment.my.MyCollectionListFragment;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.view.widget.other.TitleToolbar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionDelagate extends TitleDelegate {

    @BindView(R.id.tt_toolbar)
    TitleToolbar toolbar;

    @BindView(R.id.ctl_tab)
    CommonTabLayout tabLayout;

    @BindView(R.id.vp_content)
    ViewPager vpContent;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mycomments_list;
    }

    @Override
    public void initView() {
        statusBarLightMode();
        setStatusView();

        toolbar.setTitle("我的收藏");
        toolbar.setOnBackListener(new TitleToolbar.OnBackListener() {
            @Override
            public void onBack() {
                getActivity().finish();
            }
        });
        // The labels read institutions, courses, deals, activities, matches and community, and
        // each label's position is the pager index it selects.
        tabLayout.setTabData(new ArrayList<CustomTabEntity>() {{
            add(new MyCommentsListDelagate.TabTextEntity("机构"));
            add(new MyCommentsListDelagate.TabTextEntity("课程"));
            add(new MyCommentsListDelagate.TabTextEntity("特惠"));
            add(new MyCommentsListDelagate.TabTextEntity("活动"));
            add(new MyCommentsListDelagate.TabTextEntity("比赛"));
            add(new MyCommentsListDelagate.TabTextEntity("社区"));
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

        // Page order must match the tab labels. Index 0 is type 0 and index 1 is type 1, index 2
        // is the koi list, index 3 is type 3, index 4 is type 2 and index 5 is community. Types 2
        // and 3 sit in swapped positions, so reordering the tabs means reordering these entries
        // the same way.
        final List<Fragment> fragments = new ArrayList<Fragment>() {
            {
                add(MyCollectionListFragment.newInstance(0));
                add(MyCollectionListFragment.newInstance(1));
                add(KoiCollectListFragment.newInstance());
                add(MyCollectionListFragment.newInstance(3));
                add(MyCollectionListFragment.newInstance(2));
                add(CommunityCollectionFragment.newInstance());
            }
        };

        // With six pages, a limit of 6 keeps every page attached once it has been created, so
        // moving between tabs destroys none of them.
        vpContent.setOffscreenPageLimit(6);
        // getItem hands back the instance built above instead of creating one, and getCount
        // follows the list, so this list is the only source of pages.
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
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows the status_view spacer and sets its height to the status bar height that AppUtils
     * reports for this activity.
     */
    private void setStatusView() {
        View statusView = get(R.id.status_view);
        statusView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.height = AppUtils.getStatusHeight(getActivity());
        statusView.setLayoutParams(params);
        statusView.requestLayout();
    }
}
