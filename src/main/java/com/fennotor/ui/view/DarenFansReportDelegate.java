/*
 * Fills a team-data report screen from a DarenTeamDataReportBean, showing a year selector and
 * three line charts. setData parses the year bounds and the selected year, writes titles, units
 * and subtitles into text views, and turns each nested list of numeric strings into chart entries
 * indexed by position. Each list of series goes to one of three builders, which style one bound
 * LineChart, switch off its touch handling and animate it. previousYear and nextYear keep curYear
 * within minYear..maxYear as last set by setData, notify the registered listener and refresh the
 * three year labels.
 */
package com.fennotor.ui.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.daren.DarenTeamDataReportBean;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DarenFansReportDelegate extends TitleDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.line_team_share)
    LineChart line_team_share;
    @BindView(R.id.line_team)
    LineChart line_team;
    @BindView(R.id.line_fans)
    LineChart line_fans;

    /**
     * The bounds and the selected year are parsed in setData and read by previousYear and
     * nextYear; each keeps its previous value (0 before any data) when the bean's string is empty.
     */
    private int minYear;
    private int maxYear;
    private int curYear;

    /**
     * Told the new year only after a step that stays in range; it may be null, in which case a
     * step just updates the labels.
     */
    private onSelectYearMonthListener listener;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daren_fans_report;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // Only the toolbar is set here; the charts stay empty until setData is called.
        setWhiteToolBar("团队数据分析");


    }


    /**
     * The bean must be non-null, and every non-empty year string and every value string must parse
     * as a number, or Integer.valueOf or Float.valueOf throws NumberFormatException. A section is
     * skipped when its part of the bean is null, and its chart is left as it was when its value
     * lists are null or empty.
     */
    @SuppressLint("SetTextI18n")
    public void setData(DarenTeamDataReportBean darenTeamDataReportBean){

        // TextUtils.isEmpty is true for both null and "", so a missing year leaves the field
        // unchanged instead of failing to parse.
        if(!TextUtils.isEmpty(darenTeamDataReportBean.getMinYear())){
            minYear = Integer.valueOf(darenTeamDataReportBean.getMinYear());
        }

        if(!TextUtils.isEmpty(darenTeamDataReportBean.getCurYear())){
            curYear = Integer.valueOf(darenTeamDataReportBean.getCurYear());
        }

        if(!TextUtils.isEmpty(darenTeamDataReportBean.getMaxYear())){
            maxYear = Integer.valueOf(darenTeamDataReportBean.getMaxYear());
        }

        // The labels show curYear and its neighbours, so a selected year N gives N-1, N and N+1
        // with the year suffix; the neighbours are shown even when they lie outside
        // minYear..maxYear.
        setText(R.id.tv_previous_year,String.valueOf(curYear - 1)+"年");
        setText(R.id.tv_current_year,String.valueOf(curYear)+"年");
        setText(R.id.tv_next_year,String.valueOf(curYear + 1)+"年");

        if(darenTeamDataReportBean.getTeamShareAmount() != null){
            // The title and unit are written even when the value lists below turn out to be empty.
            setText(R.id.tv_team_share_title,darenTeamDataReportBean.getTeamShareAmount().getTitle());

            setText(R.id.tv_team_share_unit,darenTeamDataReportBean.getTeamShareAmount().getUnit());

            // getSubtitle() must not be null here. Only its first element is shown.
            if(darenTeamDataReportBean.getTeamShareAmount().getSubtitle().size() > 0){
                setText(R.id.tv_team_share_money,darenTeamDataReportBean.getTeamShareAmount().getSubtitle().get(0));
            }
            if(darenTeamDataReportBean.getTeamShareAmount().getValueLists() != null && darenTeamDataReportBean.getTeamShareAmount().getValueLists().size() > 0){
                int size = darenTeamDataReportBean.getTeamShareAmount().getValueLists().size();
                List<List<Entry>> list = new ArrayList<>();

                // months is rebuilt for each series, so the labels handed on match the length of
                // the last series; for example, series of 12 and 6 values give six labels,
                // numbered 1 to 6.
                String[] months = null;
                for(int i = 0;i < size;i++){
                    List<String> ags = darenTeamDataReportBean.getTeamShareAmount().getValueLists().get(i);
                    int aSize = ags.size();
                    List<Entry> entries = new ArrayList<>();
                    months = new String[aSize];
                    for(int j = 0;j < aSize;j++){
                        // The x value is the position j and the y value is the parsed string, so
                        // "12.5" at position 3 becomes Entry(3, 12.5f).
                        entries.add(new Entry(j,Float.valueOf(ags.get(j))));
                        months[j] = (j + 1) + "月";
                    }

                    list.add(entries);
                }
                // setTeamShareLineChart draws only the first series; any further lists in the
                // value lists are built here but not shown.
                setTeamShareLineChart(list,months);
            }

        }

        if(darenTeamDataReportBean.getTeamLineChart() != null){
            setText(R.id.tv_team_unit,darenTeamDataReportBean.getTeamLineChart().getUnit());

            // getSubtitle() must be non-null here; up to four subtitles fill the four title views
            // by position, and any after the fourth are ignored.
            int size = darenTeamDataReportBean.getTeamLineChart().getSubtitle().size();
            for(int i = 0;i < size;i++){
                switch (i){
                    case 0:
                        setText(R.id.tv_team_title_01,darenTeamDataReportBean.getTeamLineChart().getSubtitle().get(i));
                        break;
                    case 1:
                        setText(R.id.tv_team_title_02,darenTeamDataReportBean.getTeamLineChart().getSubtitle().get(i));
                        break;
                    case 2:
                        setText(R.id.tv_team_title_03,darenTeamDataReportBean.getTeamLineChart().getSubtitle().get(i));
                        break;
                    case 3:
                        setText(R.id.tv_team_title_04,darenTeamDataReportBean.getTeamLineChart().getSubtitle().get(i));
                        break;
                }
            }

            // The series are built in the same way as the team-share section, and the month labels
            // again follow the last series.
            if(darenTeamDataReportBean.getTeamLineChart().getValueLists() != null && darenTeamDataReportBean.getTeamLineChart().getValueLists().size() > 0){
                int size1 = darenTeamDataReportBean.getTeamLineChart().getValueLists().size();
                List<List<Entry>> list = new ArrayList<>();

                String[] months = null;
                for(int i = 0;i < size1;i++){
                    List<String> ags = darenTeamDataReportBean.getTeamLineChart().getValueLists().get(i);
                    int aSize = ags.size();
                    List<Entry> entries = new ArrayList<>();
                    months = new String[aSize];
                    for(int j = 0;j < aSize;j++){
                        entries.add(new Entry(j,Float.valueOf(ags.get(j))));
                        months[j] = (j + 1) + "月";
                    }

                    list.add(entries);
                }
                // setTeamLineChart draws at most the first three series.
                setTeamLineChart(list,months);
            }

        }

        if(darenTeamDataReportBean.getFansLineChart() != null){
            setText(R.id.tv_fans_unit,darenTeamDataReportBean.getFansLineChart().getUnit());

            // As in the team section, getSubtitle() must be non-null, and only its first four
            // entries reach the title views.
            int size = darenTeamDataReportBean.getFansLineChart().getSubtitle().size();
            for(int i = 0;i < size;i++){
                switch (i){
                    case 0:
                        setText(R.id.tv_fans_title_01,darenTeamDataReportBean.getFansLineChart().getSubtitle().get(i));
                        break;
                    case 1:
                        setText(R.id.tv_fans_title_02,darenTeamDataReportBean.getFansLineChart().getSubtitle().get(i));
                        break;
                    case 2:
                        setText(R.id.tv_fans_title_03,darenTeamDataReportBean.getFansLineChart().getSubtitle().get(i));
                        break;
                    case 3:
                        setText(R.id.tv_fans_title_04,darenTeamDataReportBean.getFansLineChart().getSubtitle().get(i));
                        break;
                }
            }

            if(darenTeamDataReportBean.getFansLineChart().getValueLists() != null && darenTeamDataReportBean.getFansLineChart().getValueLists().size() > 0){
                int size1 = darenTeamDataReportBean.getFansLineChart().getValueLists().size();
                List<List<Entry>> list = new ArrayList<>();
                String[] months = null;
                for(int i = 0;i < size1;i++){
                    List<String> ags = darenTeamDataReportBean.getFansLineChart().getValueLists().get(i);
                    int aSize = ags.size();
                    List<Entry> entries = new ArrayList<>();
                    months = new String[aSize];
                    for(int j = 0;j < aSize;j++){
                        entries.add(new Entry(j,Float.valueOf(ags.get(j))));
                        months[j] = (j + 1) + "月";
                    }

                    list.add(entries);
                }
                // setFansLineChart draws at most the first four series, one colour for each
                // position.
                setFansLineChart(list,months);
            }

        }

    }

    /**
     * Draws the first series only, as a single line with no value text and no point circles. It
     * then hides the description and legend, puts the month labels on the bottom axis, leaves only
     * the left axis labelled and makes the chart display-only.
     */
    private void setTeamShareLineChart(List<List<Entry>> data,String[] months){
        List<ILineDataSet> dataSets = new ArrayList<>();

        // Only case 0 matches, so lists after the first are skipped without error.
        for (int i = 0; i < data.size(); i++) {
            switch (i){
                case 0:
                    LineDataSet lineDataSet1 = new LineDataSet(data.get(i), "");
                    lineDataSet1.setColor(Color.parseColor("#FAD567"));
                    lineDataSet1.setLineWidth(2f);
                    lineDataSet1.setDrawValues(false);
                    lineDataSet1.setDrawCircles(false);

                    dataSets.add(lineDataSet1);
                    break;
            }

        }

        LineData lineData = new LineData(dataSets);
        line_team_share.setData(lineData);

        //图表的描述显示
        Description description = line_team_share.getDescription();
        description.setEnabled(false);

        XAxis xAxis = line_team_share.getXAxis();
        xAxis.setDrawAxisLine(true);//是否绘制坐标轴的线.
        xAxis.setDrawGridLines(false);//是否显示竖直方向上的网格线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置坐标轴显示的位置
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(9f);
        // IndexAxisValueFormatter maps an x position to months[position]; positions past the end
        // of the array, such as 8 when months has 6 entries, print an empty label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(months));

        YAxis leftAxis = line_team_share.getAxisLeft();
        leftAxis.setDrawLabels(true);//设置是否显示标签。
        leftAxis.setDrawAxisLine(false);//与上相对应，如果开启，将会绘制轴线
        leftAxis.setDrawGridLines(true);//是否显示水平方向上的网格线
        leftAxis.setTextColor(Color.parseColor("#666666"));
        leftAxis.setTextSize(14f);
        // With this off, the left axis range follows the data minimum instead of always starting
        // at zero.
        leftAxis.setStartAtZero(false);
        // The zero line is off, so the colour and width set next only take effect if it is
        // switched on.
        leftAxis.setDrawZeroLine(false);// 是否绘制零刻度线
        leftAxis.setZeroLineColor(Color.GREEN);
        leftAxis.setZeroLineWidth(5f);

        // The right axis draws no labels, line or grid, so its colour and size settings stay
        // hidden.
        YAxis rightAxis = line_team_share.getAxisRight();
        rightAxis.setDrawLabels(false);//设置是否显示标签。
        rightAxis.setDrawAxisLine(false);//与上相对应，如果开启，将会绘制轴线
        rightAxis.setDrawGridLines(false);//是否显示水平方向上的网格线
        rightAxis.setTextColor(Color.BLUE);
        rightAxis.setTextSize(12f);

        Legend lineChartLegend = line_team_share.getLegend();
        lineChartLegend.setEnabled(false);

        // Scaling, double-tap zoom and touch are all off, so the chart cannot be panned or
        // highlighted.
        line_team_share.setScaleEnabled(false);
        line_team_share.setDoubleTapToZoomEnabled(false);
        line_team_share.setTouchEnabled(false);

        //设置动画效果
        line_team_share.animateY(1000, Easing.EaseInBack);
    }

    /**
     * Same styling as the team-share chart, but it draws up to three series, each in its own
     * colour by position; a fourth list or any later one is dropped.
     */
    private void setTeamLineChart(List<List<Entry>> data,String[] months){
        List<ILineDataSet> dataSets = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            switch (i){
                case 0:
                    LineDataSet lineDataSet1 = new LineDataSet(data.get(i), "");
                    lineDataSet1.setColor(Color.parseColor("#EEB200"));
                    lineDataSet1.setLineWidth(2f);
                    lineDataSet1.setDrawValues(false);
                    lineDataSet1.setDrawCircles(false);
                    dataSets.add(lineDataSet1);
                    break;
                case 1:
                    LineDataSet lineDataSet2 = new LineDataSet(data.get(i), "");
                    lineDataSet2.setColor(Color.parseColor("#6A8EE3"));
                    lineDataSet2.setLineWidth(2f);
                    lineDataSet2.setDrawValues(false);
                    lineDataSet2.setDrawCircles(false);
                    dataSets.add(lineDataSet2);
                    break;
                case 2:
                    LineDataSet lineDataSet3 = new LineDataSet(data.get(i), "");
                    lineDataSet3.setColor(Color.parseColor("#FA6767"));
                    lineDataSet3.setLineWidth(2f);
                    lineDataSet3.setDrawValues(false);
                    lineDataSet3.setDrawCircles(false);
                    dataSets.add(lineDataSet3);
                    break;
            }

        }

        LineData lineData = new LineData(dataSets);
        line_team.setData(lineData);

        //图表的描述显示
        Description description = line_team.getDescription();
        description.setEnabled(false);

        XAxis xAxis = line_team.getXAxis();
        xAxis.setDrawAxisLine(true);//是否绘制坐标轴的线.
        xAxis.setDrawGridLines(false);//是否显示竖直方向上的网格线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置坐标轴显示的位置
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(9f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(months));

        YAxis leftAxis = line_team.getAxisLeft();
        leftAxis.setDrawLabels(true);//设置是否显示标签。
        leftAxis.setDrawAxisLine(false);//与上相对应，如果开启，将会绘制轴线
        leftAxis.setDrawGridLines(true);//是否显示水平方向上的网格线
        leftAxis.setTextColor(Color.parseColor("#666666"));
        leftAxis.setTextSize(14f);
        leftAxis.setStartAtZero(false);
        leftAxis.setDrawZeroLine(false);// 是否绘制零刻度线
        leftAxis.setZeroLineColor(Color.GREEN);
        leftAxis.setZeroLineWidth(5f);

        YAxis rightAxis = line_team.getAxisRight();
        rightAxis.setDrawLabels(false);//设置是否显示标签。
        rightAxis.setDrawAxisLine(false);//与上相对应，如果开启，将会绘制轴线
        rightAxis.setDrawGridLines(false);//是否显示水平方向上的网格线
        rightAxis.setTextColor(Color.BLUE);
        rightAxis.setTextSize(12f);

        Legend lineChartLegend = line_team.getLegend();
        lineChartLegend.setEnabled(false);

        line_team.setScaleEnabled(false);
        line_team.setDoubleTapToZoomEnabled(false);
        line_team.setTouchEnabled(false);

        //设置动画效果
        line_team.animateY(1000, Easing.EaseInBack);
    }

    /**
     * Same styling as the other two charts, with up to four series coloured by position; any list
     * after the fourth is dropped.
     */
    private void setFansLineChart(List<List<Entry>> data,String[] months){
        List<ILineDataSet> dataSets = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            switch (i){
                case 0:
                    LineDataSet lineDataSet1 = new LineDataSet(data.get(i), "");
                    lineDataSet1.setColor(Color.parseColor("#EEB200"));
                    lineDataSet1.setLineWidth(2f);
                    lineDataSet1.setDrawValues(false);
                    lineDataSet1.setDrawCircles(false);
                    dataSets.add(lineDataSet1);
                    break;
                case 1:
                    LineDataSet lineDataSet2 = new LineDataSet(data.get(i), "");
                    lineDataSet2.setColor(Color.parseColor("#6A8EE3"));
                    lineDataSet2.setLineWidth(2f);
                    lineDataSet2.setDrawValues(false);
                    lineDataSet2.setDrawCircles(false);
                    dataSets.add(lineDataSet2);
                    break;
                case 2:
                    LineDataSet lineDataSet3 = new LineDataSet(data.get(i), "");
                    lineDataSet3.setColor(Color.parseColor("#FA6767"));
                    lineDataSet3.setLineWidth(2f);
                    lineDataSet3.setDrawValues(false);
                    lineDataSet3.setDrawCircles(false);
                    dataSets.add(lineDataSet3);
                    break;
                case 3:
                    LineDataSet lineDataSet4 = new LineDataSet(data.get(i), "");
                    lineDataSet4.setColor(Color.parseColor("#F46848"));
                    lineDataSet4.setLineWidth(2f);
                    lineDataSet4.setDrawValues(false);
                    lineDataSet4.setDrawCircles(false);
                    dataSets.add(lineDataSet4);
                    break;
            }

        }

        LineData lineData = new LineData(dataSets);
        line_fans.setData(lineData);

        //图表的描述显示
        Description description = line_fans.getDescription();
        description.setEnabled(false);

        XAxis xAxis = line_fans.getXAxis();
        xAxis.setDrawAxisLine(true);//是否绘制坐标轴的线.
        xAxis.setDrawGridLines(false);//是否显示竖直方向上的网格线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置坐标轴显示的位置
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(9f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(months));

        YAxis leftAxis = line_fans.getAxisLeft();
        leftAxis.setDrawLabels(true);//设置是否显示标签。
        leftAxis.setDrawAxisLine(false);//与上相对应，如果开启，将会绘制轴线
        leftAxis.setDrawGridLines(true);//是否显示水平方向上的网格线
        leftAxis.setTextColor(Color.parseColor("#666666"));
        leftAxis.setTextSize(14f);
        leftAxis.setStartAtZero(false);
        leftAxis.setDrawZeroLine(false);// 是否绘制零刻度线
        leftAxis.setZeroLineColor(Color.GREEN);
        leftAxis.setZeroLineWidth(5f);

        YAxis rightAxis = line_fans.getAxisRight();
        rightAxis.setDrawLabels(false);//设置是否显示标签。
        rightAxis.setDrawAxisLine(false);//与上相对应，如果开启，将会绘制轴线
        rightAxis.setDrawGridLines(false);//是否显示水平方向上的网格线
        rightAxis.setTextColor(Color.BLUE);
        rightAxis.setTextSize(12f);

        Legend lineChartLegend = line_fans.getLegend();
        lineChartLegend.setEnabled(false);

        line_fans.setScaleEnabled(false);
        line_fans.setDoubleTapToZoomEnabled(false);
        line_fans.setTouchEnabled(false);

        //设置动画效果
        line_fans.animateY(1000, Easing.EaseInBack);
    }

    /**
     * Steps the selected year back by one. On success it notifies the listener first and only then
     * rewrites the year labels.
     */
    @SuppressLint("SetTextI18n")
    public void previousYear(){
        // The year is decremented before the bound check and restored if it falls below minYear;
        // for example, with curYear equal to minYear it drops below, is put back, a toast names
        // the minimum year and nothing else happens.
        curYear--;
        if(curYear < minYear){
            curYear++;
            toast("最小支持查询到"+minYear+"年");
            return;
        }

        if(listener != null){
            listener.onClick(curYear);
        }

        setText(R.id.tv_previous_year,String.valueOf(curYear - 1)+"年");

        setText(R.id.tv_current_year,String.valueOf(curYear)+"年");

        setText(R.id.tv_next_year,String.valueOf(curYear + 1)+"年");
    }

    /**
     * Mirror of previousYear. It moves forward one year, and a step past maxYear is undone with a
     * toast naming the maximum year, so curYear never ends above maxYear.
     */
    @SuppressLint("SetTextI18n")
    public void nextYear(){
        curYear++;
        if(curYear > maxYear){
            toast("最大支持查询到"+maxYear+"年");
            curYear--;
            return;
        }
        if(listener != null){
            listener.onClick(curYear);
        }

        setText(R.id.tv_previous_year,String.valueOf(curYear - 1)+"年");

        setText(R.id.tv_current_year,String.valueOf(curYear)+"年");

        setText(R.id.tv_next_year,String.valueOf(curYear + 1)+"年");
    }

    /**
     * Callback that receives the selected year after each step that stays in range.
     */
    public interface onSelectYearMonthListener{
        void onClick(int year);
    }

    /**
     * Exposes the bound refresh layout so the owner can attach its own refresh handling.
     */
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setListener(onSelectYearMonthListener listener){
        this.listener = listener;
    }

}
