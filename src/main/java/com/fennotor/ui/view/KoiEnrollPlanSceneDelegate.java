/*
 * Shows a calendar whose marked days come from enrollment season records, with a list below it of
 * the records that fall on the selected day. setData parses each record's dot-separated date,
 * marks that day on the calendar and appends the record to the full list. setTempCourseList then
 * filters the full list down to the day held in mYear, mMonth and mDay. DataChange and
 * onYearChange only update the selected fields or the header, so the list follows a new day only
 * once setTempCourseList runs again. initView must run before setData, since it creates the
 * adapter and reads the starting day.
 */
package com.fennotor.ui.view;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.koi.KoiEnrollPlanSceneListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.activity.ActivityEnrollSeasonBean;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KoiEnrollPlanSceneDelegate extends TitleDelegate implements CalendarView.OnYearChangeListener {

    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;


    @BindView(R.id.rv_course)
    RecyclerView mRvCourse;

    private KoiEnrollPlanSceneListAdapter sceneListAdapter;

    /**
     * Selected year, month and day. They start as the calendar's current day and are the filter
     * used by setTempCourseList.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Scheme marks handed to the calendar, keyed by each Calendar's toString() value and cleared
     * on every setData call.
     */
    private Map<String, Calendar> map = new HashMap<>();

    /**
     * 日道课程集合
     */
    private List<ActivityEnrollSeasonBean> mAllCourseList = new ArrayList<>();

    /**
     * List given to the adapter when it is created; setTempCourseList refills it in place instead
     * of replacing it.
     */
    private List<ActivityEnrollSeasonBean> mTempCourseList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_koi_enroll_plan_scene;
    }

    @Override
    public void initView() {
        initLayout();


    }


    private void initLayout() {
        mRvCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        sceneListAdapter = new KoiEnrollPlanSceneListAdapter(mTempCourseList);
        mRvCourse.setAdapter(sceneListAdapter);
        mCalendarView.setOnYearChangeListener(this);
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mDay = mCalendarView.getCurDay();


        // The month is not zero-padded, so month 3 makes the header end in "-3".
        mTextMonthDay.setText(mYear + "-" + mMonth);
    }

    public void setData(List<ActivityEnrollSeasonBean> result) {
        map.clear();
        for (int i=0;i<result.size();i++){
            // Splitting on a literal dot expects year, month and day fields; a missing part or
            // non-digit text makes the parseInt calls throw.
            String[] strings = result.get(i).getSeasonDate().split("[.]");
            // Only the first record moves the calendar view.
            if(i==0)
                mCalendarView.scrollToCalendar(Integer.parseInt(strings[0]),Integer.parseInt(strings[1])
                        ,Integer.parseInt(strings[2]));
            // Two equal Calendars are built, one for the key and one for the value.
            map.put(getSchemeCalendar(Integer.parseInt(strings[0]),Integer.parseInt(strings[1])
                    ,Integer.parseInt(strings[2])).toString(), getSchemeCalendar(Integer.parseInt(strings[0]),Integer.parseInt(strings[1])
                    ,Integer.parseInt(strings[2])));

        }

        mCalendarView.setSchemeDate(map);

        // The new records are appended, so records from earlier calls stay and are filtered
        // together with them.
        mAllCourseList.addAll(result);
        setTempCourseList();
    }

    public void setTempCourseList(){
        mTempCourseList.clear();
        for (int i= 0;i< mAllCourseList.size();i++){
            String[] strings = mAllCourseList.get(i).getSeasonDate().split("[.]");
            if(Integer.parseInt(strings[0])==mYear
                    && Integer.parseInt(strings[1])==mMonth
                    && Integer.parseInt(strings[2])==mDay){
                mTempCourseList.add(mAllCourseList.get(i));
            }
        }


        // The selection goes back to the first row before the refresh.
        sceneListAdapter.selectIndex = 0;
        sceneListAdapter.notifyDataSetChanged();
    }



    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }


    /**
     * The list is not refiltered here; call setTempCourseList afterwards for it to match the new
     * day.
     */
    public void DataChange(com.haibin.calendarview.Calendar calendar) {
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        mDay = calendar.getDay();

        mTextMonthDay.setText(mYear+"-" +mMonth);
    }


    public void showYearSelectLayout(){
        // Both branches open the year picker at mYear; only the expanded layout also switches the
        // header to the year alone.
        if (!mCalendarLayout.isExpand()){
            mCalendarView.showYearSelectLayout(mYear);
        }else {
            mCalendarView.showYearSelectLayout(mYear);
            mTextMonthDay.setText(String.valueOf(mYear));

        }
    }

    public CalendarView getmCalendarView() {
        return mCalendarView;
    }

    public KoiEnrollPlanSceneListAdapter getSceneListAdapter() {
        return sceneListAdapter;
    }

    public List<ActivityEnrollSeasonBean> getmTempCourseList() {
        return mTempCourseList;
    }

    @Override
    public void onYearChange(int year) {
        mTextMonthDay.setText(String.valueOf(year));
    }
}
