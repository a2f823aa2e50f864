/*
 * Builds the my-comments screen in initView. It lightens the status bar and sizes a spacer view to
 * the status bar height, then sets the toolbar title and back action. It then fills the tab strip
 * and the pager with five entries in the same order. Tab index and page index are the same number:
 * the tab listener moves the pager, and the page listener moves the tab strip. Reordering one list
 * without the other breaks that mapping.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.ui.fragment.my.MyCommentsListFragment;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.view.widget.other.TitleToolbar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论：机构、课程、活动、比赛、社区五个标签，每个标签一页评论列表，点标签与左右滑动互相同步
 */
public class MyCommentsListDelagate extends TitleDelegate {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycomments_list;
    }

    @Override
    public void initView() {
        statusBarLightMode();
        setStatusView();

        TitleToolbar toolbar = get(R.id.tt_toolbar);
        final CommonTabLayout tabLayout = get(R.id.ctl_tab);
        final ViewPager vpContent = get(R.id.vp_content);
        toolbar.setTitle("我的评论");
        toolbar.setOnBackListener(new TitleToolbar.OnBackListener() {
            @Override
            public void onBack() {
                getActivity().finish();
            }
        });
        // The tab titles are added in the same order as the fragments below; index 0 is both the
        // first tab and the first page.
        tabLayout.setTabData(new ArrayList<CustomTabEntity>() {{
            add(new TabTextEntity("机构"));
            add(new TabTextEntity("课程"));
            add(new TabTextEntity("活动"));
            add(new TabTextEntity("比赛"));
            add(new TabTextEntity("社区"));
        }});
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab moves the pager. The page listener then sets the strip to the
                // same index, which is already selected.
                vpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // All five fragments are created up front, and getItem returns these same instances
        // instead of new ones.
        final List<Fragment> fragments = new ArrayList<Fragment>() {
            {
                add(MyCommentsListFragment.newInstance(MyCommentsListFragment.ORG_COMMENT));
                add(MyCommentsListFragment.newInstance(MyCommentsListFragment.COURSE_COMMENT));
                add(MyCommentsListFragment.newInstance(MyCommentsListFragment.ACTIVE_COMMENT));
                add(MyCommentsListFragment.newInstance(MyCommentsListFragment.GAME_COMMENT));
                add(MyCommentsListFragment.newInstance(MyCommentsListFragment.COMMUNITY_COMMENT));
            }
        };

        // The limit equals the page count, so no page is ever more than the limit away. Every
        // fragment stays alive, instead of the default of keeping only pages next to the current
        // one.
        vpContent.setOffscreenPageLimit(fragments.size());
        // Uses the activity's fragment manager, because this delegate is not itself a fragment.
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
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
    }

    private void setStatusView() {
        View statusView = get(R.id.status_view);
        statusView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        // Sets the spacer's height to the status bar height, so the content starts below the
        // status bar.
        params.height = AppUtils.getStatusHeight(getActivity());
        statusView.setLayoutParams(params);
    }

    /**
     * 纯文字标签
     */
    public static class TabTextEntity implements CustomTabEntity {

        private String name;

        public TabTextEntity(String name) {
            this.name = name;
        }

        @Override
        public String getTabTitle() {
            return name;
        }

        @Override
        public int getTabSelectedIcon() {
            // 0 means no icon resource; the tab strip gets only the text from getTabTitle.
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }
}
