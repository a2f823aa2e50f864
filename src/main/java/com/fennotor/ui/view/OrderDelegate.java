/*
 * Builds an order screen with a tab strip over a swipeable pager of three order-list fragments,
 * and keeps the selected tab and page in step. initView first sets the top margin for the status
 * bar. It then fills the tab titles and creates the fragments in initData. Last, initListener
 * wires the listeners; it must come after initData because it reads titleLists and fragments. Each
 * page change records its index in pageIndex, and updateSelectType uses that index to refresh only
 * the visible list. A sort popup is built on demand and kept so callers can reach it later.
 */
package com.fennotor.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.ui.fragment.order.OrderListFragment;
import com.fennotor.ui.fragment.order.OrderListPayFragment;
import com.fennotor.ui.fragment.order.OrderListUseFragment;
import com.fennotor.utils.other.AppUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderDelegate extends TitleDelegate {

    @BindView(R.id.ctl_tab)
    CommonTabLayout tabLayout;

    @BindView(R.id.vp_content)
    ViewPager vpContent;

    @BindView(R.id.edit_search)
    EditText edit_search;

    /**
     * Tab titles read from a string array; the list's size also sets the pager's offscreen page
     * limit.
     */
    private List<String> titleLists;

    /**
     * Pager pages in tab order, so indexes 0, 1 and 2 match the cases in updateSelectType. Entries
     * are overwritten with the instances the pager actually attaches.
     */
    private List<Fragment> fragments;

    private PopupWindow popupWindow;

    /**
     * Index of the selected page. It starts at 0 and changes only in onPageSelected.
     */
    private int pageIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() {
        setStatusHeight();
        initData();
        initListener();
    }

    // 状态栏高度布局
    private void setStatusHeight() {
        // Only the top margin is set, to the status bar height, which pushes the top bar below the
        // status bar; the other margins stay zero.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, AppUtils.getStatusHeight(getActivity()), 0, 0);
        View view = get(R.id.lay_top);
        view.setLayoutParams(layoutParams);
    }

    private void initData() {
        titleLists = Arrays.asList(getRes().getStringArray(R.array.my_order_type));
        // Each title in the array becomes one tab entry, so the tab count follows the array
        // length. The fragment list, by contrast, always holds three pages.
        tabLayout.setTabData(new ArrayList(){
            {
                for (String titleList : titleLists) {
                    add(new MessageListDelegate.TabTextEntity(titleList));
                }
            }
        });
        fragments = new ArrayList(){
            {
                add(OrderListFragment.newInstance());
                add(OrderListPayFragment.newInstance());
                add(OrderListUseFragment.newInstance());
            }
        };
    }

    private void initListener(){
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // With a limit equal to the tab count, for example 3 for three tabs, every page stays
        // attached once created. Switching tabs therefore does not rebuild fragment views.
        vpContent.setOffscreenPageLimit(titleLists.size());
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
                // After a state restore, FragmentStatePagerAdapter can return a restored fragment
                // without calling getItem. Writing it back into fragments makes updateSelectType
                // act on the instance that is on screen.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }
        });
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // A swipe updates the tab strip here, while a tab tap reaches the pager through
                // onTabSelect, so the two stay in step whichever side moves first.
                tabLayout.setCurrentTab(i);
                pageIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    public void showPopupWindow(View view, View.OnClickListener onClickListener) {
        // 加载布局
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_order_sort_function, null);

        popView.findViewById(R.id.tv_all).setOnClickListener(onClickListener);
        popView.findViewById(R.id.tv_course).setOnClickListener(onClickListener);
        popView.findViewById(R.id.tv_match).setOnClickListener(onClickListener);
        popView.findViewById(R.id.tv_koi).setOnClickListener(onClickListener);
        popView.findViewById(R.id.tv_active).setOnClickListener(onClickListener);
        // The window is created around the root view, and its content is then replaced with
        // popView. The five sort options share the caller's one click listener. Each call builds a
        // new window and overwrites popupWindow, so getPopupWindow returns the most recent one.
        popupWindow = new PopupWindow(getRootView(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popView);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view);
    }

    public void updateSelectType() {
        // Casts the page at pageIndex to its known fragment type and refreshes it with 0 and the
        // search field. The cast relies on the fragment order set in initData, and a pageIndex
        // outside 0 to 2 matches no case and does nothing.
        switch (pageIndex) {
            case 0: {
                OrderListFragment orderListFragment = (OrderListFragment) fragments.get(0);
                orderListFragment.updateData(0, edit_search);
            }
            break;
            case 1: {
                OrderListPayFragment orderListPayFragment = (OrderListPayFragment) fragments.get(1);
                orderListPayFragment.updateData(0, edit_search);
            }
            break;
            case 2: {
                OrderListUseFragment orderListUseFragment = (OrderListUseFragment) fragments.get(2);
                orderListUseFragment.updateData(0, edit_search);
            }
            break;
        }
    }

    public void setPage(int page) {
        // tabLayout is null until views are bound, so this call does nothing before then. After
        // binding, it sets both the tab and the pager to the same page.
        if (tabLayout != null) {
            tabLayout.setCurrentTab(page);
            vpContent.setCurrentItem(page);
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public EditText getEdit_search() {
        return edit_search;
    }

    public CommonTabLayout getTabLayout() {
        return tabLayout;
    }

}
