/*
 * Builds a three-section screen whose tab bar and large type icons both pick which section is
 * visible. The tab titles come from a string array. Tab selection and the initial state both go
 * through updateTopStaus, so the tab bar, the three icons and the three sections always change
 * together. A scroll listener shows a pinned copy of the tabs once the type row scrolls up under
 * the toolbar area.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.utils.other.AppUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LockFansToolDelegate extends TitleDelegate {

    @BindView(R.id.ctl_tab)
    CommonTabLayout tabLayout;
    /**
     * Screen y below which the type row counts as hidden; it is the status-bar height plus
     * dipTopx(44), computed once in initView.
     */
    private int tabHeight;
    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }


    @Override
    public void initView() {
        setWhiteToolBar("锁粉神器");
        setTitleRightImagSrc( R.mipmap.iv_koi_details_share_more);
        List<String> list = Arrays.asList(getRes().getStringArray(R.array.lock_fans_tool_type));
        // Builds the tab list inside an anonymous ArrayList, with one text tab per string in the
        // array, in the array's order.
        tabLayout.setTabData(new ArrayList<CustomTabEntity>() {{
            for (String content : list)
                add(new MessageListDelegate.TabTextEntity(content));
        }});
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabLayout.setCurrentTab(position);
                updateTopStaus(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        tabLayout.setCurrentTab(0);
        // Starts on the first section so its icon is highlighted and its layout is the only one
        // visible.
        updateTopStaus(0);
        tabHeight = AppUtils.getStatusHeight(getActivity()) + dipTopx(44);

        // Registered last, after tabHeight is set, because the scroll callback compares against
        // it.
        initListener();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        ((NestedScrollView) get(R.id.nestview)).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];
                get(R.id.lay_type).getLocationOnScreen(location);
                int y = location[1];
                // The visibility checks mean lay_tab changes only when the row crosses tabHeight,
                // not on every scroll tick.
                if (y <= tabHeight && get(R.id.lay_tab).getVisibility() == View.GONE) {
                    setGone(R.id.lay_tab, true);
                }
                if (y > tabHeight && get(R.id.lay_tab).getVisibility() == View.VISIBLE) {
                    setGone(R.id.lay_tab, false);
                }
            }
        });
    }

    /**
     * Positions 0, 1 and 2 each light one icon and show one section, greying and hiding the other
     * two; any other position greys and hides all three.
     */
    public void updateTopStaus(int position) {
        tabLayout.setCurrentTab(position);
        get(R.id.iv_type_day).setBackgroundResource(position == 0 ? R.mipmap.iv_lock_fans_tool_type_day : R.mipmap.iv_lock_fans_tool_type_day_gray);
        get(R.id.iv_type_rice).setBackgroundResource(position == 1 ? R.mipmap.iv_lock_fans_tool_type_rice : R.mipmap.iv_lock_fans_tool_type_rice_gray);
        get(R.id.iv_type_luck).setBackgroundResource(position == 2 ? R.mipmap.iv_lock_fans_tool_type_luck : R.mipmap.iv_lock_fans_tool_type_luck_gray);
        setGone(R.id.lay_type_day, position == 0);
        setGone(R.id.lay_type_rice, position == 1);
        setGone(R.id.lay_type_luck, position == 2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_fans_tool;
    }

    public CommonTabLayout getTabLayout() {
        return tabLayout;
    }
}
