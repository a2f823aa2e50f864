/*
 * Shows an income dashboard built from a TotalIncomeQuotaBean. setData writes the yearly summary
 * texts, draws one bar per yearly item and fills up to three detail rows. It then hands the same
 * bean to updateYearToMonthView, which writes the monthly texts and draws the line chart. The
 * dates list and selectMonth form a month window: it is built once from the first line-chart month
 * seen, and previousMonth/nextMonth move selectMonth within 1..12 and report the chosen date to
 * the registered listener.
 */
package com.fennotor.ui.view;

import android.graphics.Color;
import android.text.TextUtils;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.darennew.TotalIncomeQuotaBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DateUtils;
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
 * Its initView and lazyLoad do nothing, so all content comes from setData called by the host after
 * the views are bound.
 */
public class DarenTypeTotalIncomeDelegate extends LazyloadDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.barChart)
    BarChart barChart;

    @BindView(R.id.lineChart)
    LineChart mLineChart;

    /**
     * Month window built on first use by updateYearToMonthView with 14 entries: index 0 is twelve
     * months before the line chart's month, index 12 is that month and index 13 is the month
     * after. It is never cleared, so later beans reuse it.
     */
    private List<String> dates = new ArrayList<>();
    /**
     * Index into dates of the month in view. It starts at 12, the base month, and
     * previousMonth/nextMonth keep it within 1..12 so that selectMonth-1 and selectMonth+1 stay
     * inside the 14 entries.
     */
    private int selectMonth = 12;

    /**
     * The last bean passed to setData or updateYearToMonthView, returned by getBean.
     */
    private TotalIncomeQuotaBean bean;


    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_daren_type_total_income;
    }


    @Override
    public void initView() {
    }

    @Override
    public void lazyLoad() {

    }

    public void setData(TotalIncomeQuotaBean quotaBean){
        this.bean = quotaBean;

        // Everything below, including the monthly line chart, is skipped when the bean has no year
        // data.
        if(bean.getYearData()!=null){
            setText(R.id.tv_year_tip, this.bean.getYearData().getSubTile());
            setText(R.id.tv_year_money,"近一年总计:¥"+ this.bean.getYearData().getToYearAmount());
            setText(R.id.tv_year_income,"本月+：¥"+ this.bean.getYearData().getToMonthBonus());
            if(bean.getYearData().getDataItems()!=null){
                // Item i becomes the bar at x = i, and its date becomes the x-axis label at index
                // i, so entries and labels line up one to one. A null or empty list leaves the bar
                // chart as it was.
                if(bean.getYearData().getDataItems().size()>0){
                    int itemSize = bean.getYearData().getDataItems().size();
                    String[] strArr = new String[itemSize];
                    List<BarEntry> barEntries = new ArrayList<>();
                    for (int i = 0;i<itemSize;i++){
                        TotalIncomeQuotaBean.YearDataBean.DataItemsBean itemsBean =
                                bean.getYearData().getDataItems().get(i);
                        barEntries.add(new BarEntry(i,Float.valueOf(itemsBean.getAmount())));
                        strArr[i] = itemsBean.getDate();
                    }

                    setBarChart(barEntries,strArr);

                }

            }

            // Called with the same bean so the month section refreshes together with the year
            // section.
            updateYearToMonthView(bean);

            // Rows are filled by position: item 0 goes to the tv_today_* views, item 1 to
            // tv_week_* and item 2 to tv_all_*. Missing items leave their rows unchanged, and
            // items past the third are ignored.
            if(this.bean.getDetailItemList()!=null){
                if(this.bean.getDetailItemList().size()>0){
                    TotalIncomeQuotaBean.DetailItemListBean one = this.bean.getDetailItemList().get(0);
                    // Booked amounts get color_FF3636 and frozen amounts get color_999999, both
                    // passed to fillColor with the "¥" marker and the arguments 14 and 0.
                    setText(R.id.tv_today_price, AppUtils.fillColor(getActivity(),"¥ "+one.getBookedAmount(),"¥",R.color.color_FF3636,14,0));
                    setText(R.id.tv_today_price_forzen, AppUtils.fillColor(getActivity(),"¥ "+one.getFreezeAmount(),"¥",R.color.color_999999,14,0));
                    setText(R.id.tv_today_price_num,one.getOrderCount()+"笔");

                }

                if(this.bean.getDetailItemList().size()>1){
                    TotalIncomeQuotaBean.DetailItemListBean one = this.bean.getDetailItemList().get(1);
                    setText(R.id.tv_week_price, AppUtils.fillColor(getActivity(),"¥ "+one.getBookedAmount(),"¥",R.color.color_FF3636,14,0));
                    setText(R.id.tv_week_price_forzen, AppUtils.fillColor(getActivity(),"¥ "+one.getFreezeAmount(),"¥",R.color.color_999999,14,0));
                    setText(R.id.tv_week_price_num,one.getOrderCount()+"笔");

                }

                if(this.bean.getDetailItemList().size()>2){
                    TotalIncomeQuotaBean.DetailItemListBean one = this.bean.getDetailItemList().get(2);
                    setText(R.id.tv_all_price, AppUtils.fillColor(getActivity(),"¥ "+one.getBookedAmount(),"¥",R.color.color_FF3636,14,0));
                    setText(R.id.tv_all_price_forzen, AppUtils.fillColor(getActivity(),"¥ "+one.getFreezeAmount(),"¥",R.color.color_999999,14,0));
                    setText(R.id.tv_all_price_num,one.getOrderCount()+"笔");

                }
            }
        }
    }

    /**
     * Public so the host can call it again with data for another month after a listener callback.
     * It replaces the stored bean and changes nothing else when the bean has no line chart.
     */
    public void updateYearToMonthView(TotalIncomeQuotaBean totalIncomeQuotaBean){
        this.bean = totalIncomeQuotaBean;

            if(bean.getLineChart()!=null){
                TotalIncomeQuotaBean.LineChartBean lineChartBean = this.bean.getLineChart();
                setText(R.id.tv_year_month,lineChartBean.getYearToMonth());
                // Once the window exists, only the labels are redrawn from the current
                // selectMonth. For example, selectMonth 11 takes the previous label from dates[10]
                // and the next label from dates[12].
                if(dates.size()>0){
                    setText(R.id.tv_year_month,lineChartBean.getYearToMonth());
                    // substring(5,7) takes the two characters after the "YYYY-" part of the stored
                    // date as the month label.
                    setText(R.id.tv_previous_month,dates.get(selectMonth-1).substring(5,7)+"月");
                    setText(R.id.tv_next_month,dates.get(selectMonth+1).substring(5,7)+"月");

                }else{
                    // The window is built only from an 8-character yearToMonth. For any other
                    // value dates stays empty, the previous/next labels are not set, and
                    // previousMonth/nextMonth return at once.
                    if(!TextUtils.isEmpty(lineChartBean.getYearToMonth())&&lineChartBean.getYearToMonth().length()==8){

                        // Replaces the year marker with "-" and drops the month marker, so an
                        // 8-character "YYYY年MM月" value becomes a "YYYY-MM" base for DateUtils.
                        String lastSelectDate = lineChartBean.getYearToMonth().replace("年","-").replace("月","");
                        // j runs from 12 down to 0, so entries are added oldest first and the base
                        // month lands at index 12, matching the initial selectMonth.
                        for (int j = 12;j>=0;j--){
                            dates.add(DateUtils.dateReduceMonth(lastSelectDate,j));
                        }

                        // One month beyond the base is appended so that the next-month label at
                        // selectMonth+1 = 13 has an entry.
                        dates.add(DateUtils.dateAddMonth(lastSelectDate,1));

                        setText(R.id.tv_year_month,lineChartBean.getYearToMonth());
                        setText(R.id.tv_previous_month,dates.get(selectMonth-1).substring(5,7)+"月");
                        setText(R.id.tv_next_month,dates.get(selectMonth+1).substring(5,7)+"月");


                    }

                }


                setText(R.id.tv_total_month_income,"当月总收益："+"¥"+lineChartBean.getToMonthTotalYield());

                // If the yield list is null or empty, strArrLine stays null and setLineChart gets
                // an empty entry list, replacing any earlier line.
                List<Entry> lineEntries = new ArrayList<>();
                String[]    strArrLine = null;

                if(lineChartBean.getTotalYieldChart()!=null){
                    if(lineChartBean.getTotalYieldChart().size()>0){

                        int itemSize = lineChartBean.getTotalYieldChart().size();
                        strArrLine = new String[itemSize];

                        for (int j = 0;j<itemSize;j++){
                            TotalIncomeQuotaBean.LineChartBean.TotalYieldChartBean totalYieldChartBean =
                                    lineChartBean.getTotalYieldChart().get(j);
                            // Uses the same layout as the bar chart: point j sits at x = j and is
                            // labelled with that item's date.
                            lineEntries.add(new Entry(j,Float.valueOf(totalYieldChartBean.getAmount())));
                            strArrLine[j] = totalYieldChartBean.getDate();
                        }

                    }
                }

                setLineChart(lineEntries,strArrLine);

                setText(R.id.tv_total_info,lineChartBean.getCaption());


            }

    }

    /**
     * Replaces the bar chart's data on each call and restyles it. strings[i] labels the bar at x =
     * i through IndexAxisValueFormatter, and touch, zoom, legend and description are turned off
     * before the bars animate up over 1000 ms.
     */
    private void setBarChart(List<BarEntry> barEntries,String[] strings){
        BarDataSet barDataSet = new BarDataSet(barEntries,"");
        barDataSet.setColor(Color.parseColor("#FA8C8D"));
        barDataSet.setDrawValues(false);

        BarData barData = new BarData(barDataSet);
        barData.setBarWidth(0.4f);
        barChart.setData(barData);
        barChart.setFitBars(true);
        barChart.getDescription().setEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setDoubleTapToZoomEnabled(false);
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(9);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(strings));


        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setDrawLabels(true);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setTextColor(Color.parseColor("#666666"));
        yAxis.setTextSize(14);
        yAxis.setStartAtZero(true);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        barChart.setTouchEnabled(false);
        barChart.animateY(1000, Easing.EaseInBack);


    }

    /**
     * Mirrors setBarChart for a single line data set drawn without circles or values, with strs[i]
     * labelling the point at x = i.
     */
    private void setLineChart(List<Entry> lineEntries,String[] strs){
        LineDataSet lineDataSet = new LineDataSet(lineEntries,"");
        lineDataSet.setColor(Color.parseColor("#FAD567"));
        lineDataSet.setLineWidth(2.0f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);

        List<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet);

        LineData lineData = new LineData(iLineDataSets);

        mLineChart.setData(lineData);
        mLineChart.getDescription().setEnabled(false);


        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(9);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(strs));


        YAxis yAxis = mLineChart.getAxisLeft();
        yAxis.setDrawLabels(true);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setTextColor(Color.parseColor("#666666"));
        yAxis.setTextSize(14);
        yAxis.setStartAtZero(true);
        yAxis.setDrawZeroLine(false);
        yAxis.setZeroLineColor(Color.GREEN);
        yAxis.setZeroLineWidth(5f);

        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(Color.BLUE);
        rightAxis.setTextSize(12);

        Legend legend = mLineChart.getLegend();

        legend.setEnabled(false);
        mLineChart.setScaleEnabled(false);
        mLineChart.setDoubleTapToZoomEnabled(false);
        mLineChart.setTouchEnabled(false);
        mLineChart.animateY(1000, Easing.EaseInBack);



    }

    /**
     * Moves one month earlier and reports dates[selectMonth] to the listener. From index 1 the
     * step is undone, a toast is shown and nothing is reported. The labels change only when
     * updateYearToMonthView runs again.
     */
    public void previousMonth(){
        if(dates.size()==0){
            return;
        }

        selectMonth--;
        if(selectMonth<=0){
            selectMonth = 1;
            toast("暂仅支持查询近12个月的数据");
        }else{
            if(listener!=null){
                listener.onClick(dates.get(selectMonth));
            }
        }

    }

    /**
     * Mirrors previousMonth. From 12 the increment is undone and a toast is shown; otherwise the
     * new date, at most dates[12] (the base month), is reported.
     */
    public void nextMonth(){
        if(dates.size()==0){
            return;
        }
        selectMonth++;
        if(selectMonth>=13){
            toast("暂仅支持查询近12个月的数据");
            selectMonth--;
        }else{
            if(listener!=null){
                listener.onClick(dates.get(selectMonth));
            }
        }


    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public TotalIncomeQuotaBean getBean() {
        return bean;
    }

    /**
     * Receives the date chosen by previousMonth/nextMonth. While it is null, a move only changes
     * selectMonth.
     */
    private onSelectYearMonthListener  listener;

    public void setListener(onSelectYearMonthListener listener) {
        this.listener = listener;
    }

    public interface onSelectYearMonthListener{
        void onClick(String date);
    }

}
