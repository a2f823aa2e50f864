/*
 * Builds the koi listing screen: a vertical RecyclerView of KoiListBean rows plus a category tab
 * strip bound to a ViewPager. initView moves the top search bar below the status bar and sets up
 * the list adapter; callers then fill the list with addData or replaceData and toggle between list
 * and empty view with statusEmptyContentView. setTabData turns the selected category into tabList
 * and creates one SimpleCardFragment per tab. MyPagerAdapter takes its page count from mFragments
 * but its titles from tabList, so the two lists are read position by position together.
 */
package com.fennotor.ui.view;

import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.main.MainTabKoiListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.bean.koi.KoiTypeBean;
import com.fennotor.ui.fragment.main.SimpleCardFragment;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.view.widget.other.CustomMarqueeView;
import com.fennotor.view.widget.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MainKoiDelegate extends TitleDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ctl_tab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.marquee_view)
    CustomMarqueeView marquee_view;


    private MainTabKoiListAdapter koiListAdapter;
    private MyPagerAdapter mAdapter;
    /**
     * Pages shown by the ViewPager, one per entry appended to tabList in setTabData.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Tab entries: an all tab carrying the selected id, followed by that category's subcategories.
     */
    private List<KoiTypeBean.ActivityFishCategoryListsBean> tabList = new ArrayList<>();


    @Override
    public void initView() {
        // The cast requires the search bar's parent to be a RelativeLayout; its top margin becomes
        // the status bar height so the bar starts below the status bar.
        RelativeLayout.LayoutParams rr = (RelativeLayout.LayoutParams) get(R.id.rt_top_serch).getLayoutParams();
        rr.setMargins(0, AppUtils.getStatusHeight(getActivity()), 0, 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling and focus are turned off so the list neither takes part in nested
        // scrolling with an enclosing scroll parent nor grabs focus.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);

        koiListAdapter = new MainTabKoiListAdapter();
        mRecyclerView.setAdapter(koiListAdapter);

        setText(R.id.empty_text, getRes().getString(R.string.map_data_null));
    }

    public void setTabData(List<KoiTypeBean> data, int selectId) {
        tabList.clear();

        int charId = selectId;
        // Only the first bean whose id equals selectId is used. With subcategories A and B,
        // tabList becomes [全部, A, B], size 3; if no id matches, tabList stays empty and the pager
        // is not set up.
        for (KoiTypeBean bean : data) {
            if (bean.getId() == charId) {
                KoiTypeBean.ActivityFishCategoryListsBean allTabBean = new KoiTypeBean.ActivityFishCategoryListsBean();
                allTabBean.setName("全部");
                allTabBean.setId(charId);
                tabList.add(allTabBean);
                tabList.addAll(bean.getActivityFishCategoryLists());
                break;
            }
        }
        // The tab strip's visibility depends on there being more than two tabs, that is, at least
        // two subcategories besides the all tab.
        setGone(R.id.ctl_tab, tabList.size() > 2);
        if (tabList.size() > 0) {
            for (KoiTypeBean.ActivityFishCategoryListsBean bean : tabList) {
                mFragments.add(SimpleCardFragment.getInstance(bean.getName()));
            }
            // Each call creates a new adapter on the activity's fragment manager and rebinds both
            // the pager and the tab strip to it.
            mAdapter = new MyPagerAdapter(getActivity().getSupportFragmentManager());
            vp.setAdapter(mAdapter);
            slidingTabLayout.setViewPager(vp);
            slidingTabLayout.onPageSelected(0); //设置显示第一个，否则默认不显示
        }
    }

    public void addData(List<KoiListBean> ActivityList) {
        koiListAdapter.addData(ActivityList);
    }


    public List<KoiListBean> getListData() {
        return koiListAdapter.getData();
    }

    public void replaceData(List<KoiListBean> ActivityList) {
        koiListAdapter.getData().clear();
        koiListAdapter.replaceData(ActivityList);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public MainTabKoiListAdapter getAdapter() {
        return koiListAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SlidingTabLayout getSlidingTabLayout() {
        return slidingTabLayout;
    }

    public List<KoiTypeBean.ActivityFishCategoryListsBean> getTabList() {
        return tabList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_koi;
    }

    /**
     * Page count comes from mFragments and each title from the entry at the same index in tabList.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabList.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * The list and the empty layout get opposite values, so one is shown while the other is
     * hidden.
     */
    public void statusEmptyContentView(boolean isShowContent) {
        setGone(R.id.recyclerView, isShowContent);
        setGone(R.id.lt_empty, !isShowContent);
    }
}
