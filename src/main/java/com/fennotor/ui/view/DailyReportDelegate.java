/*
 * Drives the daily report screen. The title bar is pushed below the status bar. A header shows the
 * day's totals and a background image. For each report module, one block with its own list is
 * appended. A date picker, created on first use, covers the range from the start of 2019 to the
 * moment it is built; the chosen date is shown underlined and saved as a string for the caller,
 * and the listener is told to reload or to reset.
 */
package com.fennotor.ui.view;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fennotor.R;
import com.fennotor.adapter.main.MainTabKoiListAdapter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.daily.DailyBean;
import com.fennotor.bean.daily.DailyDetailsBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DateUtils;
import com.fennotor.utils.other.TimeUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DailyReportDelegate extends TitleDelegate {
    @BindView(R.id.rel_title)
    RelativeLayout rel_title;
    @BindView(R.id.layout_report)
    LinearLayout layout_report;

    /**
     * Picker bounds, set once when the picker is first built; end is also the date the picker
     * returns to on a reset.
     */
    private Calendar start, end;
    private TimePickerView mPvTime;
    private onSelectTimeScreenListener timeScreenListener;
    /**
     * The selected day as text, read by the caller through getSelectTimeStr when building a
     * request; at start it is today.
     */
    private String selectTimeStr;

    public interface onSelectTimeScreenListener {
        void onSelectClick();
        void onCancleClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_report;
    }

    @Override
    public void initView() {
        setText(R.id.empty_text,"暂无数据");
        // Runs before setDefaultTime so the title is positioned before the date label is filled
        // in.
        setStatusHeight();
        setDefaultTime();

    }

    private void setStatusHeight() {
        // New params replace the existing ones, so the title fills the width and its top margin
        // equals the status bar height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, AppUtils.getStatusHeight(getActivity()), 0, 0);
        rel_title.setLayoutParams(layoutParams);
    }

    public void setTopData(DailyDetailsBean data) {
        setText(R.id.tv_add_fans, data.getAddFansCount());//新增普通粉丝
        setText(R.id.tv_total_agent, data.getAddAgentCount());//新增关系
        setText(R.id.tv_total_money, "¥" + data.getBusinessCount());//今日营业总额
        // The header image is loaded from the URL given with the day's data.
        LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_top_bg), data.getReportTopUrl());
    }

    /**
     * Each module appends a new block under any blocks already in layout_report.
     */
    public void setData(List<DailyBean> lists) {
        for (DailyBean dailyBean : lists) {
            // Inflated with no parent, so the block's root layout params come from addView.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_daren_report_item, null);
            RecyclerView rv_data = view.findViewById(R.id.rv_data);
            TextView tv_title = view.findViewById(R.id.tv_title);
            layout_report.addView(view);

            rv_data.setLayoutManager(new LinearLayoutManager(getActivity()));
            MainTabKoiListAdapter adapter = new MainTabKoiListAdapter();
            rv_data.setAdapter(adapter);
            // Nested scrolling is off so the outer page scrolls each inner list as a whole.
            rv_data.setNestedScrollingEnabled(false);
            rv_data.setFocusable(false);
            adapter.replaceData(dailyBean.getActivityFishListDtos());
            tv_title.setText(dailyBean.getModuleName());

        }
    }


    public void openCustomTimePicker() {
        // The picker is built once and reused, so later calls only show it again.
        if (mPvTime == null) {
            //设置起始时间 2019年1月
            start = Calendar.getInstance();
            // Calendar months start at 0, so 0 here means January.
            start.set(2019, 0, 1);
            //设置终止时间 当前时间
            end = Calendar.getInstance();

            //时间选择器 ，自定义布局
            mPvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // The label is updated even with no listener. The stored string and the
                    // callback follow only when a listener is set.
                    updateTime(date);
                    if (timeScreenListener != null) {
                        setSelectTimeStr(TimeUtil.timeToYearMonthDay(date.getTime()));
                        timeScreenListener.onSelectClick();
                    }
                }
            })
                    .setLayoutRes(R.layout.pickerview_custom_time_report, new CustomListener() {

                        @Override
                        public void customLayout(View v) {
                            final TextView tv_finish = v.findViewById(R.id.tv_finish);
                            tv_finish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData delivers the wheel's current date to onTimeSelect
                                    // before the picker closes.
                                    mPvTime.returnData();
                                    mPvTime.dismiss();

                                }
                            });
                            v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPvTime.dismiss();
                                    // A cancel resets the label and stored date to today and tells
                                    // the caller, but only when a listener is set.
                                    if (timeScreenListener != null) {
                                        setDefaultTime();
                                        timeScreenListener.onCancleClick();
                                    }
                                }
                            });

                        }
                    })


                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .setDividerColor(getRes().getColor(R.color.color_f5f5f5))
                    .setContentTextSize(16)
                    .setOutSideCancelable(true)
                    .setRangDate(start, end) // 起始终止年月日设定
                    .setDate(end)
                    .setOutSideCancelable(true)
                    .build();
        }

        mPvTime.show();
    }

    //设置时间默认时间
    private void setDefaultTime() {
        // Shared by initView and the cancel button: stores today as the selected string and shows
        // it in the label.
        Date date = DateUtils.getCurrentDay();
        setSelectTimeStr(TimeUtil.timeToYearMonthDay(date.getTime()));
        // On first run the picker does not exist yet; afterwards its wheel is moved back to end.
        if (mPvTime != null)
            mPvTime.setDate(end);
        updateTime(date);
    }

    private void updateTime(Date date) {
        // The whole date text is underlined, so the label looks like a link.
        SpannableString spannableString = new SpannableString(TimeUtil.timeToYearMonthDay1(date.getTime()));
        UnderlineSpan underlineSpan = new UnderlineSpan();//下划线
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(R.id.tv_time_screen, spannableString);
    }


    public String getSelectTimeStr() {
        return selectTimeStr;
    }

    public void setSelectTimeStr(String selectTimeStr) {
        this.selectTimeStr = selectTimeStr;
    }

    public void setTimeScreenListener(onSelectTimeScreenListener timeScreenListener) {
        this.timeScreenListener = timeScreenListener;
    }


    //空页面
    public void statusEmptyContentView(boolean isFlag) {
        // The report blocks and the empty layout always receive opposite flags.
        setGone(R.id.layout_report, isFlag);
        setGone(R.id.lt_empty, !isFlag);
    }

}
