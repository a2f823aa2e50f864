/*
 * Builds a titled screen whose ViewPager holds two fragments, ongoing tasks at position 0 and
 * finished tasks at position 1, with a custom tab view kept in step. initView sets the toolbar
 * title, then runs initData, which needs the bound tab and vpContent fields. initData fills the
 * fragment list, attaches an adapter over it and listens for page changes. setTabIndex drives the
 * pager from outside, and onPageSelected drives the tab from the pager.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.ui.fragment.daren.IntegralTaskFinishFragment;
import com.fennotor.ui.fragment.daren.IntegralTaskOngoingFragment;
import com.fennotor.view.widget.other.CustomTabCommonView;

import java.util.ArrayList;
import java.util.List;

public class IntegralTaskListDelegate extends TitleDelegate {
    @BindView(R.id.tab)
    CustomTabCommonView tab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private List<Fragment> fragments;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("新手积分任务");
        initData();
    }

    private void initData() {
        fragments = new ArrayList<Fragment>() {
            {
                add(IntegralTaskOngoingFragment.newInstance());
                add(IntegralTaskFinishFragment.newInstance());
            }
        };
        // With two fragments the limit is 2, so every page stays alive while swiping between them.
        vpContent.setOffscreenPageLimit(fragments.size());
        // getItem hands back the prebuilt instances in fragments rather than creating new ones,
        // and getCount follows the list size.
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
                tab.setTabIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        setTabIndex(0);
    }

    public void setTabIndex(int position) {
        vpContent.setCurrentItem(position);
    }

    public CustomTabCommonView getTab() {
        return tab;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_task_list;
    }
}
