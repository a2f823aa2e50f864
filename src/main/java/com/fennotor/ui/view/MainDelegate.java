/*
 * Runs the main screen's bottom navigation bar: it styles the bar, creates one fragment per tab
 * and swaps which fragment is visible inside the main_fragment container. Both the selected and
 * the reselected listener feed refreshClickData, which records the tab index, runs any
 * tab-specific side effect and then calls showFragment. showFragment tracks a single
 * currentFragment and, in one transaction, hides it and adds or shows the target, so tab fragments
 * stay attached instead of being rebuilt. initView must run before any tab is chosen, since it
 * builds the bar and the fragment instances that the tab switch refers to.
 */
package com.fennotor.ui.view;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.base.BaseFragmentStatePagerAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.EventConstants;
import com.fennotor.flutter.ui.MainFragementFlutter;
import com.fennotor.flutter.ui.MineFragementFlutter;
import com.fennotor.flutter.ui.ShoppingCartFragementFlutter;
import com.fennotor.flutter.ui.TypeFragementFlutter;
import com.fennotor.ui.fragment.cart.ShoppingCartFragment;
import com.fennotor.ui.fragment.courselist.CourseListFragment;
import com.fennotor.ui.fragment.my.MineFragment;
import com.fennotor.utils.other.DisplayUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.Badge;

/*主首页*/
public class MainDelegate extends TitleDelegate {

    @BindView(R.id.main_pager)
    ViewPager mPager;
    @BindView(R.id.main_bottom_nav)
    BottomNavigationViewEx mBottomNav;

    private Badge badge;
    private Badge badgeCart;
    /**
     * Time in milliseconds of the last home-tab tap that opened a new one-second window;
     * mainClickRefresh compares against it to detect a quick second tap.
     */
    private long exitTime;
    private List<Fragment> fragmentList;
    /**
     * Position last recorded by refreshClickData and reported by getIndex: 0 for home, 1 for type,
     * 3 for cart, 4 for mine.
     */
    private int index = 0;
    /**
     * Fragment currently visible in main_fragment; null until the first showFragment call, so that
     * first call has nothing to hide.
     */
    Fragment currentFragment;

    MainFragementFlutter mainFragementFlutter;
    TypeFragementFlutter typeFragementFlutter;
    CourseListFragment listFragment;
    ShoppingCartFragementFlutter shoppingCartFragementFlutter;
    MineFragementFlutter mineFragementFlutter;

    @Override
    public void initView() {
        initBottomNavigation();
        // The home fragment is created and shown before the other tab fragments exist, so it is
        // the first page the user sees.
        mainFragementFlutter = new MainFragementFlutter();
        showFragment(mainFragementFlutter);

        typeFragementFlutter=new TypeFragementFlutter();
        listFragment=new CourseListFragment();
        shoppingCartFragementFlutter=new ShoppingCartFragementFlutter();
        mineFragementFlutter=new MineFragementFlutter();
    }


    /**
     * Does nothing when target is already current, so tapping the active tab again opens no
     * transaction. commitAllowingStateLoss lets the switch commit even after the activity has
     * saved its state, at the cost that the switch may be lost if that state is restored.
     */
    private void showFragment(Fragment target){
        FragmentManager fm=getActivity().getSupportFragmentManager();
        if(currentFragment!=target){
            FragmentTransaction ft=fm.beginTransaction();
            if(currentFragment!=null){
                ft.hide(currentFragment);
            }
            // Updated before the commit so later calls compare against the new target even though
            // the transaction runs asynchronously.
            currentFragment=target;
            // A fragment is added to the container only the first time it is shown; later visits
            // just unhide the existing instance, which keeps its state.
            if(!target.isAdded()){
                ft
                        .add(R.id.main_fragment,target)
                        .show(target)
                        .commitAllowingStateLoss();

            }else{
                ft.show(target).commitAllowingStateLoss();
            }
        }
    }

    //初始化底部导航
    private void initBottomNavigation() {
        // A null tint list keeps each icon's own colours instead of tinting them with the
        // selection colour.
        mBottomNav.setItemIconTintList(null);
        mBottomNav.setIconSize(21.0f, 21.0f);
        //跟图片icon本身的高度有关系，影响icon距离item顶部的间隙
        mBottomNav.setIconsMarginTop(DisplayUtil.dip2px(getActivity(), 7));
        mBottomNav.setTextSize(10);
        mBottomNav.enableShiftingMode(false);
        //加这一行，去取消移动效果(Disable item shifting mode)
        mBottomNav.enableItemShiftingMode(false);
        showBadgeCartView(2);
        // Reselection uses the same handler so that tapping the active home tab again reaches
        // mainClickRefresh and can trigger the double-tap refresh.
        mBottomNav.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
                refreshClickData(item);
            }
        });
        mBottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                refreshClickData(item);
                // Returning true tells the bar to mark the tapped item as selected.
                return true;
            }
        });
    }

    /**
     * Maps a menu item id to its fragment; ids not listed in the switch are ignored and the
     * visible fragment stays as it is.
     */
    private void refreshClickData(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_main:
                index = 0;
                // Runs before showFragment, so a second quick tap on home posts the refresh event
                // while home is already visible.
                mainClickRefresh();
                MobclickAgent.onEvent(getActivity(),"index");
                showFragment(mainFragementFlutter);
                break;
            case R.id.item_type://分类
                index = 1;
                showFragment(typeFragementFlutter);
                break;
            case R.id.item_course_list://开课
                showFragment(listFragment);
                break;
            case R.id.item_shopping_cart://购物车
                index = 3;
                showFragment(shoppingCartFragementFlutter);
                break;
            case R.id.item_mine://我的
                index=4;
                showFragment(mineFragementFlutter);
                // Only the mine tab notifies the listener, and only if setListener has supplied
                // one.
                if(listener!=null){
                    listener.onClick();
                }
                break;
        }
    }

    public int getIndex() {
        return index;
    }

    public void showBadgeView(int number) {
    }

    public void showBadgeCartView(int number) {

    }

    /**
     * Changes the cart badge only once badgeCart holds a badge; until then the call has no effect.
     */
    public void setCartDotView(int number) {
        if (badgeCart != null) {
            badgeCart.setBadgeNumber(number);
        }
    }

    private void initFragment() {

        fragmentList = new ArrayList<>();
        fragmentList.add(new MainFragementFlutter());
        fragmentList.add(CourseListFragment.newInstance());
        fragmentList.add(ShoppingCartFragment.newInstance());
        fragmentList.add(MineFragment.newInstance());

        BaseFragmentStatePagerAdapter adapter = new BaseFragmentStatePagerAdapter(getActivity().getSupportFragmentManager(), fragmentList);
        mPager.setAdapter(adapter);
        mPager.setOffscreenPageLimit(fragmentList.size());
        mBottomNav.setupWithViewPager(mPager);
    }

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    public void setCurrentItem(int item) {
        // item is a menu position, not an item id; an index outside the menu's range makes getItem
        // throw.
        mBottomNav.setSelectedItemId(mBottomNav.getMenu().getItem(item).getItemId());
        if(item==0){
            // For position 0 the home fragment is also shown directly; showFragment returns early
            // if home is already current.
            showFragment(mainFragementFlutter);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }



    //点击主页刷新数据
    public void mainClickRefresh() {
        // Double-tap check: with exitTime 0, a tap at 5000 ms only stores 5000; a tap at 5600 ms
        // is 600 ms later, at most 1000, so it posts MSG_TYPE_MAIN_REFRESH. exitTime is left
        // unchanged in that branch, so a third tap at 5900 ms posts again.
        if (System.currentTimeMillis() - exitTime > 1000) {
            exitTime = System.currentTimeMillis();
        } else {
            MessageWrap messageWrap=new MessageWrap();
            messageWrap.setTag(EventConstants.MSG_TYPE_MAIN_REFRESH);
            EventBus.getDefault().post(messageWrap);
        }
    }

    public BottomNavigationViewEx getmBottomNav() {
        return mBottomNav;
    }


   public  interface onClickListener{
        void onClick();
    }
    /**
     * Callback run when the mine tab is selected; null until setListener is called.
     */
    onClickListener listener;

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public MainFragementFlutter getMainFragementFlutter() {
        // When the field is null a new instance is returned without being stored, so the caller
        // gets a fragment this delegate never shows.
        if(mainFragementFlutter==null){
            return new MainFragementFlutter();
        }else{
            return mainFragementFlutter;
        }
    }

    public MineFragementFlutter getMineFragementFlutter() {
        return mineFragementFlutter;
    }
}
