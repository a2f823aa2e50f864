/*
 * Shows a course calendar screen with a ViewPager holding one CourseHotListFragment page under a
 * custom header. initView first sizes the status-bar spacer, then builds the pager and ends by
 * calling setTypeTab(0). setTypeTab maps type to the header's look. Type 0 gives the image
 * background, a white arrow and title "课程日历" with the left tab in red. Any other value gives a
 * white rounded background, dark text and title "72小时热销王" with the right tab in red. It then
 * selects the pager page with that index.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.ui.fragment.main.CourseHotListFragment;
import com.fennotor.utils.other.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseCalendarDelagate extends TitleDelegate {

    @BindView(R.id.vp_content)
    ViewPager vpContent;


    /**
     * This is the active tab index. It is 0 until setTypeTab changes it, and initTabData also
     * passes it as the offscreen page limit.
     */
    private int type = 0;

    @Override
    public void initView() {
        setStatusView();
        initTabData();
    }

    private void setStatusView() {
        // status_view is given the system status bar's height, so the header content sits below
        // the status bar.
        View statusView = get(R.id.status_view);
//状态栏高度
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusHeight(getActivity());
        statusView.setLayoutParams(layoutParams);
        statusView.requestLayout();
    }


    private void initTabData() {
        // This runs before any adapter is attached; the selection that counts is the setTypeTab(0)
        // call at the end of this method.
        vpContent.setCurrentItem(type);

        // The double-brace initialiser creates an anonymous ArrayList subclass holding one
        // fragment, so getCount returns 1 and the only page is index 0.
        List<Fragment> fragments = new ArrayList<Fragment>() {
            {

                add(CourseHotListFragment.newInstance());
            }
        };

        // The adapter uses the activity's support fragment manager, so the page fragment is
        // managed at activity level.
        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

        };

        vpContent.setAdapter(pagerAdapter);
        // type is still 0 here, and ViewPager raises any limit below 1 to its default of 1.
        vpContent.setOffscreenPageLimit(type);
        setTypeTab(0);


    }

    /**
     * Each ternary below tests only type == 0, so 1 and any other nonzero value give the same
     * second style.
     */
    public void setTypeTab(int type) {
        this.type = type;
        get(R.id.lay_top).setBackground(this.type == 0 ? getRes().getDrawable(R.mipmap.iv_course_calendar_top_bg) : getRes().getDrawable(R.drawable.bg_white_radius_8));
        get(R.id.iv_back).setBackgroundResource(this.type == 0 ? R.mipmap.ic_white_left_arrow : R.mipmap.icon_left_black_arrow);
        ((TextView) get(R.id.tv_title)).setTextColor(this.type == 0 ? getRes().getColor(R.color.color_FFFFFF) : getRes().getColor(R.color.color_333333));
        setText(R.id.tv_title, this.type == 0 ? "课程日历" : "72小时热销王");

        get(R.id.iv_left).setBackgroundResource(this.type == 0 ? R.mipmap.iv_course_calendar_tab_left : R.mipmap.iv_course_calendar_tab_left_gray);
        get(R.id.iv_right).setBackgroundResource(this.type == 0 ? R.mipmap.iv_course_calendar_tab_right_gray : R.mipmap.iv_course_calendar_tab_right);

        ((TextView) get(R.id.tv_left)).setTextColor(this.type == 0 ? getRes().getColor(R.color.color_FB3C4C) : getRes().getColor(R.color.color_333333));
        ((TextView) get(R.id.tv_right)).setTextColor(this.type == 0 ? getRes().getColor(R.color.color_333333) : getRes().getColor(R.color.color_FB3C4C));

        // The page is selected after the header is restyled, so header and pager both follow the
        // same type value.
        vpContent.setCurrentItem(this.type);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_calendar;
    }
}
