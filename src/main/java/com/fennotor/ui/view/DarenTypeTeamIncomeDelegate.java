/*
 * Fills a team-income screen from one TeamIncomeQuotaBean. setData writes the yearly summary
 * texts, a stacked bar chart, the team-bonus texts and two read-only progress bars, then passes
 * the same bean to updateYearToMonthView for the monthly line chart. The month being viewed is
 * stored as selectMonth, an index into dates, and dates is built once from the bean's year-month
 * string. previousMonth and nextMonth keep that index within 1..12 and send the chosen date to the
 * registered listener. Passing a bean to updateYearToMonthView redraws the line chart and the
 * labels for the months on either side.
 */
package com.fennotor.ui.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.SeekBar;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.darennew.TeamIncomeQuotaBean;
import com.fennotor.utils.other.AppUtils;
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DarenTypeTeamIncomeDelegate extends LazyloadDelegate {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.lineChart)
    LineChart mLineChart;

    /**
     * Holds the last bean passed to setData or updateYearToMonthView, which getBean returns.
     */
    private TeamIncomeQuotaBean bean;
    /**
     * Once filled, this holds fourteen month strings. Index 0 is twelve months before the bean's
     * year-month, index 12 is that month and index 13 is the month after. It is filled only while
     * empty, so later beans never rebuild it.
     */
    private List<String> dates = new ArrayList<>();
    /**
     * Starts at 12, the bean's own month. The navigation methods keep it within 1..12, so once
     * dates is filled both selectMonth - 1 and selectMonth + 1 are valid indices.
     */
    private int selectMonth = 12;

    /**
     * The bean must be non-null. All other work, including the team block and the line chart, runs
     * only when getYearData() is non-null. When it is null, the screen keeps whatever it showed
     * before.
     */
    public void setData(TeamIncomeQuotaBean bean) {
        this.bean = bean;

        if (bean.getYearData() != null) {
            setText(R.id.tv_year_tip, this.bean.getYearData().getSubTile());
            setText(R.id.tv_year_tip_sub, this.bean.getYearData().getSubTile2());
            setText(R.id.tv_year_income, "近一年总计:¥" + this.bean.getYearData().getToYearAmount());
            setText(R.id.tv_month_income, "本月+：¥" + this.bean.getYearData().getToMonthBonus());

            // The bar chart is redrawn only for a non-empty item list; otherwise the previous
            // chart stays.
            if (this.bean.getYearData().getDataItems() != null && this.bean.getYearData().getDataItems().size() > 0) {
                int size = this.bean.getYearData().getDataItems().size();
                String[] xValues = new String[size];
                List<BarEntry> entries = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    TeamIncomeQuotaBean.YearDataBean.DataItemsBean dataItemsBean = this.bean.getYearData().getDataItems().get(i);
                    // Each item becomes one stacked bar at x = i, with amount as the lower segment
                    // and bonus on top, both parsed by Float.valueOf. Example: amount "120" and
                    // bonus "30" give a bar of height 150 made of segments 120 and 30.
                    entries.add(new BarEntry(i, new float[]{Float.valueOf(dataItemsBean.getAmount()), Float.valueOf(dataItemsBean.getBonus())}));

                    // The i-th date labels bar i through the IndexAxisValueFormatter built in
                    // setBarChart.
                    xValues[i] = dataItemsBean.getDate();
                }
                setBarChart(entries, xValues);
            }

            // This check sits inside the year-data check, so the team block is skipped whenever
            // year data is absent.
            if (this.bean.getTeamBonus() != null) {
                setText(R.id.tv_team_name, this.bean.getTeamBonus().getTeamName());
                setText(R.id.tv_sub_title, this.bean.getTeamBonus().getSubTitle());
                setText(R.id.tv_month_team_prive, "团队本月分红+：¥" + this.bean.getTeamBonus().getToMonthTeamBonus());
                setText(R.id.tv_month_team_forecast_prive, "个人本月分红+：¥" + this.bean.getTeamBonus().getToMonthForecastBonus());
                setText(R.id.tv_team_num, this.bean.getTeamBonus().getTeamCount());
                setText(R.id.tv_person_share, AppUtils.fillColor(getActivity(), "团队分享金业绩¥" + this.bean.getTeamBonus().getToMonthCommission(), "¥" + this.bean.getTeamBonus().getToMonthCommission(), R.color.color_FF3636));
                setText(R.id.tv_team_share, AppUtils.fillColor(getActivity(), "个人分享金业绩¥" + this.bean.getTeamBonus().getToMonthShareAmount(), "¥" + this.bean.getTeamBonus().getToMonthShareAmount(), R.color.color_FF3636));
                setText(R.id.tv_team_info, this.bean.getTeamBonus().getHint());

                get(R.id.seekbar).setEnabled(false);
                get(R.id.seekbar_top).setEnabled(false);
                // Both bars are disabled just above, so they only display progress. The ratio is
                // read as a fraction, scaled to the 0..100 range and truncated by the int cast:
                // "0.456" gives 45.6, which shows as 45. With an empty ratio, the bars keep their
                // earlier state and the current and target labels are not written.
                if (!TextUtils.isEmpty(this.bean.getTeamBonus().getRatio())) {
                    ((SeekBar) get(R.id.seekbar)).setMax(100);
                    ((SeekBar) get(R.id.seekbar)).setProgress((int) (Double.valueOf(this.bean.getTeamBonus().getRatio()) * 100));
                    ((SeekBar) get(R.id.seekbar_top)).setMax(100);
                    ((SeekBar) get(R.id.seekbar_top)).setProgress((int) (Double.valueOf(this.bean.getTeamBonus().getRatio()) * 100));

                    // Each label is written only when its own object is non-null, and only when a
                    // ratio is present.
                    if (this.bean.getTeamBonus().getCurrent() != null) {
                        setText(R.id.tv_current_progress, "¥" + this.bean.getTeamBonus().getCurrent().getValue() + "(" + this.bean.getTeamBonus().getCurrent().getInterval() + "当前)");
                    }
                    if (this.bean.getTeamBonus().getTarget() != null) {
                        setText(R.id.tv_target_progress, "最终目标(" + this.bean.getTeamBonus().getTarget().getInterval() + ")");
                        setText(R.id.tv_target_progress_money, "¥" + this.bean.getTeamBonus().getTarget().getValue());
                    }
                }
            }

            updateYearToMonthView(this.bean);
        }
    }

    /**
     * 更新全年 到月份的View
     */
    public void updateYearToMonthView(TeamIncomeQuotaBean bean) {
        this.bean = bean;
        // Without line-chart data, nothing in the monthly section changes.
        if (this.bean.getLineChart() != null) {
            setText(R.id.tv_year_month, this.bean.getLineChart().getYearToMonth());

            // Once dates exists, only the labels are refreshed from selectMonth. The list stays
            // anchored to the year-month of the first bean that filled it.
            if (dates.size() > 0) {
                setText(R.id.tv_year_month, this.bean.getLineChart().getYearToMonth());
                // Characters 5 and 6 of the stored date strings on either side of selectMonth
                // become the month numbers in these labels.
                setText(R.id.tv_previous_month, dates.get(selectMonth - 1).substring(5, 7) + "月");
                setText(R.id.tv_next_month, dates.get(selectMonth + 1).substring(5, 7) + "月");
            } else {
                // The year-month string must be exactly eight characters: a four-digit year, 年, a
                // two-digit month, 月. Replacing 年 with '-' and dropping 月 leaves a year-dash-month
                // string for DateUtils. Any other length leaves dates empty, and then
                // previousMonth and nextMonth return at once.
                if (!TextUtils.isEmpty(this.bean.getLineChart().getYearToMonth()) && this.bean.getLineChart().getYearToMonth().length() == 8) {
                    String date = this.bean.getLineChart().getYearToMonth().replace("年", "-").replace("月", "");
                    // i runs from 12 down to 0, adding 13 months oldest first so the bean's month
                    // lands at index 12, which matches the initial selectMonth. The following
                    // month is appended at index 13 to feed the next-month label.
                    for (int i = 12; i >= 0; i--) {
                        dates.add(DateUtils.dateReduceMonth(date, i));
                    }
                    dates.add(DateUtils.dateAddMonth(date, 1));

                    setText(R.id.tv_year_month, this.bean.getLineChart().getYearToMonth());
                    setText(R.id.tv_previous_month, dates.get(selectMonth - 1).substring(5, 7) + "月");
                    setText(R.id.tv_next_month, dates.get(selectMonth + 1).substring(5, 7) + "月");
                }
            }


            setText(R.id.tv_tip, this.bean.getLineChart().getSubTitle());
            setText(R.id.tv_total_sales, "团队分享金¥" + this.bean.getLineChart().getTeamShareBonus());
            setText(R.id.tv_sales_month, "当月分红¥" + this.bean.getLineChart().getTeamBonus());

            // Person amounts become the first line. A null or empty list gives an empty data set.
            List<Entry> personChartEntries = new ArrayList<>();
            List<TeamIncomeQuotaBean.LineChartBean.PersonChartBean> personChartBeans = this.bean.getLineChart().getPersonChart();
            if (personChartBeans != null && this.bean.getLineChart().getPersonChart().size() > 0) {
                int size = this.bean.getLineChart().getPersonChart().size();
                for (int i = 0; i < size; i++) {
                    TeamIncomeQuotaBean.LineChartBean.PersonChartBean personChartBean = this.bean.getLineChart().getPersonChart().get(i);
                    personChartEntries.add(new Entry(i, Float.valueOf(personChartBean.getAmount())));
                }
            }

            List<Entry> teamChartEntries = new ArrayList<>();
            // X labels come only from the team series. The person series uses the same indices, so
            // person point i is drawn above team date i.
            String[] xValues = null;
            if (this.bean.getLineChart().getTeamChart() != null && this.bean.getLineChart().getTeamChart().size() > 0) {
                int size = this.bean.getLineChart().getTeamChart().size();
                xValues = new String[size];
                for (int i = 0; i < size; i++) {
                    TeamIncomeQuotaBean.LineChartBean.TeamChartBean teamChartBean = this.bean.getLineChart().getTeamChart().get(i);
                    teamChartEntries.add(new Entry(i, Float.valueOf(teamChartBean.getAmount())));

                    xValues[i] = teamChartBean.getDate();
                }
            }
            // This runs whenever line-chart data exists, even with both lists empty, so each
            // refresh replaces the chart's data.
            setLineChart(personChartEntries, teamChartEntries, xValues);

            setText(R.id.tv_sales_info, this.bean.getLineChart().getCaption());
        }
    }

    /**
     * Builds a single stacked data set in which the two colors apply, in order, to the amount and
     * bonus segments of each bar. Values, legend, description, zoom and touch are all off, so the
     * chart only displays. Each call replaces the data and restarts a one-second animation along
     * the Y axis.
     */
    private void setBarChart(List<BarEntry> mEntries, String[] xValues) {
        BarDataSet barDataSet = new BarDataSet(mEntries, "");
        barDataSet.setColors(new int[]{Color.parseColor("#A18CFA"), Color.parseColor("#FA8C8D")});
        barDataSet.setDrawValues(false);
        BarData barData = new BarData(barDataSet);
        // Each bar takes 0.4 of its one-unit x slot. setFitBars pads the x axis so the first and
        // last bars are fully visible.
        barData.setBarWidth(0.4f);

        barChart.setData(barData);
        barChart.setFitBars(true);
        barChart.getDescription().setEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.getLegend().setEnabled(false);

        //X轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        //x轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(9f);
        // Maps x = i to xValues[i]. There is one label per bar because both come from the same
        // loop in setData.
        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xValues);
        xAxis.setValueFormatter(formatter);

        //左侧Y轴
        YAxis leftYAxis = barChart.getAxisLeft();
        leftYAxis.setDrawLabels(true);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawGridLines(true);
        //左侧y轴数字颜色
        leftYAxis.setTextColor(Color.parseColor("#666666"));
        leftYAxis.setTextSize(14f);
        leftYAxis.setStartAtZero(true);

        // The right axis is kept but hidden, so only the left axis shows scale labels.
        YAxis rightYAxis = barChart.getAxisRight();
        rightYAxis.setDrawLabels(false);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawGridLines(false);

        //禁用点击事件
        barChart.setTouchEnabled(false);

        //设置动画
        barChart.animateY(1000, Easing.EaseInBack);
    }

    /**
     * mEntries (person) and mEntries2 (team) become two lines without circles or value text, added
     * in that order, with x labels from xValues. The axes, legend, zoom, touch and animation are
     * set up as in setBarChart.
     */
    private void setLineChart(List<Entry> mEntries, List<Entry> mEntries2, String[] xValues) {
        LineDataSet lineDataSet1 = new LineDataSet(mEntries, "");
        lineDataSet1.setColor(Color.parseColor("#E3C881"));
        lineDataSet1.setLineWidth(2f);
        lineDataSet1.setDrawValues(false);
        lineDataSet1.setDrawCircles(false);

        LineDataSet lineDataSet2 = new LineDataSet(mEntries2, "");
        lineDataSet2.setColor(Color.parseColor("#21C393"));
        lineDataSet2.setLineWidth(2f);
        lineDataSet2.setDrawValues(false);
        lineDataSet2.setDrawCircles(false);

        List<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet1);
        iLineDataSets.add(lineDataSet2);

        LineData lineData = new LineData(iLineDataSets);
        mLineChart.setData(lineData);
        mLineChart.getDescription().setEnabled(false);

        //X轴
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        //x轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(9f);
        // xValues is null when the team series is empty, because updateYearToMonthView allocates
        // it only for a non-empty list.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xValues));

        //左侧Y轴
        YAxis leftYAxis = mLineChart.getAxisLeft();
        leftYAxis.setDrawLabels(true);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawGridLines(true);
        //左侧y轴数字颜色
        leftYAxis.setTextColor(Color.parseColor("#666666"));
        leftYAxis.setTextSize(14f);
        leftYAxis.setStartAtZero(true);
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setZeroLineColor(Color.GREEN);
        leftYAxis.setZeroLineWidth(5);

        YAxis rightYAxis = mLineChart.getAxisRight();
        rightYAxis.setDrawLabels(false);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setTextColor(Color.BLUE);
        rightYAxis.setTextSize(12f);

        mLineChart.getLegend().setEnabled(false);
        //设置是否能够缩放
        mLineChart.setScaleEnabled(false);
        mLineChart.setDoubleTapToZoomEnabled(false);
        //设置能否触摸
        mLineChart.setTouchEnabled(false);

        //设置动画
        mLineChart.animateY(1000, Easing.EaseInBack);
    }

    /**
     * Steps one month back. A step from 1 to 0 is undone and a toast says only the last 12 months
     * can be queried, so index 0, the oldest month, is never selected. Otherwise the listener, if
     * set, receives dates.get(selectMonth). Labels are left as they are until the next
     * updateYearToMonthView.
     */
    public void previousMonth() {
        // Returns at once when dates was never filled.
        if (dates.size() == 0) return;
        selectMonth--;
        if (selectMonth <= 0) {
            selectMonth++;
            toast("暂仅支持查询近12个月的数据");
        } else {
            if (listener != null)
                listener.onClick(dates.get(selectMonth));
        }
    }

    /**
     * Steps one month forward. Reaching 13, the month after the bean's, is undone with the same
     * toast, so 12 is the upper limit. Example: from 12 the index goes to 13, falls back to 12,
     * and the listener is not called.
     */
    public void nextMonth() {
        if (dates.size() == 0) return;
        selectMonth++;
        if (selectMonth >= 13) {
            selectMonth--;
            toast("暂仅支持查询近12个月的数据");
        } else {
            if (listener != null)
                listener.onClick(dates.get(selectMonth));
        }
    }

    /**
     * Returns the bound refresh layout. This class sets no refresh behaviour on it.
     */
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }


    public TeamIncomeQuotaBean getBean() {
        return bean;
    }


    /**
     * Layout containing the charts, seek bars and text views whose ids this class writes to.
     */
    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_daren_type_team_income;
    }


    /**
     * Callback for month navigation. date is the dates entry at the new selectMonth.
     */
    public interface onSelectYearMonthListener {
        void onClick(String date);
    }

    private onSelectYearMonthListener listener;

    public void setListener(onSelectYearMonthListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is set up here; all content is written by setData and updateYearToMonthView.
     */
    @Override
    public void initView() {
    }

    @Override
    public void lazyLoad() {
    }
}
