/*
 * Shows a calendar of the bookable session days for one project at one business, and reports the
 * session the user taps. While it is being built, the dialog requests the sessions, sending the
 * project's packageId and packListId and the business id. setData marks each session's day on the
 * calendar, stores every session in mAllCourseList, and scrolls to the first session's day. The
 * list under the calendar always shows only the sessions on the day held in mYear, mMonth and
 * mDay. That day starts as today and changes when a day is selected. Tapping a session writes its
 * id and a readable time string onto the project bean, passes that bean to the listener and
 * closes. The close button reports onClose after a short delay that lets a different exit
 * animation play.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.koi.KoiEnrollPlanSceneListAdapter;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.bean.activity.ActivityEnrollSeasonBean;
import com.fennotor.bean.koi.KoiEnrollSetMealBean;
import com.fennotor.bean.koi.KoiMapBean;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.RxTimerUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName KoiEnrollPlanSelectSceneDialog
 * @Description 选择活动报名锦鲤方案选取场次弹窗
 */
public class KoiEnrollPlanSelectSceneDialog extends BaseDialog implements CalendarView.OnYearChangeListener,
        CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener,
        CalendarView.OnWeekChangeListener, CalendarView.OnViewChangeListener, View.OnClickListener {


    /**
     * Filled by ButterKnife.bind in initView; they are null before that call, so nothing may touch
     * them earlier.
     */
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;
    @BindView(R.id.rv_course)
    RecyclerView mRvCourse;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;


    /**
     * The day whose sessions are listed; it starts as the calendar's current date and is changed
     * only by DataChange.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private View view;
    // 所有的可选时间
    private Map<String, Calendar> map = new HashMap<>();
    /**
     * Every fetched session, from which mTempCourseList is filtered each time the chosen day
     * changes.
     */
    private List<ActivityEnrollSeasonBean> mAllCourseList = new ArrayList<>();
    /**
     * This exact list is handed to the adapter, so it must be cleared and refilled in place and
     * never reassigned, or the adapter would keep showing the old list.
     */
    private List<ActivityEnrollSeasonBean> mTempCourseList = new ArrayList<>();
    private KoiEnrollPlanSceneListAdapter sceneListAdapter;
    /**
     * The project row: its packageId and packListId go into the request, and it receives the
     * chosen sessionId and planTime before being returned.
     */
    private KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean dtosBean;
    /**
     * Supplies only the businessId request parameter.
     */
    private KoiMapBean.ActivityPackageBusinessListDtosBean businessListDtosBean;

    /**
     * Both beans are stored before initView because initView sends the query that reads them.
     */
    public KoiEnrollPlanSelectSceneDialog(Context context,int themeResId,KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean dtosBean,KoiMapBean.ActivityPackageBusinessListDtosBean businessListDtosBean) {
        super(context);
        this.dtosBean = dtosBean;
        this.businessListDtosBean = businessListDtosBean;
        initView();
    }

    public KoiEnrollPlanSelectSceneDialog(Context context,KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean dtosBean,KoiMapBean.ActivityPackageBusinessListDtosBean businessListDtosBean) {
        this(context,R.style.MyDialog,dtosBean,businessListDtosBean);
    }

    private void initView() {
        // Removes dimming behind this window, so whatever is underneath stays undimmed while the
        // sheet is shown.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_koi_enroll_plan_select_scene_dialog, null);
        // Binding has to come before any use of the calendar, header or list fields below.
        ButterKnife.bind(this, view);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        setCanceleables(false);
        setDialogSize(AppUtils.getScreenWidth(getContext()), AppUtils.getScreenHeight(getContext()) - DisplayUtil.dip2px(74), Gravity.BOTTOM);
        setDialogAnimation(R.style.animIntRight);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnWeekChangeListener(this);
        mCalendarView.setOnViewChangeListener(this);
        findViewById(R.id.tv_last_month).setOnClickListener(this);
        findViewById(R.id.tv_next_month).setOnClickListener(this);
        findViewById(R.id.rel_back).setOnClickListener(this);
        findViewById(R.id.rel_close).setOnClickListener(this);
        mRvCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        sceneListAdapter = new KoiEnrollPlanSceneListAdapter(mTempCourseList);
        mRvCourse.setAdapter(sceneListAdapter);
        mCalendarView.setOnYearChangeListener(this);
        // The starting day is today, so until a day is selected the list shows only sessions dated
        // today.
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mDay = mCalendarView.getCurDay();

        // The month is not zero-padded; month 5 shows as the year followed by "-5".
        mTextMonthDay.setText(mYear + "-" + mMonth);

        // The network request is sent while the constructor is still running, before the caller
        // has shown the dialog or set a listener.
        queryActivityPackageItemAppointmentSession();

        sceneListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 选中
                if (listener != null) {
                    // The chosen session's id and a readable time string are written onto the
                    // project bean, which is the object returned, so the caller sees the change on
                    // its own bean.
                    ActivityEnrollSeasonBean dtosBean1 = (ActivityEnrollSeasonBean) adapter.getData().get(position);
                    dtosBean.setSessionId(dtosBean1.getId());
                    // Made of seasonDate, two spaces, then timeStart and timeEnd joined by "-".
                    dtosBean.planTime = dtosBean1.getSeasonDate()+"  "+dtosBean1.getTimeStart()+"-"+dtosBean1.getTimeEnd();
                    listener.onClick(dtosBean);
                }
                // The dialog closes whether or not a listener is set.
                dismiss();
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                // The exit animation is switched to slide out right, and dismissal waits 100
                // through RxTimerUtil so that animation is applied.
                setDialogAnimation(R.style.animOutRight);
                RxTimerUtil.timers(100, new RxTimerUtil.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        dismiss();
                    }
                });
                break;
            case R.id.rel_close:
                // Same delayed close as back but sliding downward, and only this path calls
                // onClose before dismissing.
                setDialogAnimation(R.style.animOutBottom);
                RxTimerUtil.timers(100, new RxTimerUtil.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        if (listener != null) {
                            listener.onClose();
                        }
                        dismiss();
                    }
                });
                break;
            case R.id.tv_month_day:
                showYearSelectLayout();
                break;
            case R.id.tv_last_month:
                // Paging only moves the calendar; onMonthChange is empty, so the listed sessions
                // and the chosen day stay as they were.
                mCalendarView.scrollToPre();
                break;
            case R.id.tv_next_month:
                mCalendarView.scrollToNext();
                break;
        }
    }

    //选择某一个日期
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // DataChange must run first because setTempCourseList filters on the fields it updates.
        DataChange(calendar);
        setTempCourseList();
    }

    private void setData(List<ActivityEnrollSeasonBean> list) {
        map.clear();
        for (int i = 0; i < list.size(); i++) {
            // Splits seasonDate on a literal dot into year, month and day parts; each part is
            // parsed with Integer.parseInt, so a part that is not a number throws
            // NumberFormatException.
            String[] split = list.get(i).getSeasonDate().split("[.]");
            if (i == 0) {
                // Only the first session in the response decides where the calendar scrolls, so
                // the response order matters.
                mCalendarView.scrollToCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
            }
            // Keyed by the toString of a Calendar built from the same parts, so several sessions
            // on one day give a single marked day.
            map.put(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2])).toString(),
                    getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2])));
        }
        mCalendarView.setSchemeDate(map);
        // Appends to the existing list rather than replacing it, then refilters for the current
        // day.
        mAllCourseList.addAll(list);
        setTempCourseList();
    }

    private void setTempCourseList() {
        mTempCourseList.clear();
        for (int j = 0; j < mAllCourseList.size(); j++) {
            String[] data = mAllCourseList.get(j).getSeasonDate().split("[.]");

            // The parts are compared as numbers, so a zero-padded month part "05" still matches
            // month 5.
            if (Integer.parseInt(data[0]) == mYear
                    && Integer.parseInt(data[1]) == mMonth
                    && Integer.parseInt(data[2]) == mDay) {
                mTempCourseList.add(mAllCourseList.get(j));
            }
        }
        sceneListAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a bare Calendar holding only a year, month and day, used both as a scheme marker and
     * to produce the map key.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * Records the selected day and updates the header in the same year-month form used at startup.
     */
    private void DataChange(Calendar calendar) {
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        mDay = calendar.getDay();
        mTextMonthDay.setText(mYear + "-" + mMonth);
    }

    /**
     * Both branches open the year picker; only when the calendar layout is expanded is the header
     * also switched to show just the year.
     */
    private void showYearSelectLayout() {
        if (!mCalendarLayout.isExpand()) {
            mCalendarView.showYearSelectLayout(mYear);
            return;
        }
        mCalendarView.showYearSelectLayout(mYear);
        mTextMonthDay.setText(String.valueOf(mYear));
    }

    @Override
    public void onYearChange(int year) {
        // The header shows the year alone while years are being browsed; it goes back to
        // year-month on the next day selection.
        mTextMonthDay.setText(String.valueOf(year));
    }

    public void queryActivityPackageItemAppointmentSession() {
        RequestParams requestParams = new RequestParams();
        // The three parameters identify the package, the project within it and the business whose
        // sessions are wanted.
        requestParams.addParams("packageId",dtosBean.packageId);
        requestParams.addParams("packageListId",dtosBean.getPackListId());
        requestParams.addParams("businessId",businessListDtosBean.getId());
        URLRequest.getUrlRequest().queryActivityPackageItemAppointmentSession(this, requestParams,
                new ResponseCallback<List<ActivityEnrollSeasonBean>>() {
                    @Override
                    public void onStart(Request<List<ActivityEnrollSeasonBean>, ? extends Request> request) {
                        super.onStart(request);
                        showProcess();
                    }

                    @Override
                    public void onSuccess(List<ActivityEnrollSeasonBean> list) {
                        // An empty or null response only shows a toast, leaving the calendar
                        // unmarked and the list empty.
                        if(list != null && list.size() > 0){
                            setData(list);
                        }else{
                            toast("暂无数据");
                        }
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        // The progress indicator is hidden here and again in onFinish.
                        toast(apiException.getMessage());
                        hiddProcess();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hiddProcess();
                    }
                });
    }

    /**
     * These calendar callbacks are required by the implemented interfaces and take no action.
     */
    @Override
    public void onMonthChange(int year, int month) {

    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {

    }

    @Override
    public void onViewChange(boolean isMonthView) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * onClick receives the project bean after its session fields are set; onClose is called only
     * from the close button.
     */
    onItemClickListener listener;
    public onItemClickListener getListener() {
        return listener;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener{
        void onClick(KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean bean);
        void onBack();
        void onClose();
    }
}
