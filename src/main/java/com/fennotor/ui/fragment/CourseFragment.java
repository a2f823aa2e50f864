/*
 * Shows the user's class schedule next to a calendar. The fragment registers itself as the
 * calendar's listener and fetches the schedule whenever it becomes visible with user info present,
 * or when a login-success event arrives, then hands the response to the view delegate. Selecting a
 * day makes the delegate update for that date and rebuild its course list, and tapping a list
 * entry that has a title opens the detail screen for it. The header buttons page the calendar back
 * or forward, or open the year picker.
 */
package com.fennotor.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.other.CourseTableBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.activity.course.CourseDetailActivity;
import com.fennotor.ui.activity.login.LoginActivity;
import com.fennotor.ui.view.CourseDelegate;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.List;

@ViewBinderRouter(viewDelegate = CourseDelegate.class)
public class CourseFragment extends LazyloadFragment<CourseDelegate> implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener, CalendarView.OnWeekChangeListener,
        CalendarView.OnViewChangeListener, View.OnClickListener {

    public static CourseFragment newInstance() {
        return new CourseFragment();
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // All four calendar listeners point at this fragment, but only the select callback changes
        // what is shown; the month, week and view callbacks do nothing.
        getViewDelegate().getmCalendarView().setOnCalendarSelectListener(this);
        getViewDelegate().getmCalendarView().setOnMonthChangeListener(this);
        getViewDelegate().getmCalendarView().setOnWeekChangeListener(this);
        getViewDelegate().getmCalendarView().setOnViewChangeListener(this);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.tv_month_day, R.id.tv_last_month, R.id.tv_next_month);
        getViewDelegate().getCourseListAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose title is null or empty open nothing. The item is cast from the
                // adapter data, so that list must hold ClassScheduleListBean objects or the cast
                // throws.
                if (!TextUtils.isEmpty(((CourseTableBean.ClassScheduleListBean) adapter.getData().get(position)).title)) {
                    Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                    intent.putExtra(CourseDetailActivity.CourseBean, (CourseTableBean.ClassScheduleListBean) adapter.getData().get(position));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected void fragmentVisibleHint() {
        super.fragmentVisibleHint();
        // Without user info no request is made, and the schedule stays as it was until a login
        // event calls getUserClassScheduleDate.
        if (MainApplication.getUserInfo() != null) {
            getUserClassScheduleDate();
        }
    }

    public void getUserClassScheduleDate() {
        // User info can exist while the token is empty; in that case the login screen opens and no
        // request is sent.
        if (TextUtils.isEmpty(MainApplication.getToken())) {
            LoginActivity.newInstance(getContext());
            return;
        }
        getRequest().getUserClassScheduleDate(this, new ResponseCallback<CourseTableBean>() {
            @Override
            public void onSuccess(CourseTableBean response) {
                // A null response leaves the shown data unchanged, and errors only raise a toast,
                // so a failed fetch keeps the previous schedule on screen.
                if (response != null) {
                    getViewDelegate().setData(response);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }
        });
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // isClick is not checked, so both a tapped date and a date selected by scrolling run
        // DataChange and then setTempCourseList, in that order.
        getViewDelegate().DataChange(calendar);
        getViewDelegate().setTempCourseList();
    }

    @Override
    public void onMonthChange(int year, int month) {

    }

    @Override
    public void onViewChange(boolean isMonthView) {

    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {

    }

    @Override
    public void onClick(View v) {
        // Ids other than the three registered in bindEvenListener match no case and are ignored.
        switch (v.getId()) {
            case R.id.tv_last_month:
                getViewDelegate().getmCalendarView().scrollToPre();
                break;
            case R.id.tv_month_day:
                getViewDelegate().showYearSelectLayout();
                break;
            case R.id.tv_next_month:
                getViewDelegate().getmCalendarView().scrollToNext();
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageWrap wrap) {
        super.onMessageEvent(wrap);
        // Only the login-success tag refetches the schedule; every other tag gets only the base
        // class handling above.
        switch (wrap.getTag()) {
            //更新页面
            case EventConstants.APP_LOGIN_OK:
                getUserClassScheduleDate();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }
}
