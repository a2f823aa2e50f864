/*
 * Shows a calendar of enrollment sessions, with a list below it of the sessions that fall on one
 * chosen day. setData parses each session's dot-separated date, marks those days on the
 * CalendarView, scrolls to the first session and stores every session. setTempCourseList then
 * filters the stored sessions down to the day held in mYear, mMonth and mDay and refreshes the
 * adapter. DataChange only moves that chosen day, so setTempCourseList has to follow it for the
 * list to change. The remaining-places line is rewritten by both setData and setTempCourseList,
 * and a union line is appended when businessUnion is 1.
 */
package com.fennotor.ui.view;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.activity.SelectSceneListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.activity.ActivityEnrollSeasonBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.view.widget.other.SectionDecoration;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择活动时间界面
 */
public class SelectActivitySceneDelegate extends TitleDelegate implements
        CalendarView.OnYearChangeListener {

    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;
    @BindView(R.id.tv_course_number)
    TextView mTextCourseNumber;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.rv_course)
    RecyclerView mRvCourse;

    /**
     * Scheme dates handed to the CalendarView, keyed by each Calendar's toString(); cleared at the
     * start of every setData so only the latest result is marked.
     */
    private Map<String, Calendar> map = new HashMap<>();
    /**
     * mYear, mMonth and mDay are the chosen day used for filtering and for the section header;
     * businessUnion is stored by setData and copied to the adapter, and only the value 1 adds the
     * union line.
     */
    private int mYear,mMonth,mDay,businessUnion;
    private SelectSceneListAdapter selectSceneListAdapter;

    /**
     * Every session passed to setData; each setData appends to it, so sessions from earlier calls
     * stay in the filter pool.
     */
    private List<ActivityEnrollSeasonBean> mAllCourseList = new ArrayList<>();
    /**
     * The chosen day's subset of mAllCourseList; the adapter is built on this list, and
     * setTempCourseList refills it in place rather than replacing it.
     */
    private List<ActivityEnrollSeasonBean> mTempCourseList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_scene;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.select_activity_scene));
        initLayout();
    }

    /**
     * 日历功能
     **/
    private void initLayout() {
        mRvCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        selectSceneListAdapter = new SelectSceneListAdapter(mTempCourseList);
        mRvCourse.setAdapter(selectSceneListAdapter);
        mCalendarView.setOnYearChangeListener(this);
        // The chosen day starts at the calendar's current date, so before any DataChange the
        // filter only matches sessions dated today.
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mDay = mCalendarView.getCurDay();
        mTextMonthDay.setText(mYear + "-" + mMonth);
        // The header text is read from the fields each time the decoration asks, so it follows
        // later DataChange calls; every position gets the same year-month-day text.
        mRvCourse.addItemDecoration(new SectionDecoration(getActivity(), new SectionDecoration.ObtainTextCallback() {
            @Override
            public String getText(int position) {
                return mYear + "-" + mMonth + "-" + mDay;
            }
        }));// 日字头部文字
    }

    /**
     * Each session date must be three dot-separated integers: year, then month, then day. A
     * missing part throws ArrayIndexOutOfBoundsException and a non-numeric part throws
     * NumberFormatException. An empty result marks nothing and leaves the count text and scroll
     * position as they were, but the list is still refiltered.
     */
    public void setData(List<ActivityEnrollSeasonBean> result, int businessUnion) {
        this.businessUnion = businessUnion;
        map.clear();
        for (int i = 0; i < result.size(); i++) {
            // The split pattern is a character class, so the dot is taken literally; a bare "."
            // would match every character and leave no parts.
            String[] dates = result.get(i).getSeasonDate().split("[.]");
            // Only the first session sets the count text and scrolls the calendar to its day;
            // later sessions just add marks.
            if (i == 0) {
                mTextCourseNumber.setText(AppUtils.fillColor(getActivity(), "剩余可预约" + result.get(0).getTotalNum() + "人",
                    String.valueOf(result.get(0).getTotalNum()), android.R.color.holo_red_light));
                if(this.businessUnion == 1){
                    mTextCourseNumber.append(AppUtils.fillColor(getActivity(), "联盟剩余名额" + result.get(0).getTotalUnionNum() + "人，",
                            String.valueOf(result.get(0).getTotalUnionNum()), android.R.color.holo_red_light));
                }
                mCalendarView.scrollToCalendar(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]), Integer.parseInt(dates[2]));
            }
            // Two separate Calendar objects are built from the same three numbers, one for the key
            // and one for the value the CalendarView marks.
            map.put(getSchemeCalendar(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]), Integer.parseInt(dates[2])).toString(),
                    getSchemeCalendar(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]), Integer.parseInt(dates[2])));
        }
        mCalendarView.setSchemeDate(map);//标记日期
        mAllCourseList.addAll(result);
        setTempCourseList();
    }

    /**
     * Scans every stored session and compares all three date parts with the chosen day. The count
     * shown comes from the first match only, and with no match the text is cleared rather than
     * keeping the previous day's numbers.
     */
    public void setTempCourseList() {
        mTempCourseList.clear();
        for (int i = 0; i < mAllCourseList.size(); i++) {
            String[] dates = mAllCourseList.get(i).getSeasonDate().split("[.]");
            if (Integer.parseInt(dates[0]) == mYear && Integer.parseInt(dates[1]) == mMonth && Integer.parseInt(dates[2]) == mDay) {
                mTempCourseList.add(mAllCourseList.get(i));
            }
        }
        if (mTempCourseList.size() > 0) {
            mTextCourseNumber.setText(AppUtils.fillColor(getActivity(), "剩余可预约" + mTempCourseList.get(0).getTotalNum() + "人，",
                    String.valueOf(mTempCourseList.get(0).getTotalNum()), android.R.color.holo_red_light));
            if(businessUnion == 1){
                mTextCourseNumber.append(AppUtils.fillColor(getActivity(), "联盟剩余名额" + mTempCourseList.get(0).getTotalUnionNum() + "人，",
                        String.valueOf(mTempCourseList.get(0).getTotalUnionNum()), android.R.color.holo_red_light));
            }
        } else {
            mTextCourseNumber.setText("");
        }
        // selectIndex is reset to -1 because row positions from the previous day's list no longer
        // point at the same sessions.
        selectSceneListAdapter.selectIndex = -1;
        selectSceneListAdapter.businessUnion = businessUnion;
        selectSceneListAdapter.notifyDataSetChanged();
    }

    /**
     * 根据年月日生产日历
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * Only the chosen day and the year-month header are updated here; the list keeps the old day's
     * sessions until setTempCourseList runs.
     */
    public void DataChange(Calendar calendar) {
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        mDay = calendar.getDay();
        mTextMonthDay.setText(mYear + "-" + mMonth);
    }

    /**
     * Both branches open the year picker at mYear; the header is replaced by the bare year only
     * when the CalendarLayout is expanded.
     */
    public void showYearSelectLayout() {
        if (!mCalendarLayout.isExpand()) {
            mCalendarView.showYearSelectLayout(mYear);
            return;
        }
        mCalendarView.showYearSelectLayout(mYear);
        mTextMonthDay.setText(String.valueOf(mYear));
    }

    public CalendarView getmCalendarView() {
        return mCalendarView;
    }

    public SelectSceneListAdapter getCourseListAdapter() {
        return selectSceneListAdapter;
    }

    public List<ActivityEnrollSeasonBean> getmTempCourseList() {
        return mTempCourseList;
    }

    /**
     * Replaces the year-month header with the bare year reported by the calendar.
     */
    @Override
    public void onYearChange(int year) {
        mTextMonthDay.setText(String.valueOf(year));
    }
}
