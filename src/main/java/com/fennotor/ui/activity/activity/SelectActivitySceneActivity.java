/*
 * Lets the user pick one enrollment session from a calendar and return it to the calling screen.
 * initBasics reads the session list and an int from the intent, hands both to the view delegate,
 * and registers this class for calendar events. Picking a date makes the delegate update its
 * temporary session list, tapping a list row marks that row and remembers its session, and the
 * submit button sends the remembered session back as the result. The other buttons open the year
 * picker or page the calendar.
 */
package com.fennotor.ui.activity.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.activity.ActivityEnrollSeasonBean;
import com.fennotor.ui.view.SelectActivitySceneDelegate;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = SelectActivitySceneDelegate.class)
public class SelectActivitySceneActivity extends BaseActivity<SelectActivitySceneDelegate> implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnWeekChangeListener,
        CalendarView.OnViewChangeListener,
        View.OnClickListener {


    // Passed to setResult as the result code, so the caller must compare resultCode, not
    // requestCode, against it.
    public static final int REQUEST_SELECT_SCENE_CODE = 5001;
    private ArrayList<ActivityEnrollSeasonBean> childBeanList;
    private ActivityEnrollSeasonBean activityEnrollSeasonBean;
    private int businessUnion;

    @Override
    protected void initBasics() {
        super.initBasics();
        // Unchecked cast of the serialized list; null when the extra is absent.
        childBeanList = (ArrayList<ActivityEnrollSeasonBean>) getIntent().getSerializableExtra("intent_01");
        // Falls back to -1 when the caller sent no value.
        businessUnion = getIntent().getIntExtra("intent_02" , -1);


        getViewDelegate().getmCalendarView().setOnCalendarSelectListener(this);
        getViewDelegate().getmCalendarView().setOnMonthChangeListener(this);
        getViewDelegate().getmCalendarView().setOnWeekChangeListener(this);
        getViewDelegate().getmCalendarView().setOnViewChangeListener(this);

        getViewDelegate().setData(childBeanList,businessUnion);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();

        getViewDelegate().setOnClickListener(this,R.id.tv_month_day,R.id.tv_last_month,R.id.tv_next_month,R.id.btn_submit);

        getViewDelegate().getCourseListAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen position is stored on the adapter so both the row highlight and the
                // submit check read the same value.
                getViewDelegate().getCourseListAdapter().selectIndex = position;
                getViewDelegate().getCourseListAdapter().notifyDataSetChanged();

                // The row position is looked up in the delegate's temporary list, so that list and
                // the adapter's rows must be in the same order.
                activityEnrollSeasonBean = getViewDelegate().getmTempCourseList().get(position);
            }
        });

    }

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The delegate receives the new date before its temporary list is refreshed.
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
        switch (v.getId()) {
            case R.id.tv_month_day:
                getViewDelegate().showYearSelectLayout();
                break;
            case R.id.tv_last_month:
                getViewDelegate().getmCalendarView().scrollToPre();
                break;
            case R.id.tv_next_month:
                getViewDelegate().getmCalendarView().scrollToNext();
                break;
            case R.id.btn_submit:
                // A selectIndex of -1 counts as nothing chosen: a toast asks for a pick and the
                // screen stays open.
                if(getViewDelegate().getCourseListAdapter().selectIndex == -1)
                {
                    toast(getString(R.string.activity_enroll_season));
                    return;
                }
                Intent intent = new Intent();
                // Reuses the intent_01 key that carried the incoming list, now holding the single
                // chosen session.
                intent.putExtra("intent_01",activityEnrollSeasonBean);
                setResult(REQUEST_SELECT_SCENE_CODE , intent );
                finish();
                break;
            default:
                break;
        }
    }
}
