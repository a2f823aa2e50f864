/*
 * Drives the course timetable screen: a toolbar whose right icon opens CourseDetailActivity, a
 * calendar that marks the days with courses, and a list of the courses for the selected day.
 * setData takes the server bean, marks each point date on the calendar, keeps the full schedule
 * and filters it by the selected date. DataChange moves the selected date but does not filter
 * again, so setTempCourseList has to follow it for the list to change. The adapter is given
 * mTempCourseList itself, so filtering clears and refills that list in place.
 */
package com.fennotor.ui.view;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.course.CourseTableListAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.other.CourseTableBean;
import com.fennotor.ui.activity.course.CourseDetailActivity;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.view.widget.other.SectionDecoration;
import com.fennotor.view.widget.toolbar.SmartToolbar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseDelegate extends LazyloadDelegate implements CalendarView.OnYearChangeListener {

    @BindView(R.id.toolbar)
    SmartToolbar mTitleBar;

    //    头部年月变化的控件
    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;
    //    日历变量名
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;

    @BindView(R.id.rv_course)
    RecyclerView mRvCourse;

    /**
     * Holds a reference to mTempCourseList from initLayout onward.
     */
    private CourseTableListAdapter mCourseListAdapter;

    /**
     * The selected date fields start as the calendar's current date and change in DataChange.
     * setTempCourseList filters by them, and the section header reads them each time it draws.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Keyed by each marked Calendar's toString, and rebuilt from scratch on every setData.
     */
    private Map<String, Calendar> map = new HashMap<>();

    //    记录全部的课程
    private List<CourseTableBean.ClassScheduleListBean> mAllCourseList = new ArrayList<>();
    //     根据年月日显示列表中的数据
    private List<CourseTableBean.ClassScheduleListBean> mTempCourseList = new ArrayList<>();


    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    public void initView() {
        setStatusView();
        initLayout();
    }

    private void setStatusView() {
        // The status_view placeholder gets the status bar's height, so content starts below the
        // status bar.
        View statusBar = get(R.id.status_view);
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.height = AppUtils.getStatusHeight(getActivity());
        statusBar.setLayoutParams(params);
        statusBar.requestLayout();
    }

    private void initLayout() {
        mTitleBar.setTitleText(getRes().getString(R.string.course_title));
        mTitleBar.setTitleColor(getRes().getColor(R.color.color_333333));
        mTitleBar.setTitleStyle(1);
        mTitleBar.setBackGroundColor(getActivity(), getRes().getColor(R.color.white));
        mTitleBar.setRightImageVisibility(true);
        mTitleBar.setRightImage(R.mipmap.icon_add_course);
        mTitleBar.setRightOnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                getActivity().startActivity(intent);
            }
        });

        mRvCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the filter list itself, so that list must be changed in place,
        // never reassigned.
        mCourseListAdapter = new CourseTableListAdapter(mTempCourseList);
        mRvCourse.setAdapter(mCourseListAdapter);


        mCalendarView.setOnYearChangeListener(this);
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mDay = mCalendarView.getCurDay();
        // The month is not padded, so month 3 shows as "-3" after the year.
        mTextMonthDay.setText(mYear + "-" + mMonth);
//        设置分割线头部文字
        mRvCourse.addItemDecoration(new SectionDecoration(getActivity(), new SectionDecoration.ObtainTextCallback() {
            @Override
            public String getText(int position) {
                // The position is ignored, so every header shows the currently selected date.
                return mYear + "-" + mMonth + "-" + mDay;
            }
        }));


    }

    public void setData(CourseTableBean bean) {
        map.clear();
        for (int i = 0; i < bean.pointDateList.size(); i++) {
            CourseTableBean.PointDateListBean _bean = bean.pointDateList.get(i);
            // Builds two equal calendars, one for its toString key and one as the value.
            // Non-numeric year, month or date text throws NumberFormatException, which nothing
            // here catches.
            map.put(getSchemeCalendar(Integer.parseInt(_bean.year), Integer.parseInt(_bean.month), Integer.parseInt(_bean.date)).toString(),
                    getSchemeCalendar(Integer.parseInt(_bean.year), Integer.parseInt(_bean.month), Integer.parseInt(_bean.date)));
        }
        mCalendarView.setSchemeDate(map);
        // Replaces the stored schedule with the bean's list before filtering it against the
        // selected date.
        mAllCourseList = bean.classScheduleList;
        setTempCourseList();
    }

    //    根据年月日设置list
    public void setTempCourseList() {
        // Cleared rather than replaced, because the adapter holds this exact list.
        mTempCourseList.clear();


        for (int i = 0; i < mAllCourseList.size(); i++) {
            // The fields are compared as parsed ints, so a month of "05" matches mMonth 5.
            if (Integer.parseInt(mAllCourseList.get(i).year) == mYear &&
                    Integer.parseInt(mAllCourseList.get(i).month) == mMonth &&
                    Integer.parseInt(mAllCourseList.get(i).date) == mDay) {
                mTempCourseList.add(mAllCourseList.get(i));
            }
        }
        // An empty day gets one placeholder row built from six empty strings, so the adapter
        // always has at least one row.
        if (mTempCourseList.size() == 0) {
            //            此处添加一个伪数据为暂无课程信息
            mTempCourseList.add(new CourseTableBean.ClassScheduleListBean("", "", "", "", "", ""));
        }


        mCourseListAdapter.notifyDataSetChanged();
    }


    /**
     * Sets only year, month and day; no scheme text or colour is given here.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }


    @Override
    public void onYearChange(int year) {
        // When the year changes, the header shows only the year.
        mTextMonthDay.setText(String.valueOf(year));
    }


    @Override
    public void lazyLoad() {

    }

    //    更新选中的日期
    public void DataChange(Calendar calendar) {
        // The list is not refiltered here; the header text changes now, and the section headers
        // change on the next redraw.
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        mDay = calendar.getDay();
        mTextMonthDay.setText(mYear + "-" + mMonth);
    }

    public void showYearSelectLayout() {
        // Both branches open the year picker at mYear, but only an expanded calendar layout also
        // changes the header to the bare year.
        if (!mCalendarLayout.isExpand()) {
            mCalendarView.showYearSelectLayout(mYear);
            return;
        }
        mCalendarView.showYearSelectLayout(mYear);
        mTextMonthDay.setText(String.valueOf(mYear));
    }


    /**
     * Exposes the calendar so the caller can attach its own listeners and control it.
     */
    public CalendarView getmCalendarView() {
        return mCalendarView;
    }

    public CourseTableListAdapter getCourseListAdapter() {
        return mCourseListAdapter;
    }


}
