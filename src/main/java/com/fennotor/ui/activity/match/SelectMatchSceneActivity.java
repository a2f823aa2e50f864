/*
 * Lets the user pick one season entry for a match and returns it to the caller. A list of season
 * beans arrives in the "intent_01" extra and goes to the view delegate, and the activity listens
 * to the delegate's calendar. Picking a day makes the delegate rebuild its temporary course list,
 * and tapping a row marks it selected in the adapter and keeps the matching bean. Submit needs a
 * selected row, then returns that bean under "intent_01" with result code 5001 and finishes.
 */
package com.fennotor.ui.activity.match;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.match.MatchPlanDetailsBean;
import com.fennotor.ui.view.SelectMatchSceneDelegate;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;

@ViewBinderRouter(viewDelegate = SelectMatchSceneDelegate.class, dataBinder = {})
public class SelectMatchSceneActivity extends BaseActivity<SelectMatchSceneDelegate> implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, CalendarView.OnWeekChangeListener, CalendarView.OnViewChangeListener, View.OnClickListener {

    // Sent back as the result code on submit, so the caller has to compare resultCode with this
    // value.
    public static final int REQUEST_SELECT_SCENE_CODE = 5001;
    // The bean of the last tapped row; it stays null until a row is tapped.
    private MatchPlanDetailsBean.SiteDtoListBean.SeasonListBean seasonListBean;
    private ArrayList<MatchPlanDetailsBean.SiteDtoListBean.SeasonListBean> childBeanList;

    @Override
    protected void initBasics() {
        super.initBasics();

        // The same extra key is used for the outgoing result, but here it must hold an ArrayList
        // of season beans or the cast fails.
        childBeanList = (ArrayList<MatchPlanDetailsBean.SiteDtoListBean.SeasonListBean>) getIntent().getSerializableExtra("intent_01");

        getViewDelegate().getmCalendarView().setOnCalendarSelectListener(this);
        getViewDelegate().getmCalendarView().setOnMonthChangeListener(this);
        getViewDelegate().getmCalendarView().setOnWeekChangeListener(this);
        getViewDelegate().getmCalendarView().setOnViewChangeListener(this);

        getViewDelegate().setData(childBeanList);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Routes the header controls and the submit button to onClick below.
        getViewDelegate().setOnClickListener(this, R.id.tv_month_day, R.id.tv_last_month, R.id.tv_next_month, R.id.btn_submit);

        getViewDelegate().getCourseListAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The submit handler checks selectIndex, and notifyDataSetChanged redraws the rows
                // so the selection shown on screen follows the tap.
                getViewDelegate().getCourseListAdapter().selectIndex = position;
                getViewDelegate().getCourseListAdapter().notifyDataSetChanged();


                // The position is read against the delegate's temporary list, so that list has to
                // match the rows the adapter shows.
                seasonListBean = getViewDelegate().getmTempCourseList().get(position);
            }
        });
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The day goes to the delegate first, and only then is the temporary course list rebuilt.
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
    public boolean isMessageSubscribe() {
        return true;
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
                // An index of -1 means no row has been chosen, so the screen shows a prompt and
                // stays open.
                if (getViewDelegate().getCourseListAdapter().selectIndex == -1) {
                    toast(getString(R.string.math_plan_select_season));
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("intent_01", seasonListBean);
                setResult(REQUEST_SELECT_SCENE_CODE, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
