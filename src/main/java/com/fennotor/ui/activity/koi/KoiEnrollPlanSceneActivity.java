/*
 * Shows a screen anchored to the bottom of the display where the user picks a date on a calendar,
 * then a session from a list, and returns that session to the caller. newInstance starts it for a
 * result and passes the session list under "intent_01". initBasics hands that list to the view
 * delegate, and each calendar selection makes the delegate rebuild the list. Tapping a row stores
 * its position as the adapter's selectIndex, and submit reads that index to send the chosen bean
 * back with MSG_RESULT_SELECT_SCENE_CODE.
 */
package com.fennotor.ui.activity.koi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.activity.ActivityEnrollSeasonBean;
import com.fennotor.ui.view.KoiEnrollPlanSceneDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 锦鲤培养计划选择场次
 */
@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = KoiEnrollPlanSceneDelegate.class
)
public class KoiEnrollPlanSceneActivity extends BaseActivity<KoiEnrollPlanSceneDelegate>
        implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnWeekChangeListener,
        CalendarView.OnViewChangeListener,
        View.OnClickListener {

    // Session list received from the caller and passed to the view delegate once, in initBasics.
    private ArrayList<ActivityEnrollSeasonBean> childBeanList;
    private ActivityEnrollSeasonBean activityEnrollSeasonBean;
    // Callers compare this request code, together with MSG_RESULT_SELECT_SCENE_CODE, to recognise
    // this screen's result in onActivityResult.
    public static final int MSG_REQUEST_SELECT_SCENE_CODE = 5001;
    public static final int MSG_RESULT_SELECT_SCENE_CODE = 5002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes the window to the whole default display, pins it to the bottom and dims what lies
        // behind by 0.5, so the screen sits like a sheet over the previous activity.
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.height = d.getHeight();
        p.width = d.getWidth();
        p.alpha = 1.0f; // 透明度
        p.dimAmount = 0.5f; // 黑暗度
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);
        // The enter animation slides in from the bottom, and finish pairs it with
        // dialog_bottom_out.
        overridePendingTransition(R.anim.dialog_bottom_in, 0);
    }

    public static void newInstance(Activity activity, ArrayList<ActivityEnrollSeasonBean> list) {
        Intent intent = new Intent(activity, KoiEnrollPlanSceneActivity.class);
        // The list travels as a Serializable extra under "intent_01", the key initBasics reads
        // back.
        intent.putExtra("intent_01", list);
        activity.startActivityForResult(intent, MSG_REQUEST_SELECT_SCENE_CODE);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // If the extra is absent this is null, and null is what the delegate receives.
        childBeanList = (ArrayList<ActivityEnrollSeasonBean>) getIntent().getSerializableExtra("intent_01");
        getViewDelegate().setData(childBeanList);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Submit and close are routed to onClick, and the calendar reports selection, month, week
        // and view changes back to this activity.
        getViewDelegate().setOnClickListener(this, R.id.btn_submit, R.id.rel_close);
        getViewDelegate().getmCalendarView().setOnCalendarSelectListener(this);
        getViewDelegate().getmCalendarView().setOnMonthChangeListener(this);
        getViewDelegate().getmCalendarView().setOnWeekChangeListener(this);
        getViewDelegate().getmCalendarView().setOnViewChangeListener(this);

        // 预约时间
        getViewDelegate().getSceneListAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // selectIndex is the only selection state and submit reads it; the full refresh
                // redraws every row so the highlight moves to the tapped one.
                getViewDelegate().getSceneListAdapter().selectIndex = position;
                getViewDelegate().getSceneListAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // On every calendar selection, whether clicked or not (isClick is not read), the day goes
        // to the delegate first and the session list is rebuilt after that.
        getViewDelegate().DataChange(calendar);
        getViewDelegate().setTempCourseList();
    }

    @Override
    public void onMonthChange(int year, int month) {
    }

    @Override
    public void onViewChange(boolean isMonthViewShow) {

    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // 选择场次
                if (getViewDelegate().getSceneListAdapter().selectIndex == -1) {
                    toast(getString(R.string.activity_enroll_season));
                    return;
                }
                // An empty list also blocks submit with the same toast instead of indexing into
                // it.
                if (getViewDelegate().getSceneListAdapter().getData().size() > 0) {
                    // Example: tapping the third row sets selectIndex to 2, so the third bean of
                    // the adapter's current data is returned.
                    activityEnrollSeasonBean = getViewDelegate().getSceneListAdapter().getData().get(getViewDelegate().getSceneListAdapter().selectIndex);

                    // 将数据返回给上一级
                    Intent intent = new Intent();
                    intent.putExtra("intent_01", activityEnrollSeasonBean);
                    // The caller checks this custom result code, not RESULT_OK.
                    setResult(MSG_RESULT_SELECT_SCENE_CODE, intent);
                    finish();
                } else {
                    toast(getString(R.string.activity_enroll_season));
                }
                break;
            case R.id.rel_close:
                // Closing sets no result, so the caller receives no session.
                finish();
                break;
            case R.id.tv_last_month:
                // 上个月
                getViewDelegate().getmCalendarView().scrollToPre();
                break;
            case R.id.tv_next_month:
                // 下个月
                getViewDelegate().getmCalendarView().scrollToNext();
                break;
            case R.id.tv_month_day:
                // 日期串弹框
                getViewDelegate().showYearSelectLayout();
                break;
        }
    }

    @Override
    public void finish() {
        // Submit and close both call finish, so both slide the sheet down on exit.
        super.finish();
        //底部弹出效果
        overridePendingTransition(0, R.anim.dialog_bottom_out);
    }
}
