/*
 * Shows a calendar of match sessions, with a list of the sessions on one chosen day. setData
 * parses each session's dot-separated match date, marks those days on the CalendarView, scrolls to
 * the first one and stores every session. setTempCourseList filters the stored sessions to mYear,
 * mMonth and mDay, rewrites the remaining-places line and refreshes MatchSceneListAdapter.
 * DataChange only moves the chosen day, so setTempCourseList has to follow it for the list to
 * change.
 */
package com.fennotor.ui.view;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.match.MatchSceneListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.match.MatchPlanDetailsBean;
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
 * 选择比赛时间界面
 */
public class SelectMatchSceneDelegate extends TitleDelegate implements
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
     * Dates to mark on the calendar, keyed by Calendar.toString(); emptied at the start of each
     * setData.
     */
    private Map<String, Calendar> map = new HashMap<>();
    /**
     * The chosen day, read both by the filter in setTempCourseList and by the section header
     * callback.
     */
    private int mYear,mMonth,mDay;
    private MatchSceneListAdapter matchSceneListAdapter;

    /**
     * Accumulates every session from every setData call; the filter always scans all of them.
     */
    private List<MatchPlanDetailsBean.SiteDtoListBean.SeasonListBean> mAllCourseList = new ArrayList<>();
    /**
     * Holds only the chosen day's sessions; the adapter is constructed on this list, which is
     * cleared and refilled rather than reassigned.
     */
    private List<MatchPlanDetailsBean.SiteDtoListBean.SeasonListBean> mTempCourseList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_match_scene;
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
        matchSceneListAdapter = new MatchSceneListAdapter(mTempCourseList);
        mRvCourse.setAdapter(matchSceneListAdapter);
        mCalendarView.setOnYearChangeListener(this);
        // Defaults to the calendar's current date until DataChange supplies another day.
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mDay = mCalendarView.getCurDay();
        mTextMonthDay.setText(mYear + "-" + mMonth);
        // The header text is read from the fields at each call, so it tracks the latest chosen
        // day; all rows share the same text.
        mRvCourse.addItemDecoration(new SectionDecoration(getActivity(), new SectionDecoration.ObtainTextCallback() {
            @Override
            public String getText(int position) {
                return mYear + "-" + mMonth + "-" + mDay;
            }
        }));// 日字头部文字
    }

    /**
     * Match dates must split into three integer parts, year then month then day, or parsing
     * throws. An empty result scrolls nothing, keeps the old count text and still refilters the
     * stored sessions.
     */
    public void setData(List<MatchPlanDetailsBean.SiteDtoListBean.SeasonListBean> result) {
        map.clear();
        for (int i = 0; i < result.size(); i++) {
            // "[.]" matches a literal dot; a plain "." pattern would match any character and yield
            // an empty array.
            String[] dates = result.get(i).getMatchDate().split("[.]");
            // The first session alone drives the count text and the scroll target.
            if (i == 0) {
                mTextCourseNumber.setText(AppUtils.fillColor(getActivity(), "剩余可预约" + result.get(0).getTotalNum() + "人，",
                        String.valueOf(result.get(0).getTotalNum()), android.R.color.holo_red_light));
                mCalendarView.scrollToCalendar(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]), Integer.parseInt(dates[2]));
            }
            // The key and the value are two Calendars built from the same year, month and day.
            map.put(getSchemeCalendar(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]), Integer.parseInt(dates[2])).toString(),
                    getSchemeCalendar(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]), Integer.parseInt(dates[2])));
        }
        mCalendarView.setSchemeDate(map);//标记日期
        mAllCourseList.addAll(result);
        setTempCourseList();
    }

    /**
     * Keeps every stored session whose year, month and day all equal the chosen day. The count
     * comes from the first kept session, and an empty result clears the text.
     */
    public void setTempCourseList() {
        mTempCourseList.clear();
        for (int i = 0; i < mAllCourseList.size(); i++) {
            String[] dates = mAllCourseList.get(i).getMatchDate().split("[.]");
            if (Integer.parseInt(dates[0]) == mYear && Integer.parseInt(dates[1]) == mMonth && Integer.parseInt(dates[2]) == mDay) {
                mTempCourseList.add(mAllCourseList.get(i));
            }
        }
        if (mTempCourseList.size() > 0) {
            mTextCourseNumber.setText(AppUtils.fillColor(getActivity(), "剩余可预约" + mTempCourseList.get(0).getTotalNum() + "人，",
                    String.valueOf(mTempCourseList.get(0).getTotalNum()), android.R.color.holo_red_light));
        } else {
            mTextCourseNumber.setText("");
        }
        // -1 clears the selection, since old positions do not carry over to the newly filtered
        // list.
        matchSceneListAdapter.selectIndex = -1;
        matchSceneListAdapter.notifyDataSetChanged();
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
     * The list is not refiltered here; call setTempCourseList afterwards.
     */
    public void DataChange(Calendar calendar) {
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        mDay = calendar.getDay();
        mTextMonthDay.setText(mYear + "-" + mMonth);
    }

    /**
     * The year picker opens at mYear either way; only an expanded CalendarLayout also switches the
     * header to the year.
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

    public MatchSceneListAdapter getCourseListAdapter() {
        return matchSceneListAdapter;
    }

    public List<MatchPlanDetailsBean.SiteDtoListBean.SeasonListBean> getmTempCourseList() {
        return mTempCourseList;
    }

    /**
     * Shows only the year passed in by the calendar.
     */
    @Override
    public void onYearChange(int year) {
        mTextMonthDay.setText(String.valueOf(year));
    }
}
