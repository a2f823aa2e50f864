/*
 * Fills a yearly profit report screen and lets the user step between years. setData reads the year
 * bounds from the bean and labels the three-year selector. It then turns each section's string
 * value lists into chart entries for two bar charts and one line chart, with the X axis labelled
 * by month. previousYear and nextYear move curYear inside [minYear, maxYear], notify the listener
 * and relabel the selector; a step past a bound is undone and a toast is shown instead. The year
 * fields are shared by these methods, and before setData runs all three are 0, so both steps are
 * rejected.
 */
package com.fennotor.ui.view;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.profit.ProfitReportDetailsBean;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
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

/**
 * Holds the three charts bound from the layout plus the year window. The refresh layout is handed
 * to the caller through getSmartRefreshLayout.
 */
public class MyProfitReportDelegate extends TitleDelegate {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.barChart_total)
    BarChart barChart_total;
    @BindView(R.id.barChart_bouns)
    BarChart barChart_bouns;

    @BindView(R.id.lineChart)
    LineChart mLineChart;

    /**
     * Year shown in the middle of the selector; written by setData, previousYear and nextYear.
     */
    private int curYear;
    /**
     * Lower bound for curYear; stays 0 until setData receives a non-empty minimum.
     */
    private int minYear;
    /**
     * Upper bound for curYear; stays 0 until setData receives a non-empty maximum.
     */
    private int maxYear;
    /**
     * Receives each accepted year change; may be null, in which case a step only relabels the
     * selector.
     */
    private onSelectYearMonthListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_profit_report;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("收益数据分析");

    }

    /**
     * Each year string is parsed only when non-empty, so an empty value keeps the year already
     * held, and a non-numeric one throws NumberFormatException. A null section is skipped and its
     * views keep their old content. Each non-null section must supply a subtitle list, because its
     * size is read directly.
     */
    public void setData(ProfitReportDetailsBean bean) {
        //获取最小年份、当前年份和最大年份
        if (!TextUtils.isEmpty(bean.getMinYear()))
            minYear = Integer.valueOf(bean.getMinYear());
        if (!TextUtils.isEmpty(bean.getCurYear()))
            curYear = Integer.valueOf(bean.getCurYear());
        if (!TextUtils.isEmpty(bean.getMaxYear()))
            maxYear = Integer.valueOf(bean.getMaxYear());

        // The labels are the neighbours of curYear with the 年 suffix: curYear N gives N-1, N and
        // N+1. They are not clamped to minYear or maxYear.
        setText(R.id.tv_previous_year, String.valueOf(curYear - 1) + "年");
        setText(R.id.tv_current_year, String.valueOf(curYear) + "年");
        setText(R.id.tv_next_year, String.valueOf((curYear + 1)) + "年");

        //总营收
        if (bean.getTotalAmount() != null) {
            setText(R.id.tv_total_title, bean.getTotalAmount().getTitle());
            setText(R.id.tv_total_unit, bean.getTotalAmount().getUnit());
            if (bean.getTotalAmount().getSubtitle().size() > 0) {
                setText(R.id.tv_total_money, bean.getTotalAmount().getSubtitle().get(0));
            }
            // Only the first series of the total section is charted. Each string becomes a bar at
            // index i labelled (i+1)月, so index 0 shows as 1月. Every value must parse with
            // Float.valueOf or a NumberFormatException is thrown.
            if (bean.getTotalAmount().getValueLists() != null && bean.getTotalAmount().getValueLists().size() > 0) {
                List<BarEntry> values = new ArrayList<>();
                List<String> list = bean.getTotalAmount().getValueLists().get(0);
                String[] xvalues = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    BarEntry barEntry = new BarEntry(i, Float.valueOf(list.get(i)));
                    values.add(barEntry);
                    xvalues[i] = (i + 1) + "月";
                }
                setTotalBarChart(values, xvalues);
            }
        }
        //个人与团队收益
        if (bean.getPersonalAndTeamAmount() != null) {
            setText(R.id.tv_profit_title, bean.getPersonalAndTeamAmount().getTitle());
            setText(R.id.tv_profit_unit, bean.getPersonalAndTeamAmount().getUnit());
            // Subtitle index 0 is the personal figure and index 1 the team figure; a missing entry
            // leaves its text view unchanged.
            if (bean.getPersonalAndTeamAmount().getSubtitle().size() > 0) {
                setText(R.id.tv_person_profit, bean.getPersonalAndTeamAmount().getSubtitle().get(0));
            }
            if (bean.getPersonalAndTeamAmount().getSubtitle().size() > 1) {
                setText(R.id.tv_team_profit, bean.getPersonalAndTeamAmount().getSubtitle().get(1));
            }
            if (bean.getPersonalAndTeamAmount().getValueLists() != null && bean.getPersonalAndTeamAmount().getValueLists().size() > 0) {
                // Every value list becomes one line series. xvalues is rebuilt for each series, so
                // the labels passed on are those of the last series: series of 12 and 6 points
                // give the labels 1月 to 6月.
                int size = bean.getPersonalAndTeamAmount().getValueLists().size();
                List<List<Entry>> lists = new ArrayList<>();
                String[] xvalues = null;
                for (int i = 0; i < size; i++) {
                    List<String> list = bean.getPersonalAndTeamAmount().getValueLists().get(i);
                    int pointLength = list.size();
                    List<Entry> values = new ArrayList<>();
                    xvalues = new String[pointLength];
                    for (int x = 0; x < pointLength; x++) {
                        Entry entry = new Entry(x, Float.valueOf(list.get(x)));
                        values.add(entry);
                        xvalues[x] = (x + 1) + "月";
                    }
                    lists.add(values);
                }
                setProfitLineChart(lists, xvalues);
            }
        }
        //奖金
        if (bean.getBonusAmount() != null) {
            setText(R.id.tv_bouns_title, bean.getBonusAmount().getTitle());
            setText(R.id.tv_bouns_unit, bean.getBonusAmount().getUnit());
            if (bean.getBonusAmount().getSubtitle().size() > 0) {
                setText(R.id.tv_bouns_profit, bean.getBonusAmount().getSubtitle().get(0));
            }
            // Charted the same way as the total section: the first series becomes bars, with month
            // labels counted from 1.
            if (bean.getBonusAmount().getValueLists() != null && bean.getBonusAmount().getValueLists().size() > 0) {
                List<BarEntry> values = new ArrayList<>();
                List<String> list = bean.getBonusAmount().getValueLists().get(0);
                String[] xvalues = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    BarEntry barEntry = new BarEntry(i, Float.valueOf(list.get(i)));
                    values.add(barEntry);
                    xvalues[i] = (i + 1) + "月";
                }
                setBounsBarChart(values, xvalues);
            }
        }
    }

    /**
     * Builds one unlabelled bar series and sets the chart up as a static display. It has no
     * description, legend, zoom or touch, month labels along the bottom, a left axis with labels
     * and grid, and a hidden right axis. It finishes with a 1000 ms vertical animation. The data
     * is set before the axes are configured.
     */
    private void setTotalBarChart(List<BarEntry> values, String[] xvalues) {
        BarDataSet barDataSet = new BarDataSet(values, "");
        barDataSet.setColor(Color.parseColor("#FA8C8D"));
        barDataSet.setDrawValues(false);
        BarData data = new BarData(barDataSet);
        //设置柱状图的宽度
        data.setBarWidth(0.4f);
        barChart_total.setData(data);
        //设置柱状体宽度自适应
        barChart_total.setFitBars(true);
        //设置无描述
        barChart_total.getDescription().setEnabled(false);
        //禁止缩放
        barChart_total.setScaleEnabled(false);
        barChart_total.setDoubleTapToZoomEnabled(false);
        //设置无下方单位描述
        barChart_total.getLegend().setEnabled(false);
        //X轴设置
        XAxis xAxis = barChart_total.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(9);
        // IndexAxisValueFormatter maps the x value i to xvalues[i], so bar 0 reads 1月; an index
        // outside the array gets an empty label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xvalues));
        //Y轴设置
        YAxis yAxisL = barChart_total.getAxisLeft();
        yAxisL.setDrawLabels(true);
        yAxisL.setDrawAxisLine(false);
        yAxisL.setDrawGridLines(true);
        yAxisL.setTextColor(Color.parseColor("#666666"));
        yAxisL.setTextSize(14.f);
        // The left axis is not forced to include zero, so its minimum follows the data.
        yAxisL.setStartAtZero(false);

        //Y轴右边不显示
        YAxis yR = barChart_total.getAxisRight();
        yR.setDrawLabels(false);
        yR.setDrawAxisLine(false);
        yR.setDrawGridLines(false);
        //禁止触摸
        barChart_total.setTouchEnabled(false);

        barChart_total.animateY(1000, Easing.EaseInBack);
    }

    /**
     * Only the first two series are drawn: index 0 as the yellow line and index 1 as the blue
     * line. Further series match no case and are dropped. Values and point circles are hidden, so
     * each series shows as a plain 2-pixel-wide line.
     */
    private void setProfitLineChart(List<List<Entry>> lists, String[] xvalues) {
        //LineDataSet每一个对象就是一条连接线
        List<ILineDataSet> mDataSets = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            switch (i) {
                case 0:
                    LineDataSet personProfitLine = new LineDataSet(lists.get(i), "");
                    personProfitLine.setColor(Color.parseColor("#EEB200"));//黄色
                    personProfitLine.setLineWidth(2);
                    personProfitLine.setDrawValues(false);
                    personProfitLine.setDrawCircles(false);
                    mDataSets.add(personProfitLine);
                    break;
                case 1:
                    LineDataSet teamProfitLine = new LineDataSet(lists.get(i), "");
                    teamProfitLine.setColor(Color.parseColor("#6A8EE3"));//蓝色
                    teamProfitLine.setLineWidth(2);
                    teamProfitLine.setDrawValues(false);
                    teamProfitLine.setDrawCircles(false);
                    mDataSets.add(teamProfitLine);
                    break;
            }
        }

        //LineData是真正图标数据的载体
        LineData data = new LineData(mDataSets);
        // mDataSets may be empty if lists is empty. setProfitLineChart is called only when at
        // least one value list exists, though, so at least one line is drawn.
        mLineChart.setData(data);
        mLineChart.getDescription().setEnabled(false);//描述

        //得到Xaxis 可以设置X轴的数据
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(9);
        // Uses the same index-to-month mapping as the bar charts, taking the labels from the last
        // series built in setData.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xvalues));

        //Y轴左边坐标
        YAxis yAxisL = mLineChart.getAxisLeft();
        yAxisL.setDrawLabels(true);
        yAxisL.setDrawAxisLine(false);
        yAxisL.setDrawGridLines(true);
        yAxisL.setTextColor(Color.parseColor("#666666"));
        yAxisL.setTextSize(14.f);
        // As with the bar charts, the axis minimum follows the data rather than starting at zero.
        yAxisL.setStartAtZero(false);
        yAxisL.setDrawZeroLine(false);
        yAxisL.setZeroLineColor(Color.GREEN);
        yAxisL.setZeroLineWidth(5);
        //Y轴右边坐标
        YAxis yAxisR = mLineChart.getAxisRight();
        yAxisR.setDrawLabels(false);
        yAxisR.setDrawAxisLine(false);
        yAxisR.setDrawGridLines(false);
        yAxisR.setTextColor(Color.BLUE);
        yAxisR.setTextSize(12);
        //隐藏图表说明
        Legend legend = mLineChart.getLegend();
        legend.setEnabled(false);

        //禁止缩放
        mLineChart.setScaleEnabled(false);
        mLineChart.setDoubleTapToZoomEnabled(false);
        // Touch is off in addition to scaling, so the line chart ignores drags and taps entirely.
        mLineChart.setTouchEnabled(false);

        mLineChart.animateY(1000, Easing.EaseInBack);
    }

    /**
     * Mirrors setTotalBarChart on the bonus chart, with the same colour, bar width, axis styling
     * and animation. A style change meant for both charts must be made in both methods.
     */
    private void setBounsBarChart(List<BarEntry> values, String[] xvalues) {
        BarDataSet barDataSet = new BarDataSet(values, "");
        barDataSet.setColor(Color.parseColor("#FA8C8D"));
        barDataSet.setDrawValues(false);
        BarData data = new BarData(barDataSet);
        //设置柱状图的宽度
        data.setBarWidth(0.4f);
        barChart_bouns.setData(data);
        //设置柱状体宽度自适应
        barChart_bouns.setFitBars(true);
        //设置无描述
        barChart_bouns.getDescription().setEnabled(false);
        //禁止缩放
        barChart_bouns.setScaleEnabled(false);
        barChart_bouns.setDoubleTapToZoomEnabled(false);
        //设置无下方单位描述
        barChart_bouns.getLegend().setEnabled(false);
        //X轴设置
        XAxis xAxis = barChart_bouns.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(9);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xvalues));
        //Y轴设置
        YAxis yAxisL = barChart_bouns.getAxisLeft();
        yAxisL.setDrawLabels(true);
        yAxisL.setDrawAxisLine(false);
        yAxisL.setDrawGridLines(true);
        yAxisL.setTextColor(Color.parseColor("#666666"));
        yAxisL.setTextSize(14.f);
        yAxisL.setStartAtZero(false);

        //Y轴右边不显示
        YAxis yR = barChart_bouns.getAxisRight();
        yR.setDrawLabels(false);
        yR.setDrawAxisLine(false);
        yR.setDrawGridLines(false);
        //禁止触摸
        barChart_bouns.setTouchEnabled(false);

        barChart_bouns.animateY(1000, Easing.EaseInBack);
    }

    /**
     * Steps down first and rolls back if the result falls below minYear. With curYear equal to
     * minYear N, the step gives N-1 < N, so curYear returns to N and only the toast appears.
     */
    public void previousYear() {
        curYear -= 1;
        if (curYear < minYear) {
            curYear += 1;
            toast("最小支持查询到" + minYear + "年");
        } else {
            // The listener runs before relabelling and receives the already updated curYear.
            if (listener != null)
                listener.onClick(curYear);
            setText(R.id.tv_previous_year, String.valueOf(curYear - 1) + "年");
            setText(R.id.tv_current_year, String.valueOf(curYear) + "年");
            setText(R.id.tv_next_year, String.valueOf((curYear + 1)) + "年");
        }
    }

    /**
     * Steps up first and rolls back if the result passes maxYear. With curYear equal to maxYear N,
     * N+1 > N is rejected and curYear returns to N after the toast.
     */
    public void nextYear() {
        curYear += 1;
        if (curYear > maxYear) {
            toast("最大支持查询到" + maxYear + "年");
            curYear -= 1;
        } else {
            if (listener != null)
                listener.onClick(curYear);
            setText(R.id.tv_previous_year, String.valueOf(curYear - 1) + "年");
            setText(R.id.tv_current_year, String.valueOf(curYear) + "年");
            setText(R.id.tv_next_year, String.valueOf((curYear + 1)) + "年");
        }
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Replaces any earlier listener; passing null turns off notifications from previousYear and
     * nextYear.
     */
    public void setListener(onSelectYearMonthListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the newly accepted year from previousYear or nextYear.
     */
    public interface onSelectYearMonthListener {
        void onClick(int year);
    }
}
