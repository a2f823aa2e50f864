/*
 * Backs the community tab screen. It holds four community list fragments and serves them by
 * position to a tab pager adapter. It also sizes a status-bar spacer, records the last selected
 * tab, and shows a drop-down function menu. initView must run before setData, because setData
 * reads titles, which initView fills, and then binds the pager to the top bar. The order of
 * fragmentList is the position order that getFragment returns, so it has to line up with the tab
 * label array.
 */
package com.fennotor.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.main.CommonTabPagerAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.ui.fragment.community.CommunityFollowFragment;
import com.fennotor.ui.fragment.community.CommunityHotFragment;
import com.fennotor.ui.fragment.community.CommunityNearbyFragment;
import com.fennotor.ui.fragment.community.CommunityRecommendFragment;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.view.widget.other.CommunityTopBarView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommunityDelegate extends LazyloadDelegate implements CommonTabPagerAdapter.TabPagerListener {

    @BindView(R.id.community_topbar)
    CommunityTopBarView topBarView;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.position_view)
    View position_view;

    /**
     * Position of the last tab reported by the tab layout listener in setData. It stays 0 until a
     * selection event fires.
     */
    private int index;
    private String[] titles;
    private CommonTabPagerAdapter adapter;
    /**
     * Position-indexed source for getFragment. Its order must match the community_tab_label
     * titles.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private PopupWindow popupWindow;


    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public void initView() {
        setStatusView();
        initFragment();
        // Loaded after the fragments. setData depends on this being non-null, so calling setData
        // first would throw a NullPointerException on titles.length.
        titles = getRes().getStringArray(R.array.community_tab_label);
    }

    /**
     * Gives the status_view spacer the status bar's height so the content below it starts under
     * the bar. requestLayout makes the new height take effect on the next layout pass.
     */
    private void setStatusView() {
        View viewById = get(R.id.status_view);
        ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
        layoutParams.height = AppUtils.getStatusHeight(getActivity());
        viewById.setLayoutParams(layoutParams);
        viewById.requestLayout();
    }

    /**
     * Adds the four fragments in tab order: recommend, nearby, hot, follow. Each call appends, so
     * it should run once per delegate.
     */
    private void initFragment() {
        fragmentList.add(CommunityRecommendFragment.newInstance());
        fragmentList.add(CommunityNearbyFragment.newInstance());
        fragmentList.add(CommunityHotFragment.newInstance());
        fragmentList.add(CommunityFollowFragment.newInstance());
    }

    /**
     * Left empty: this delegate loads nothing itself when it is first shown.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    public Fragment getFragment(int position) {
        // The adapter is given titles.length as its count, so this list needs an entry for every
        // title position. Otherwise get throws IndexOutOfBoundsException.
        return fragmentList.get(position);
    }

    public void setData(FragmentManager fragmentManager) {
        // The page count and the tab labels both come from titles. With four labels, the pager
        // asks for positions 0 to 3.
        adapter = new CommonTabPagerAdapter(fragmentManager, titles.length, Arrays.asList(titles), getActivity());
        adapter.setListener(this);
        topBarView.setViewPager(viewpager, adapter);
        // Opens on the first tab. index keeps its default 0 until the listener below reports a
        // selection.
        topBarView.getViewPager().setCurrentItem(0);

        topBarView.mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                index = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds a fresh popup on every call and replaces the field, so getPopupWindow returns only
     * the most recent one. All three menu rows share one listener, which must tell them apart by
     * view id.
     */
    public void showPopupWindow(View v, View.OnClickListener listener) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_community_function, null);

        view.findViewById(R.id.ll_dynamic).setOnClickListener(listener);

        view.findViewById(R.id.ll_article).setOnClickListener(listener);

        view.findViewById(R.id.ll_video).setOnClickListener(listener);

        // The root view passed here is only a placeholder. setContentView below swaps in the
        // inflated menu before the popup is shown.
        popupWindow = new PopupWindow(getRootView(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setContentView(view);

        // A focusable popup receives key events such as back, which lets it be dismissed that way.
        popupWindow.setFocusable(true);

        popupWindow.showAsDropDown(v);

    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public CommunityTopBarView getTopBarView() {
        return topBarView;
    }

    public ViewPager getViewPager() {
        return viewpager;
    }

    public View getPosition_view() {
        return position_view;
    }

    public int getIndex() {
        return index;
    }
}
