/*
 * Drives the source list screen: a search toolbar, a sliding tab strip bound to a ViewPager of
 * card fragments, and a refreshable list of sources with an empty-state layout. initView sets up
 * the list first and then the tabs. Tab titles come from a string array resource, and titles and
 * fragments are held in two lists indexed by page. The host pushes list pages through replaceData
 * and addData, and reaches the refresh layout, toolbar and tabs through getters.
 */
package com.fennotor.ui.view;

import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.source.SourceListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.source.SourceListBean;
import com.fennotor.ui.fragment.main.SimpleCardFragment;
import com.fennotor.view.widget.other.MatchSearchToolbar;
import com.fennotor.view.widget.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SourceListDelegate extends TitleDelegate {

    @BindView(R.id.toolbar_source)
    MatchSearchToolbar mToolBar;

    @BindView(R.id.ctl_tab)
    SlidingTabLayout ctl_tab;

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_source_list)
    RecyclerView rv_source_list;

    private SourceListAdapter sourceListAdapter;

    private List<String> tabList; // 货源列表 类型 tab 上的文字
    private ArrayList<Fragment> mFragments = new ArrayList<>(); // 货源列表 类型 tab 的 fragment
    private MyPagerAdapter mAdapter; // 货源列表 类型tab 的 对应 适配器

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("货源列表");

        setText(R.id.empty_text, "暂无数据");
        get(R.id.lt_empty).setBackgroundColor(getRes().getColor(R.color.color_f5f5f5));
        rv_source_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        sourceListAdapter = new SourceListAdapter();
        rv_source_list.setAdapter(sourceListAdapter);

        // With nested scrolling off, the RecyclerView takes no part in nested scrolling with its
        // parent. It also does not take focus.
        rv_source_list.setNestedScrollingEnabled(false);
        rv_source_list.setFocusable(false);
        setTypeData();
    }

    private void setTypeData() {
        // One fragment is created per title, so the number of tabs equals the length of the
        // source_list_type array.
        tabList = Arrays.asList(getRes().getStringArray(R.array.source_list_type));
        for (int i = 0; i < tabList.size(); i++) {
            mFragments.add(SimpleCardFragment.getInstance(tabList.get(i)));
        }
        // Uses the activity's support FragmentManager, so the page fragments belong to the
        // activity.
        mAdapter = new MyPagerAdapter(getActivity().getSupportFragmentManager());
        view_pager.setAdapter(mAdapter);
        // Bound after the pager has its adapter, so the tab strip can read the page count and
        // titles.
        ctl_tab.setViewPager(view_pager);
    }

    public void replaceData(List<SourceListBean> list) {
        // A null page is ignored, leaving the current rows in place.
        if (list != null) {
            sourceListAdapter.replaceData(list);
        }
    }

    public void addData(List<SourceListBean> list) {
        // A null page is ignored, so nothing is appended.
        if (list != null) {
            sourceListAdapter.addData(list);
        }
    }

    public List<SourceListBean> getData() {
        // Reads the rows straight from the adapter.
        return sourceListAdapter.getData();
    }


    public SmartRefreshLayout getmRefresh() {
        return smartRefreshLayout;
    }

    public void statusEmptyContentView(boolean visible) {
        // The list and the empty layout always receive opposite flags.
        setGone(R.id.rv_source_list, visible);
        setGone(R.id.lt_empty, !visible);
    }

    public MatchSearchToolbar getmToolBar() {
        return mToolBar;
    }

    public SlidingTabLayout getCtl_tab() {
        return ctl_tab;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_source_list;
    }

    /*---------------------------------------------------------------------------------------------*/
    // 货源列表 类型tab 的 对应 卡片适配器
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Count and titles read the two lists that setTypeData fills together, so index i
            // gives both a page and its title.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment built in setTypeData; no new fragment is created per call.
            return mFragments.get(position);
        }

        // 不销毁页面，保留已创建的 fragment
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
