/*
 * Shows a team's membership growth. setData fills the yearly totals and a bar chart from the year
 * report, then hands off to updateYearToMonthView. That method fills the month header, a line
 * chart and the member list from the month report. The month header steps through a fourteen-entry
 * list of year-month strings, built once from the month report's current date and indexed by
 * selectMonth. previousMonth and nextMonth keep that index between 1 and 12 and pass the chosen
 * entry to the registered listener. initView must run before updateYearToMonthView, because it
 * creates the adapter that method fills.
 */
package com.fennotor.ui.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.darennew.TeamMemberAgentListAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.darennew.TeamMemberQuotaBean;
import com.fennotor.utils.other.DateUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DarenTypeTeamMemberDelegate extends LazyloadDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.rv_member)
    RecyclerView rv_member;

    /**
     * Created in initView and null until then, so filling the member list needs initView to have
     * run.
     */
    private TeamMemberAgentListAdapter memberAgentListAdapter;
    /**
     * Holds the last bean passed to setData or updateYearToMonthView, which getMemberQuotaBean
     * returns.
     */
    private TeamMemberQuotaBean memberQuotaBean;

    /**
     * Filled once, from the first month report with a usable current date. Index 12 is that month,
     * index 0 is twelve months earlier and index 13 is the month after. While it is empty,
     * previousMonth and nextMonth return at once.
     */
    private List<String> dates = new ArrayList<>();
    /**
     * Index into dates of the month being shown. It starts on the current month and stays within 1
     * to 12, so both neighbours at selectMonth - 1 and selectMonth + 1 always exist.
     */
    private int selectMonth = 12;
    private onSelectYearMonthListener listener;

    @Override
    public void initView() {
        setText(R.id.empty_text, "暂无数据");
        rv_member.setLayoutManager(new LinearLayoutManager(getActivity()));
        memberAgentListAdapter = new TeamMemberAgentListAdapter();
        rv_member.setAdapter(memberAgentListAdapter);
        // Nested scrolling is off, so the list moves with its scrolling parent instead of
        // scrolling by itself.
        rv_member.setNestedScrollingEnabled(false);
        rv_member.setFocusable(false);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_daren_type_team_member;
    }

    /**
     * memberQuotaBean must not be null. The bar chart is rebuilt only when the year report has
     * entries, so a missing or empty report leaves the previous chart in place.
     */
    public void setData(TeamMemberQuotaBean memberQuotaBean) {
        this.memberQuotaBean = memberQuotaBean;

        if (memberQuotaBean.getYearTeamReportDto() != null) {
            TeamMemberQuotaBean.MonthTeamReportDtoBean yearReport = memberQuotaBean.getYearTeamReportDto();
            setText(R.id.tv_year_total, "近一年总计+：" + yearReport.getYearAddPeopleCount() + "人");
            setText(R.id.tv_month_total, "本月+：" + yearReport.getMonthAddPeopleCount() + "人");
            setText(R.id.tv_year_tip, yearReport.getRefreshTime());

            if (yearReport.getFansPeopleDtos() != null && yearReport.getFansPeopleDtos().size() > 0) {
                List<BarEntry> barEntries = new ArrayList<>();
                int size = yearReport.getFansPeopleDtos().size();
                String[] quarters = new String[size];
                // Each bar's x is its position i, and quarters[i] holds the matching label so the
                // index formatter maps x back to text; three entries give bars at 0, 1 and 2.
                for (int i = 0; i < size; i++) {
                    TeamMemberQuotaBean.MonthTeamReportDtoBean.FansPeopleDtosBean three = yearReport.getFansPeopleDtos().get(i);
                    barEntries.add(new BarEntry(i, Float.valueOf(three.getPeopleCount())));
                    quarters[i] = three.getDate();
                }
                setBarChart(barEntries, quarters);
            }

        }

        updateYearToMonthView(this.memberQuotaBean);
    }

    /**
     * Requires a non-null bean and an adapter already created by initView. The header labels are
     * computed from selectMonth here, so they change only when this runs.
     */
    public void updateYearToMonthView(TeamMemberQuotaBean memberQuotaBean){

        this.memberQuotaBean = memberQuotaBean;

        if (this.memberQuotaBean.getMonthTeamReportDto() != null) {
            TeamMemberQuotaBean.MonthTeamReportDtoBean monthBean = this.memberQuotaBean.getMonthTeamReportDto();
            setText(R.id.tv_year_month, monthBean.getCurrentDateString());

            // Once dates exists, the labels come from the neighbours of selectMonth; with
            // selectMonth 12 they are dates[11] and dates[13]. substring(5, 7) takes the two month
            // digits that follow a four-digit year and a separator.
            if (dates.size() > 0) {
                setText(R.id.tv_year_month, monthBean.getCurrentDateString());
                setText(R.id.tv_previous_month, dates.get(selectMonth - 1).substring(5, 7) + "月");
                setText(R.id.tv_next_month, dates.get(selectMonth + 1).substring(5, 7) + "月");
            } else {
                // Only an 8-character current date is used, such as four year digits, 年, two month
                // digits and 月. Replacing 年 by a hyphen and dropping 月 leaves a year-month string
                // for DateUtils. Any other length leaves dates empty, and the month arrows then do
                // nothing.
                if (!TextUtils.isEmpty(monthBean.getCurrentDateString()) && monthBean.getCurrentDateString().length() == 8) {
                    String date = monthBean.getCurrentDateString().replace("年", "-").replace("月", "");
                    // Counting i down from 12 to 0 adds thirteen months, oldest first, ending with
                    // the current month at index 12. The next line appends the following month as
                    // index 13, giving fourteen entries.
                    for (int i = 12; i >= 0; i--) {
                        dates.add(DateUtils.dateReduceMonth(date, i));
                    }
                    dates.add(DateUtils.dateAddMonth(date, 1));
                    setText(R.id.tv_year_month, monthBean.getCurrentDateString());
                    setText(R.id.tv_previous_month, dates.get(selectMonth - 1).substring(5, 7) + "月");
                    setText(R.id.tv_next_month, dates.get(selectMonth + 1).substring(5, 7) + "月");
                }
            }

            TextView tv_total_agent = (TextView) get(R.id.tv_total_agent);
            tv_total_agent.setText("当月累计合伙人：" + monthBean.getAllPeopleNum());

            if (monthBean.getFansPeopleDtos() != null && monthBean.getFansPeopleDtos().size() > 0) {
                int size = monthBean.getFansPeopleDtos().size();
                String[] days = new String[size];
                List<Entry> entries = new ArrayList<>();
                // As with the bars, each point's x is its position, and days[i] gives its axis
                // label.
                for (int i = 0; i < size; i++) {
                    TeamMemberQuotaBean.MonthTeamReportDtoBean.FansPeopleDtosBean fansPeeople = monthBean.getFansPeopleDtos().get(i);
                    entries.add(new Entry(i, Float.valueOf(fansPeeople.getPeopleCount())));
                    days[i] = fansPeeople.getDate();
                }
                setLineChart(entries, days);
            }

            setText(R.id.tv_sales_info, monthBean.getRefreshTime());
        }

        // The list counts as empty when fansDtos is null or has no entries.
        statusEmptyContentView(this.memberQuotaBean.getFansDtos() != null && this.memberQuotaBean.getFansDtos().size() > 0);

        // A null list leaves the adapter's previous rows untouched.
        if (this.memberQuotaBean.getFansDtos() != null) {
            memberAgentListAdapter.replaceData(this.memberQuotaBean.getFansDtos());
        }

    }

    /**
     * Bars take 40% of the gap between x positions and show no values or legend. Touch is off, so
     * the chart only displays. The y-axis starts at zero, and the 1000 ms animation replays on
     * every call.
     */
    private void setBarChart(List<BarEntry> barEntries, final String[] quarters) {
        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        barDataSet.setColor(Color.parseColor("#FA8C8D"));
        barDataSet.setDrawValues(false);

        BarData barData = new BarData(barDataSet);
        barData.setBarWidth(0.40f);

        barChart.setData(barData);
        barChart.setFitBars(true);

        barChart.getDescription().setEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.getLegend().setEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(9f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(quarters));

        YAxis yLeftAxis = barChart.getAxisLeft();
        yLeftAxis.setDrawLabels(true);
        yLeftAxis.setDrawAxisLine(false);
        yLeftAxis.setDrawGridLines(true);
        yLeftAxis.setTextColor(Color.parseColor("#666666"));
        yLeftAxis.setTextSize(14f);
        yLeftAxis.setStartAtZero(true);
        yLeftAxis.setStartAtZero(true);

        YAxis yRightAxis = barChart.getAxisRight();
        yRightAxis.setDrawLabels(false);
        yRightAxis.setDrawAxisLine(false);
        yRightAxis.setDrawGridLines(false);

        barChart.setTouchEnabled(false);
        barChart.animateY(1000, Easing.EaseInBack);//立即执行的动画,y轴
    }

    /**
     * Draws a plain 2-pixel line with no point circles or values, using the same index-to-label
     * x-axis and the same display-only settings as the bar chart.
     */
    private void setLineChart(List<Entry> entries, final String[] monthTexts) {
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setColor(Color.parseColor("#FAD567"));
        lineDataSet.setLineWidth(2.0f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);

        LineData lineData = new LineData(lineDataSet);
        mLineChart.setData(lineData);

        mLineChart.getDescription().setEnabled(false);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(9f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(monthTexts));

        YAxis yLeftAxis = mLineChart.getAxisLeft();
        yLeftAxis.setDrawLabels(true);
        yLeftAxis.setDrawAxisLine(false);
        yLeftAxis.setDrawGridLines(true);
        yLeftAxis.setTextColor(Color.parseColor("#666666"));
        yLeftAxis.setTextSize(14f);
        yLeftAxis.setStartAtZero(true);
        yLeftAxis.setDrawZeroLine(false);//移除y轴0值轴

        //零线
        yLeftAxis.setZeroLineColor(android.graphics.Color.GREEN);
        yLeftAxis.setZeroLineWidth(5f);

        YAxis yRightAxis = mLineChart.getAxisRight();
        yRightAxis.setDrawLabels(false);
        yRightAxis.setDrawAxisLine(false);
        yRightAxis.setDrawGridLines(false);
        yRightAxis.setTextColor(android.graphics.Color.BLUE);
        yRightAxis.setTextSize(12f);

        mLineChart.getLegend().setEnabled(false);
        mLineChart.setScaleEnabled(false);
        mLineChart.setDoubleTapToZoomEnabled(false);
        mLineChart.setTouchEnabled(false);
        mLineChart.animateY(1000, Easing.EaseInBack);//立即执行的动画,y轴
    }

    /**
     * An index that would reach 0 is reverted with a toast, so dates[1] is the earliest reachable
     * month; from 1, the step down to 0 is undone. The listener gets the new entry, but the labels
     * follow only once updateYearToMonthView runs again.
     */
    public void previousMonth(){
        if (dates.size() == 0) {
            return;
        }
        selectMonth--;
        if (selectMonth <= 0) {
            toast("暂仅支持查询近12个月的数据");
            selectMonth++;
        } else {
            if(listener != null){
                listener.onClick(dates.get(selectMonth));
            }
        }
    }

    /**
     * Mirrors previousMonth: a step from 12 to 13 is reverted, so the shown month never passes the
     * current one even though dates[13] exists.
     */
    public void nextMonth(){
        if (dates.size() == 0) {
            return;
        }
        selectMonth++;
        if (selectMonth >= 13) {
            toast("暂仅支持查询近12个月的数据");
            selectMonth--;
        } else {
            if (listener != null) {
                listener.onClick(dates.get(selectMonth));
            }
        }
    }

    /**
     * Receives one entry of dates, in the form DateUtils produced.
     */
    public interface onSelectYearMonthListener{
        void onClick(String yearMonth);
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public TeamMemberQuotaBean getMemberQuotaBean() {
        return memberQuotaBean;
    }

    public void setListener(onSelectYearMonthListener listener) {
        this.listener = listener;
    }

    /**
     * The list and the empty layout always get opposite flags, so exactly one of the two states
     * applies.
     */
    public void statusEmptyContentView(boolean show){
        setGone(R.id.rv_member, show);
        setGone(R.id.lt_empty, !show);
    }
}
