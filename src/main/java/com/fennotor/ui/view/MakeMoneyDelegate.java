/*
 * Runs a two-tab screen where a tab strip and a ViewPager keep each other in step: tapping a tab
 * moves the pager, and swiping a page moves the tab. initView sets the title, attaches both
 * listeners, then fills the tabs from a string array and the pager from a list of two fragments.
 * That fragment list is shared by the adapter and by updateSelectType. The right side of the title
 * bar is shown when page 0 is selected and hidden when page 1 is. showPopupWindow opens a sort
 * menu whose two entries share the caller's click listener, and getPopupWindow returns that popup
 * so the caller can close it.
 */
package com.fennotor.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.ui.fragment.my.MyMoneyFragment;
import com.fennotor.ui.fragment.my.MyShareFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MakeMoneyDelegate extends TitleDelegate {
    @BindView(R.id.ctl_tab)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Starts empty and is replaced in initData by the fixed-size list from Arrays.asList. Its size
     * becomes the pager's offscreen limit.
     */
    private List<String> list = new ArrayList<>();
    private List<Fragment> fragments;
    private PopupWindow popupWindow;
    private boolean flag;


    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.my_meke_money));
        initListener();
        initData();
    }


    private void initListener() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The pager's onPageSelected then calls setCurrentTab with the same position, so
                // the round trip settles on one tab.
                vpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                // Positions other than 0 and 1 leave the right title area as it was.
                switch (position) {
                    case 0:
                        getmTitleBar().setRightTitleLayoutVisibility(true);
                        break;
                    case 1:
                        getmTitleBar().setRightTitleLayoutVisibility(false);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void initData() {
        // The number of tabs follows this resource array, while the number of pages follows the
        // fragments list. Tab N and page N are matched only by position.
        list = Arrays.asList(getRes().getStringArray(R.array.make_money_type));
        tabLayout.setTabData(new ArrayList<CustomTabEntity>() {
            {
                for(String str : list){
                    // Each title string is wrapped in the tab entity type declared in
                    // MessageListDelegate.
                    add(new MessageListDelegate.TabTextEntity(str));
                }
            }
        });

        // List order fixes page indexes: updateSelectType casts index 0 to MyMoneyFragment, so
        // that fragment must stay first.
        fragments = new ArrayList<Fragment>() {
            {
                add(MyMoneyFragment.newInstance());
                add(MyShareFragment.newInstance());
            }
        };
        // The limit equals the tab count, so with two titles both pages stay alive while the user
        // swipes between them.
        vpContent.setOffscreenPageLimit(list.size());
        // getItem hands back the prebuilt instances instead of creating fragments, and the
        // activity's fragment manager hosts them.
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
    }


    public void showPopupWindow(View view, View.OnClickListener onClickListener) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_make_money_sort_function, null);
        contentView.findViewById(R.id.tv_money).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.tv_price).setOnClickListener(onClickListener);
        // Each call builds a new popup and overwrites the stored reference. The root view passed
        // here is replaced by the inflated menu on the next line.
        popupWindow = new PopupWindow(getRootView(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view);
    }

    /**
     * Must run after initView, because fragments stays null until initData fills it.
     */
    public void updateSelectType(int type) {
        ((MyMoneyFragment)fragments.get(0)).updateData(type);
    }

    /**
     * Null until showPopupWindow has run once; afterwards it is the most recent popup.
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_money;
    }
}
