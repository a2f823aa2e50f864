/*
 * Hosts a tab strip and a ViewPager of business-detail fragments inside a Tangram cell.
 * postBindView reads the cell's "type" extra. Only "BUSINESSDETAIL_VIEWPAGER_TYPE" loads the title
 * array and builds the pages; any other type leaves the pager empty. The titles and the four
 * fragments are kept in fields that the inner adapter reads, so titles must be set before
 * setBusinessDetailFragmentList runs. The hosting context must be an AppCompatActivity, because
 * its support fragment manager backs the adapter.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fennotor.R;
import com.fennotor.ui.fragment.train.TrainBusinessDetailActivityFragment;
import com.fennotor.ui.fragment.train.TrainBusinessDetailCommunityFragment;
import com.fennotor.ui.fragment.train.TrainBusinessDetailCourseFragment;
import com.fennotor.ui.fragment.train.TrainBusinessDetailMatchFragment;
import com.fennotor.view.BaseFrameLayout;
import com.fennotor.view.widget.other.TabPageIndicator;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.ArrayList;
import java.util.List;

public class TabViewPagerModule extends BaseFrameLayout implements ITangramViewLifeCycle {
    private ViewPager viewPager;
    private TabPageIndicator indicator;
    private String[] titles;
    private AppCompatActivity activity;
    private List<Fragment> fragmentList = new ArrayList<>();

    public TabViewPagerModule(Context context) {
        super(context);
        // The cast throws ClassCastException if the context is not an AppCompatActivity.
        activity = (AppCompatActivity) context;
    }

    public TabViewPagerModule(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (AppCompatActivity) context;
    }

    public TabViewPagerModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (AppCompatActivity) context;
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.layout_tab_viewpager, this);
    }

    public void setBusinessDetailFragmentList() {
        viewPager = (ViewPager) get(R.id.viewpager);
        indicator = (TabPageIndicator) get(R.id.indicator);
        // Clearing before adding keeps the list at exactly four fragments on every rebind.
        fragmentList.clear();
        fragmentList.add(TrainBusinessDetailCommunityFragment.newInstance());
        fragmentList.add(TrainBusinessDetailCourseFragment.newInstance());
        fragmentList.add(TrainBusinessDetailActivityFragment.newInstance());
        fragmentList.add(TrainBusinessDetailMatchFragment.newInstance());
        BasePagerAdapter basePagerAdapter = new BasePagerAdapter(activity.getSupportFragmentManager());
        viewPager.setAdapter(basePagerAdapter);
        // A limit equal to the tab count keeps every page alive while off screen, so switching
        // tabs does not rebuild fragments.
        viewPager.setOffscreenPageLimit(titles.length);
        // The indicator is wired after the adapter is set, so it can read the page count and
        // titles.
        indicator.setViewPager(viewPager);
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        // Opens on the second page, the course fragment, instead of the first.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        String type = baseCell.extras.optString("type");
        // 65535 marks no match; no case below handles it.
        char typeIndex = 65535;
        // The hash is compared first, then equals checks the exact text; only that match sets
        // typeIndex to 0.
        switch (type.hashCode()) {
        case 1120877737:
            if (type.equals("BUSINESSDETAIL_VIEWPAGER_TYPE")) {
                typeIndex = 0;
            }
            break;
        }
        switch (typeIndex) {
        case 0:
            titles = getRes().getStringArray(R.array.train_business_detail_viewpager);
            setBusinessDetailFragmentList();
            break;
        }

    }

    @Override
    public void postUnBindView(BaseCell baseCell) {

    }

    @Override
    public void cellInited(BaseCell baseCell) {

    }

    class BasePagerAdapter extends FragmentStatePagerAdapter {

        public BasePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Pages come from fragmentList while the count comes from titles, so the title array
            // must not hold more than the four fragments.
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and re-create every page whenever the adapter
            // reports a data change.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
