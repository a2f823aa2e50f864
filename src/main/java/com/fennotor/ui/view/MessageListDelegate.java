package com.fennotor.ui.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.ui.fragment.my.MessageFragment;
import com.fennotor.ui.fragment.my.NotificationFragment;
import com.fennotor.utils.other.AppUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

public class MessageListDelegate extends LazyloadDelegate implements View.OnClickListener {

    @BindView(R.id.ctl_tab)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;


    private int index;
    //通知消息列表
    private List<Fragment> fragments;

    /**
     * A text-only tab. Returning 0 for both icons means no icon resources are given.
     */
    public static class TabTextEntity implements CustomTabEntity {

        private String name;

        public TabTextEntity(String name) {
            this.name = name;
        }

        @Override
        public String getTabTitle() {
            return name;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }
    @Override
    public void lazyLoad() {

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initView() {
        setStatusView();
        // One tab per entry of the message_type array, in array order.
        tabLayout.setTabData(new ArrayList<CustomTabEntity>() {
            {
                for (String s : getRes().getStringArray(R.array.message_type)) {
                    add(new TabTextEntity(s));
                }
            }
        });

        // The pager shows fragments.get(i) for page i. This order must line up with the tab titles
        // from message_type.
        fragments = new ArrayList<Fragment>() {
            {
                add(NotificationFragment.newInstance());
                add(MessageFragment.newInstance());
            }
        };
        // The limit equals the tab count, so every page stays alive. With two entries, both
        // neighbours of the current page are kept.
        vpContent.setOffscreenPageLimit(getRes().getStringArray(R.array.message_type).length);
        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(
                getActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int arg0) {
                return fragments.get(arg0);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        vpContent.setAdapter(pagerAdapter);

    }

    @Override
    public void onClick(View view) {

    }

    public CommonTabLayout getTabLayout() {
        return tabLayout;
    }

    public ViewPager getViewPager() {
        return vpContent;
    }

    /**
     * Notification count goes on tab position 2 and message count on position 0. A zero or
     * negative amount hides that badge.
     */
    public void setMsg(int notificationAmount, int messageAmount) {
        if (notificationAmount > 0) {
            tabLayout.showMsg(2, notificationAmount);
        } else {
            tabLayout.hideMsg(2);
        }
        if (messageAmount > 0) {
            tabLayout.showMsg(0, messageAmount);
        } else {
            tabLayout.hideMsg(0);
        }

    }

    /**
     * The null check lets this run before binding or after unbind without failing. A zero or
     * negative msg hides the badge on tab 1.
     */
    public void showMsg(int msg) {
        if (tabLayout != null) {
            if (msg > 0) {
                tabLayout.showMsg(1, msg);
            } else {
                tabLayout.hideMsg(1);
            }
        }
    }

    /**
     * Sizes the status_view spacer to the status bar height, so the content below it starts under
     * the bar.
     */
    private void setStatusView() {
        View view = get(R.id.status_view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = AppUtils.getStatusHeight(getActivity());
        view.setLayoutParams(params);
        view.requestLayout();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }
}
