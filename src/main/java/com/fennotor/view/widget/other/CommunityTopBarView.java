/*
 * A top bar for a tabbed community screen, with tab labels taken from a string array and shoot,
 * search and publish buttons beside the tabs. The host must call setViewPager, which links the
 * TabLayout to the pager, puts in custom tab views and styles the selected tab. Until that call,
 * mViewPager is null and page listeners are ignored. Shoot asks for permissions before opening the
 * record screen, search opens its screen directly, and publish is handed to the host through
 * TopBarClickListener together with the tapped button view.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fennotor.R;
import com.fennotor.adapter.main.CommonTabPagerAdapter;
import com.fennotor.comm.Res;
import com.fennotor.ui.activity.community.CommunityRecordActivity;
import com.fennotor.ui.activity.community.CommunitySearchActivity;
import com.fennotor.utils.other.PermissUtils;
import com.fennotor.utils.other.ToastUtils;
import com.github.dfqin.grantor.PermissionListener;
import com.google.android.material.tabs.TabLayout;

public class CommunityTopBarView extends LinearLayout implements View.OnClickListener {

    /**
     * Null until setViewPager runs; getViewPager returns it as is, so it can return null before
     * then.
     */
    private ViewPager mViewPager;

    public TabLayout mTablayout;
    private FrameLayout ft_publish;
    private TopBarClickListener topBarClickListener;
    private String[] titles;
    private CommonTabPagerAdapter mAdapter;

    public CommunityTopBarView(Context context) {
        super(context);
        initLayout();
    }

    public CommunityTopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public CommunityTopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        View view = inflate(getContext(), R.layout.layout_community_topbar, null);
        mTablayout = (TabLayout) view.findViewById(R.id.tabLayout);
        // Entry i of this array labels tab i. The adapter must not have more pages than the array
        // has entries, or getTabView throws on titles[position].
        titles = Res.getRes().getStringArray(R.array.community_tab_label);
        view.findViewById(R.id.ft_shoot).setOnClickListener(this);
        view.findViewById(R.id.ft_search).setOnClickListener(this);
        ft_publish = (FrameLayout) view.findViewById(R.id.ft_publish);
        ft_publish.setOnClickListener(this);
        addView(view);
    }

    private View getTabView(int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_train_business_detail_tab, null);
        TextView textView = view.findViewById(R.id.tab_item_textview);
        textView.setText(titles[position]);
        return view;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setViewPager(ViewPager viewPager, CommonTabPagerAdapter adapter) {
        this.mViewPager = viewPager;
        this.mAdapter = adapter;
        // Registered before the pager is linked, so it also sees the selections made at the end of
        // this method.
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                View tabView = tab.getCustomView();
                // Styling applies only when the custom view itself is a TextView; for any other
                // root, only the page switch happens. Sizes are in sp: 17 and bold when selected,
                // 15 and regular when not.
                if (tabView != null && tabView instanceof TextView) {
                    TextView tabTextView = (TextView) tabView;
                    tabTextView.setTextSize(17);
                    tabTextView.getPaint().setFakeBoldText(true);
                    tabTextView.setTextColor(Res.getRes().getColor(R.color.color_there));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null && tabView instanceof TextView) {
                    TextView tabTextView = (TextView) tabView;
                    tabTextView.setTextSize(15);
                    tabTextView.getPaint().setFakeBoldText(false);
                    tabTextView.setTextColor(Res.getRes().getColor(R.color.color_333333));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewPager.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one alive, so nearby pages are not
        // rebuilt when switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        // This call rebuilds the tabs from the adapter and drops any tabs made before it, so the
        // custom views must be set after it.
        mTablayout.setupWithViewPager(mViewPager);
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < mTablayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTablayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // Needs at least two tabs, since getTabAt(1) is not null-checked. Tab 0 was already
        // selected during setup, before it had a custom view, and selecting it again directly
        // would only count as a reselect. Going through tab 1 makes onTabSelected run for tab 0
        // with its custom view in place, and gives tab 1 the unselected style.
        TabLayout.Tab tab = mTablayout.getTabAt(1);
        tab.select();
        TabLayout.Tab tabFirst = mTablayout.getTabAt(0);
        tabFirst.select();
    }

    /**
     * 提供别人使用
     *
     * @param listener
     */
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // A listener passed in before setViewPager is dropped without any error.
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(listener);
        }
    }

    public CommonTabPagerAdapter getAdapter() {
        return mAdapter;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ft_shoot:
                gotoRecord();
                break;
            case R.id.ft_search:
                CommunitySearchActivity.newInstance(getContext());
                break;
            case R.id.ft_publish:
                // setTopBarClickListener must be called before this button is tapped, since the
                // listener is not null-checked.
                topBarClickListener.publishListener(ft_publish);
                break;

        }
    }

    public void setTopBarClickListener(TopBarClickListener topBarClickListener) {
        this.topBarClickListener = topBarClickListener;
    }

    /**
     * Implemented by the host to handle the publish button; it receives the tapped button view.
     */
    public interface TopBarClickListener {
        void publishListener(View publishView);
    }


    private void gotoRecord() {
        // The record screen opens only from the granted callback. A denial shows a toast and goes
        // no further.
        PermissUtils.getPermissUtils().requestFileCameraRecord(getContext(), new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                CommunityRecordActivity.newInstance(getContext());
            }

            @Override
            public void permissionDenied(String[] permissions) {
                ToastUtils.showToast(getContext(), "缺少必要权限，无法运行该功能");
            }
        });

    }

}
