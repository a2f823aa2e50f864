/*
 * Builds and drives the earn-money page: a course banner, a koi item list, two tab strips over one
 * ViewPager, and a filter popup. initView sets up the list and then calls initListener and
 * initData, which build the pager tabs and the popup. These have to run before any public update
 * method is used. Callers push data in through updateShareCourseData, replaceData, addData and
 * setMakeShareImg, and read views back through the getters. The scroll listener cross-fades the
 * two tab strips, and isScreenStatus is flipped each time the popup opens and closes so the filter
 * label stays in step.
 */
package com.fennotor.ui.view;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.daren.CommonScreenTypeAdapter;
import com.fennotor.adapter.my.MakeMoneyKoiAdapter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.daren.CommonScreenBean;
import com.fennotor.bean.my.MakeMoneyCourseBean;
import com.fennotor.bean.my.MakeMoneyKoiBean;
import com.fennotor.ui.fragment.main.SimpleCardFragment;
import com.fennotor.view.widget.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyMoneyDelegate extends LazyloadDelegate{
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.iv_money_course)
    ImageView iv_money_course;
    @BindView(R.id.rv_money_koi)
    RecyclerView rv_money_koi;
    @BindView(R.id.ctl_tab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.ctl_tab1)
    SlidingTabLayout slidingTabLayout1;
    @BindView(R.id.rel_tab1)
    RelativeLayout rel_tab1;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * One fragment per tab title, filled in list order by setTabData, so index i here matches
     * title i in list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MakeMoneyKoiAdapter moneyKoiAdapter;
    /**
     * Tab titles read from the koi_type string array; the pager also uses them as its page titles.
     */
    private List<String> list;
    private MyPagerAdapter mAdapter;
    @BindView(R.id.tv_screen)
    TextView tv_screen;
    private List<CommonScreenBean> typeList = new ArrayList<>();
    /**
     * Built once in openScreenPopWindow and shown again on each later opening.
     */
    private PopupWindow popupWindow;
    private CommonScreenTypeAdapter typeAdapter;
    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_my_make_money;
    }

    @Override
    public void initView() {
        rv_money_koi.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list does not scroll by itself and cannot take focus, so it moves only with the
        // outer NestedScrollView.
        rv_money_koi.setNestedScrollingEnabled(false);
        rv_money_koi.setFocusable(false);
        moneyKoiAdapter = new MakeMoneyKoiAdapter(getActivity());
        rv_money_koi.setAdapter(moneyKoiAdapter);
        // Both helpers use views bound before initView runs, and initData depends on nothing set
        // up by initListener.
        initListener();
        initData();
    }

    private void initListener() {
        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Overlay alpha starts rising once scrollY reaches 600, computed as
                // (scrollY-600)/140. At 620 it is about 0.14 and at 640 about 0.29, and any
                // scrollY past 640 sets it to 1. The inline strip gets the remainder, so at 620 it
                // shows at about 0.86.
                float alpha = 0;
                if (scrollY >= 600 && scrollY <= 640) {
                    alpha = (float) (scrollY - 600) / 140;
                } else if (scrollY > 640) {
                    alpha = 1;
                } else {
                    alpha = 0;
                }
                rel_tab1.setAlpha(alpha);
                slidingTabLayout.setAlpha(1 - alpha);
            }
        });
    }

    private void initData() {
        setText(R.id.empty_text, "暂无数据");
        // list must be filled before setTabData, which iterates it.
        list = Arrays.asList(getRes().getStringArray(R.array.koi_type));
        setTabData();
        openScreenPopWindow();
    }
    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }
    public MakeMoneyKoiAdapter getMoneyKoiAdapter() {
        return moneyKoiAdapter;
    }

    /**
     * 更新分享课程数据
     *
     * @param couserBean
     */
    public void updateShareCourseData(MakeMoneyCourseBean couserBean) {
        String shareMeessage = "";
        String lockMessage = "";
        // A price counts only when it is non-empty and parses above zero; a non-numeric string
        // makes Double.valueOf throw NumberFormatException. The left operand is a String, so '¥'
        // is appended as a character: a share price of "5" gives "分享金¥5".
        if (!TextUtils.isEmpty(couserBean.getSharePrice())&& Double.valueOf(couserBean.getSharePrice())>0) {
            shareMeessage = "分享金" + '¥' + couserBean.getSharePrice();
        }
        if (!TextUtils.isEmpty(couserBean.getLockPrice())&&Double.valueOf(couserBean.getLockPrice())>0) {
            lockMessage = "锁粉" + '¥' + couserBean.getLockPrice();
        }
        // The two parts are joined with no separator, so share "5" and lock "2" give "分享金¥5锁粉¥2".
        // When neither price qualifies, an empty string is shown and setGone receives false.
        setText(R.id.tv_share_money, shareMeessage+lockMessage);
        setGone(R.id.tv_share_money, !TextUtils.isEmpty(shareMeessage+lockMessage));
        LoaderManager.getLoader().loadNet(((ImageView) get(R.id.iv_money_course)), couserBean.getCoverPic(), R.mipmap.ic_load_img_bg);
        setText(R.id.tv_flag, "激活到账");

    }

    /**
     * Must run once per instance, because it appends to mFragments without clearing it.
     */
    private void setTabData() {
        for (String title : list) {
            mFragments.add(SimpleCardFragment.getInstance(title));
        }
        // Uses the activity's support FragmentManager rather than a child manager of this page.
        mAdapter = new MyPagerAdapter(getActivity().getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // Both strips are bound to the same ViewPager, so one swipe or tab tap updates both.
        // onPageSelected(0) marks the first tab of each as current.
        slidingTabLayout.setViewPager(vp);
        slidingTabLayout.onPageSelected(0);
        slidingTabLayout1.setViewPager(vp);
        slidingTabLayout1.onPageSelected(0);
    }


    /**
     * Page count comes from mFragments and titles from list; the two stay the same length because
     * setTabData builds one fragment per title.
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
            return list.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    public void replaceData(List<MakeMoneyKoiBean> koiBeans) {
        // The adapter's backing list is emptied before the replacement, which serves as a fresh
        // first page; addData below appends later pages.
        moneyKoiAdapter.getData().clear();
        moneyKoiAdapter.replaceData(koiBeans);
    }

    public void addData(List<MakeMoneyKoiBean> koiBeans) {
        moneyKoiAdapter.addData(koiBeans);
    }

    /**
     * 制作分享图/生成海报
     *
     * @param isShow true 是
     */
    public void setMakeShareImg(boolean isShow, int totalCount) {
        // The adapter reads isMakeShare when it binds rows, so notifyDataSetChanged redraws every
        // row in the new mode.
        moneyKoiAdapter.isMakeShare = isShow;
        moneyKoiAdapter.notifyDataSetChanged();
        // The cancel button takes isShow, while the course block, divider and inline tab strip
        // take its opposite. The selection counter restarts at 0.
        setGone(R.id.tv_make_cancle, isShow);
        setGone(R.id.layout_couse, !isShow);
        setGone(R.id.view_line, !isShow);
        setGone(R.id.ctl_tab, !isShow);
        setSelectText(0, totalCount);
    }

    /**
     * In share mode the label shows the count, e.g. 2 of 10 selected gives "已选2/10,生成海报".
     * Otherwise both counts are ignored.
     */
    public void setSelectText(int selectCount, int totalCount) {
        if (moneyKoiAdapter.isMakeShare) {
            setText(R.id.tv_make, "已选" + selectCount + "/" + totalCount + "," + "生成海报");
        } else {
            setText(R.id.tv_make, "生成聚合海报");
        }
    }

    /**
     * True while the filter popup is shown; setScreenArrowVisiable flips it on each open and each
     * dismiss.
     */
    private boolean isScreenStatus;

    private void openScreenPopWindow() {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View popupWindowView = layoutInflater.inflate(R.layout.layout_popup_window_my_money_screen, null, false);
        // The last argument makes the popup focusable, so it receives touches and the back key
        // while open.
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rv_type = popupWindowView.findViewById(R.id.rv_type);
        View view_outer = popupWindowView.findViewById(R.id.view_outer);
        rv_type.setLayoutManager(new LinearLayoutManager(getActivity()));
        typeAdapter = new CommonScreenTypeAdapter();
        typeAdapter.type = 2;
        rv_type.setAdapter(typeAdapter);
        String[] types = getRes().getStringArray(R.array.my_money_screen_type);
        // Indexed by position in types, so my_money_screen_type must have at most five entries or
        // the loop throws ArrayIndexOutOfBoundsException. Entry 1, for example, gets sortId 3.
        int[] sortIds={0,3,4,5,1};
        for (int i = 0; i < types.length; i++) {
            CommonScreenBean typeBean = new CommonScreenBean();
            typeBean.moneyName = types[i];
            // moneyId is the array position, and only the first entry starts selected.
            typeBean.moneyId = i;
            typeBean.sortId=sortIds[i];
            if (i == 0)
                typeBean.moneyIsSelect = true;
            // Not handed to typeAdapter here; openScreenPopWindowData loads it on each opening.
            typeList.add(typeBean);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Flips isScreenStatus back, undoing the flip made when the popup opened.
                setScreenArrowVisiable();
            }
        });
        view_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping view_outer closes the popup, which also fires the dismiss listener
                // above.
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Toggles rather than sets, so each opening must be paired with exactly one dismiss to keep
     * the icon and text color in step with the popup.
     */
    private void setScreenArrowVisiable() {
        if (isScreenStatus) {
            isScreenStatus = false;
            Drawable drawable = getRes().getResources().getDrawable(R.mipmap.iv_my_money_screen);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_screen.setCompoundDrawables(null, null, drawable, null);
            tv_screen.setTextColor(getRes().getResources().getColor(R.color.color_666666));
        } else {
            isScreenStatus = true;
            Drawable drawable = getRes().getResources().getDrawable(R.mipmap.iv_my_money_screen_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_screen.setCompoundDrawables(null, null, drawable, null);
            tv_screen.setTextColor(getRes().getResources().getColor(R.color.color_3CC2D8));
        }
    }

    /**
     * Posted so layout_couse already has its measured height when this runs. It scrolls past that
     * height plus 10dp, shows the popup under view_tab_line, reloads typeList and then switches
     * the filter label to its open state.
     */
    public void openScreenPopWindowData() {
        get(R.id.layout_couse).post(new Runnable() {
            @Override
            public void run() {
                scroll.scrollTo(0, get(R.id.layout_couse).getHeight() + dipTopx(10));
                popupWindow.showAsDropDown(get(R.id.view_tab_line));
                typeAdapter.replaceData(typeList);
                setScreenArrowVisiable();
            }
        });
    }

    @Override
    public void lazyLoad() {

    }
    /**
     * The list and the empty layout always receive opposite flags, so one takes the place of the
     * other.
     */
    public void statusEmptyContentView(boolean hasData) {
        setGone(R.id.rv_money_koi, hasData);
        setGone(R.id.lt_empty, !hasData);

    }

    public SlidingTabLayout getSlidingTabLayout() {
        return slidingTabLayout;
    }

    public SlidingTabLayout getSlidingTabLayout1() {
        return slidingTabLayout1;
    }

    public CommonScreenTypeAdapter getTypeAdapter() {
        return typeAdapter;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;

    }
}
