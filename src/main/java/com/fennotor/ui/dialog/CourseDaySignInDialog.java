/*
 * Builds a bottom-sheet daily sign-in calendar for one light lesson. On construction it inflates
 * the layout, wires the arrows, calendar and gift list, and requests the sign-in record for the
 * month in choiceDateString. Each server reply goes through setData(LightCalendarDetailsBean),
 * which fills the signed-days tip and the four reward items. It then turns the signed day numbers
 * into date strings for setData(List), which marks them on the calendar and appends them to
 * mAllCourseList. Paging the month changes choiceDateString and reloads, and claiming a reached
 * reward also reloads. mYear, mMonth and mDay hold the reference day used by the next-arrow check,
 * the date-tap check and setTempCourseList.
 */
package com.fennotor.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.courselist.CourseListSignGiftAdapter;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.bean.courselist.LightCalendarDetailsBean;
import com.fennotor.bean.courselist.LightCalendarGiftBean;
import com.fennotor.bean.courselist.LightCourseDetailsBean;
import com.fennotor.bean.match.MatchPlanDetailsBean;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.TimeUtil;
import com.fennotor.utils.other.ToastUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每日打卡dialog
 */
public class CourseDaySignInDialog extends BaseDialog implements View.OnClickListener {

    private TextView mTextMonthDay;
    private ImageView iv_last_month, iv_next_month;
    private CalendarView mCalendarView;
    private CalendarLayout mCalendarLayout;
    private RecyclerView rv_gift;
    /**
     * Owning Activity, used for toasts, colours, the scheme colour and the reward popup.
     */
    private Activity content;
    /**
     * Scheme marks keyed by the Calendar's toString; cleared and rebuilt on each setData(List)
     * call, then handed to the CalendarView whole.
     */
    private Map<String, Calendar> map = new HashMap<>();
    /**
     * Start out as the calendar's current date; DataChange can overwrite them.
     */
    private int mYear, mMonth, mDay;//系统的年月日
    private CourseListSignGiftAdapter giftAdapter;
    private TextView tv_sign_days_tip;
    private LightCourseDetailsBean courseDetailsBean;
    /**
     * Month key sent by both server calls and used as the prefix of marked day strings; stays null
     * until a valid current date string or a month change sets it.
     */
    private String choiceDateString;//选择的月数2020-01

    //获取的所有课程日期
    private List<MatchPlanDetailsBean.SiteDtoListBean.SeasonListBean> mAllCourseList = new ArrayList<>();
    //临时的，每天对应的课程日期
    private List<MatchPlanDetailsBean.SiteDtoListBean.SeasonListBean> mTempCourseList = new ArrayList<>();
    /**
     * Receives a tapped day; while null, date taps do nothing.
     */
    private onClickListener listener;


    public CourseDaySignInDialog(Activity content, LightCourseDetailsBean courseDetailsBean) {
        this(content, courseDetailsBean, R.style.MyDialog);
    }

    /**
     * The Activity and course bean are stored before initView because initView reads
     * courseDetailsBean and starts the first request, so the network call begins on construction,
     * not on show.
     */
    public CourseDaySignInDialog(Activity content, LightCourseDetailsBean courseDetailsBean, int myDialog) {
        super(content, myDialog);
        this.content = content;
        this.courseDetailsBean = courseDetailsBean;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_course_day_sign_in, null);
        setContentViews(view);
        // 弹框显示、隐藏
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        // Full screen width, anchored to the bottom of the window.
        setDialogSize(AppUtils.getScreenWidth(getContext()), 0, Gravity.BOTTOM);
        // 设置最外层透明背景
        setDialogAnimation(R.style.bottonDialog);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        // 初始化控件
        mTextMonthDay = (TextView) view.findViewById(R.id.tv_month_day);
        iv_last_month = (ImageView) view.findViewById(R.id.iv_last_month);
        iv_next_month = (ImageView) view.findViewById(R.id.iv_next_month);
        mCalendarView = (CalendarView) view.findViewById(R.id.calendarView);
        mCalendarLayout = (CalendarLayout) view.findViewById(R.id.calendarLayout);
        rv_gift = (RecyclerView) view.findViewById(R.id.rv_gift);
        tv_sign_days_tip = (TextView) view.findViewById(R.id.tv_sign_days_tip);
        iv_last_month.setOnClickListener(this);
        iv_next_month.setOnClickListener(this);
        // 初始化参数、设置数据
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mDay = mCalendarView.getCurDay();
        updateTopDate(mYear, mMonth);
        giftAdapter = new CourseListSignGiftAdapter();
        rv_gift.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv_gift.setAdapter(giftAdapter);
        giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a reward in the SUREATTAIN state can be claimed, and other states ignore
                // taps; position maps to receiveType by the order setData builds the list, e.g.
                // position 0 (three-day) sends 1 and position 3 (full month) sends 4.
                if (giftAdapter.getData().get(position).getState().equals("SUREATTAIN")){
                    receiveLessonReward(choiceDateString,position+1);
                }
            }
        });

        // Runs after arrow taps or swipes: refreshes the header and arrow, rebuilds the month key
        // as year-month with no zero padding (month 3 gives Y-3), and fetches that month's record.
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                updateTopDate(year, month);
                choiceDateString = year+"-"+month;
                getLightLessonDailyRewardRecord();
            }
        });
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                if (listener != null && isClick) {
                    // The tapped day, a fixed constant and the stored reference day are each
                    // concatenated as year, month, day into one number via TimeUtil.appendZero,
                    // and TimeUtil.betweenTime classifies them; 2 forwards the date to the
                    // listener, 1 and 3 show the two toasts, and any other result does nothing.
                    int betweenTime = TimeUtil.betweenTime(Long.valueOf(calendar.getYear() + TimeUtil.appendZero(calendar.getMonth()) + TimeUtil.appendZero(calendar.getDay())), Long.valueOf("20201107"), Long.valueOf(mYear + TimeUtil.appendZero(mMonth) + TimeUtil.appendZero(mDay)));
                    switch (betweenTime) {
                        case 1:
                            ToastUtils.showToast(content, "当前日期及以前没有课程哦~");
                            break;
                        case 2:
                            // The date string is not zero padded: month 3, day 7 gives Y-3-7.
                            listener.onClick(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                            break;
                        case 3:
                            ToastUtils.showToast(content, "每日00:00上线新课程，敬请期待~");
                            break;
                    }

                }
            }
        });
        //取当前日期的年月作为选择的月份
        if ( courseDetailsBean.getLightLessonDailyDto() != null
                && !TextUtils.isEmpty(courseDetailsBean.getLightLessonDailyDto().getCurrentDateString())
                &&courseDetailsBean.getLightLessonDailyDto().getCurrentDateString().length()>=7){
            // Keeps the first seven characters as the month key; shorter, empty or missing values
            // leave choiceDateString null for the first request.
            choiceDateString = courseDetailsBean.getLightLessonDailyDto().getCurrentDateString().substring(0,7);
        }
        // First load, run from the constructor.
        getLightLessonDailyRewardRecord();
    }

    private void setData(LightCalendarDetailsBean bean){
        // AppUtils.fillColor highlights the count inside the tip text in red.
        tv_sign_days_tip.setText(AppUtils.fillColor(content,"已打卡"+bean.getRecordCount()+"天",bean.getRecordCount()+"",R.color.color_FF3636));
        // Four rewards in a fixed order (three-day, seven-day, fifteen-day, full-month); each list
        // position plus one is the receiveType that receiveLessonReward sends.
        List<LightCalendarGiftBean> giftBeans=new ArrayList<>();
        LightCalendarGiftBean calendarGiftBean=new LightCalendarGiftBean();
        calendarGiftBean.setTitle(bean.getThreeBonusNum());
        calendarGiftBean.setState(bean.getThreeBonusState());
        giftBeans.add(calendarGiftBean);

        calendarGiftBean=new LightCalendarGiftBean();
        calendarGiftBean.setTitle(bean.getSevenBonusNum());
        calendarGiftBean.setState(bean.getSevenBonusState());
        giftBeans.add(calendarGiftBean);

        calendarGiftBean=new LightCalendarGiftBean();
        calendarGiftBean.setTitle(bean.getFifteenBonusNum());
        calendarGiftBean.setState(bean.getFifteenBonusState());
        giftBeans.add(calendarGiftBean);

        calendarGiftBean=new LightCalendarGiftBean();
        calendarGiftBean.setTitle(bean.getFullBonusNum());
        calendarGiftBean.setState(bean.getFullBonusState());
        giftBeans.add(calendarGiftBean);
        // replaceData swaps the whole list, so a reload after claiming shows the new states.
        giftAdapter.replaceData(giftBeans);

        //获取之前打卡的日期集合
        if (bean.getLightLessonDailyRecordList()!=null && bean.getLightLessonDailyRecordList().length>0){
            List<MatchPlanDetailsBean.SiteDtoListBean.SeasonListBean> seasonList=new ArrayList<>();
            for (int item:bean.getLightLessonDailyRecordList()){
                MatchPlanDetailsBean.SiteDtoListBean.SeasonListBean seasonListBean=new MatchPlanDetailsBean.SiteDtoListBean.SeasonListBean();
                // Example: month key yyyy-MM plus day 5 gives yyyy-MM-5, which setData(List)
                // splits back into three integers.
                seasonListBean.setMatchDate(choiceDateString+"-"+item);
                seasonList.add(seasonListBean);
            }
            setData(seasonList);
        }
    }

    /**
     * 并且刷新按钮的状态
     *
     * @param year  当前年份
     * @param month 当前月份
     */
    private void updateTopDate(int year, int month) {
        mTextMonthDay.setText(year + "年" + month + "月");
        // Only the month is compared with mMonth: equal disables and greys the next arrow, e.g.
        // with mMonth 6, month 6 blocks paging forward while month 5 allows it.
        if (month == mMonth) {
            iv_next_month.setEnabled(false);
            iv_next_month.setClickable(false);
            iv_next_month.setImageResource(R.mipmap.iv_sign_in_arrow_right_gray);
        } else {
            iv_next_month.setEnabled(true);
            iv_next_month.setClickable(true);
            iv_next_month.setImageResource(R.mipmap.iv_sign_in_arrow_right);
        }
    }

    @Override
    public void onClick(View v) {
        // The arrows only scroll the calendar; the header, month key and reload follow from the
        // month-change listener.
        switch (v.getId()) {
            case R.id.iv_last_month:
                mCalendarView.scrollToPre();
                break;
            case R.id.iv_next_month:
                mCalendarView.scrollToNext();
                break;
        }
    }

    /**
     * 添加对应的标记
     *
     * @param mAllCourseList 获取的所有课程日期
     */
    public void setData(List<MatchPlanDetailsBean.SiteDtoListBean.SeasonListBean> mAllCourseList) {
        // Each match date must be three numeric parts joined by dashes, or parseInt throws; the
        // map is rebuilt from this list alone, while mAllCourseList keeps every list passed in.
        map.clear();
        for (int i = 0; i < mAllCourseList.size(); i++) {
            String[] split = mAllCourseList.get(i).getMatchDate().split("-");
            // Only the first entry decides which date the calendar scrolls to.
            if (i == 0) {
                //滑动到要显示的日历
                mCalendarView.scrollToCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]),
                        Integer.parseInt(split[2]));
            }
            // Two equal Calendars are built per entry, one for the key string and one as the
            // value.
            map.put(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]),
                    Integer.parseInt(split[2])).toString(),
                    getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]),
                            Integer.parseInt(split[2])));
        }
        mCalendarView.setSchemeDate(map);
        // Appends rather than replaces, then recomputes the reference-day subset.
        this.mAllCourseList.addAll(mAllCourseList);
        setTempCourseList();
    }

    /**
     * 设置当天日期的课程日期列表
     */
    public void setTempCourseList() {
        // Rebuilds the subset of mAllCourseList whose date equals mYear, mMonth and mDay.
        mTempCourseList.clear();
        for (int i = 0; i < mAllCourseList.size(); i++) {
            String[] split = mAllCourseList.get(i).getMatchDate().split("-");
            if (Integer.parseInt(split[0]) == mYear && Integer.parseInt(split[1]) == mMonth && Integer.parseInt(split[2]) == mDay) {
                mTempCourseList.add(mAllCourseList.get(i));
            }
        }
    }

    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        // Every mark uses the transparent colour resource.
        calendar.setSchemeColor(content.getResources().getColor(R.color.transparent));
        return calendar;
    }

    /**
     * Replaces the reference day read by the next-arrow check, the date-tap check and
     * setTempCourseList, and writes the header as year-month with a dash, unlike updateTopDate's
     * format.
     */
    public void DataChange(Calendar date) {
        mYear = date.getYear();
        mMonth = date.getMonth();
        mDay = date.getDay();
        mTextMonthDay.setText(mYear + "-" + mMonth);
    }

    public CalendarView getmCalendarView() {
        return mCalendarView;
    }

    /**
     * Returns the live list, not a copy, so it reflects later setTempCourseList calls.
     */
    public List<MatchPlanDetailsBean.SiteDtoListBean.SeasonListBean> getmTempCourseList() {
        return mTempCourseList;
    }

    /**
     * 获取打卡月历
     */
    private void getLightLessonDailyRewardRecord(){
        // Sends choiceDateString and the lesson id; the progress indicator is shown in onStart and
        // hidden in onFinish.
        RequestParams params = new RequestParams();
        params.addParams("choiceDateString",choiceDateString);
        params.addParams("lightLessonId",courseDetailsBean.getLightLessonId());
        URLRequest.getUrlRequest().getLightLessonDailyRewardRecord(this, params, new ResponseCallback<LightCalendarDetailsBean>() {
            @Override
            public void onStart(Request<LightCalendarDetailsBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(LightCalendarDetailsBean bean) {
                // A null body is ignored, leaving the dialog as it was.
                if (bean != null){
                    setData(bean);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    /**
     * 领取赠送日订单
     * @param choiceDate 选择的月数
     * @param receiveType 领取类型：1:3天，2:7天,3:15天,4：整月满勤
     */
    private void receiveLessonReward(String choiceDate,int receiveType){
        RequestParams params = new RequestParams();
        params.addParams("choiceDateString",choiceDate);
        params.addParams("lightLessonId",courseDetailsBean.getLightLessonId());
        // receiveType is the tapped reward's position plus one.
        params.addParams("receiveType",receiveType);
        URLRequest.getUrlRequest().receiveLessonReward(this, params, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> body) {
                // A non-null body shows the reward popup for this type and reloads the month so
                // the claimed item's state updates.
                if (body != null){
                    //刷新列表
                    DialogManager.showSigninGiftDialog(content,receiveType);
                    getLightLessonDailyRewardRecord();
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }


    /**
     * Receives a tapped date as an unpadded year-month-day string, only when betweenTime returns
     * 2.
     */
    public interface onClickListener {
        void onClick(String data);
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }
}
