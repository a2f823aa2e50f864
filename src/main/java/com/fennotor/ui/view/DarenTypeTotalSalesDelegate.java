/*
 * Shows sales figures in three parts: a bar chart of the year data items, a line chart for one
 * selected month with month-by-month navigation, and a list that switches between two detail lists
 * by tab. Callers push a TotalSalesQuotaBean through setData, or through updateYearToMonthView to
 * refresh only the month section. Both store the bean, and setSeleTypeTab later reads it to fill
 * the list. Month navigation uses the dates list, built once from the first "yyyy年MM月" title and
 * indexed by selectMonth. previousMonth and nextMonth move that index and report the chosen entry
 * through onSelectYearMonthListener.
 */
package com.fennotor.ui.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.darennew.TotalSaleAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.darennew.TotalSalesQuotaBean;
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

public class DarenTypeTotalSalesDelegate extends LazyloadDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.barChart)
    BarChart barChart;

    @BindView(R.id.lineChart)
    LineChart mLineChart;

    @BindView(R.id.rv_sales)
    RecyclerView rv_sales;
    /**
     * Built once by updateYearToMonthView and never cleared, with 14 entries: indices 0 to 12 are
     * the title month reduced by 12 down to 0 months, and index 13 is the month after it. It stays
     * empty if the title is not 8 characters long, and then both month navigation methods do
     * nothing.
     */
    private List<String> dates = new ArrayList<>();
    /**
     * Index into dates of the shown month. It starts at 12, the entry built with a reduction of 0
     * months. previousMonth and nextMonth keep it between 1 and 12, so the labels at selectMonth -
     * 1 and selectMonth + 1 fall within 0 to 13.
     */
    private int selectMonth = 12;

    /**
     * True while the left tab, backed by the sales detail list, is highlighted; setSeleTypeTab
     * stores the inverse of its argument here.
     */
    private boolean isSelectType;
    private TotalSaleAdapter saleAdapter;
    /**
     * Last bean given to setData or updateYearToMonthView. It is null until then, and in that case
     * setSeleTypeTab only restyles the tabs.
     */
    private TotalSalesQuotaBean salesQuotaBean;
    private onSelectYearMonthListener listener;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_daren_type_total_sales;
    }

    @Override
    public void initView() {
        rv_sales.setLayoutManager(new LinearLayoutManager(getActivity()));
        saleAdapter = new TotalSaleAdapter();
        rv_sales.setAdapter(saleAdapter);
        rv_sales.setNestedScrollingEnabled(false);
        rv_sales.setFocusable(false);
        // Starts on the left tab. salesQuotaBean is still null here, so this only styles the tabs
        // and sets isSelectType to true.
        setSeleTypeTab(false);
    }

    /**
     * Receives the dates entry of the newly selected month, and only when previousMonth or
     * nextMonth actually moves the index.
     */
    public interface onSelectYearMonthListener {
        void onClick(String date);
    }

    /**
     * Requires a non-null bean. The bar chart is rebuilt only when the year data has items, and
     * each item i becomes a bar at x = i labelled with its date. updateYearToMonthView runs even
     * without year data.
     */
    public void setData(TotalSalesQuotaBean quotaBean) {
        this.salesQuotaBean = quotaBean;
        if (quotaBean.getYearData() != null) {
            setText(R.id.tv_year_tip, salesQuotaBean.getYearData().getSubTile());
            setText(R.id.tv_year_total, "近一年总计+：¥" + salesQuotaBean.getYearData().getToYearAmount());
            setText(R.id.tv_month_money, "本月+：¥" + salesQuotaBean.getYearData().getToMonthAmount());
            if (salesQuotaBean.getYearData().getDataItems() != null && salesQuotaBean.getYearData().getDataItems().size() > 0) {
                List<BarEntry> entrys = new ArrayList<>();
                int size = salesQuotaBean.getYearData().getDataItems().size();
                String[] xAxisValue = new String[size];
                for (int i = 0; i < size; i++) {
                    TotalSalesQuotaBean.YearDataBean.DataItemsBean itemsBean = salesQuotaBean.getYearData().getDataItems().get(i);
                    entrys.add(new BarEntry(i, Float.valueOf(itemsBean.getAmount())));
                    xAxisValue[i] = itemsBean.getDate();
                }
                setBarChart(entrys, xAxisValue);
            }
        }
        updateYearToMonthView(salesQuotaBean);
    }

    /**
     * Requires a non-null bean. Without line chart data nothing on screen changes, though the bean
     * is still stored. The month labels come from dates around selectMonth: at the start value 12,
     * the previous label reads dates[11] and the next label reads dates[13].
     */
    public void updateYearToMonthView(TotalSalesQuotaBean quotaBean) {
        this.salesQuotaBean = quotaBean;
        if (quotaBean.getLineChart() != null) {
            TotalSalesQuotaBean.LineChartBean yearToMonthBean = salesQuotaBean.getLineChart();
            setText(R.id.tv_year_month, yearToMonthBean.getYearToMonth());
            if (dates.size() > 0) {
                setText(R.id.tv_year_month, yearToMonthBean.getYearToMonth());
                // substring(5, 7) takes the two characters after "yyyy-", which are the month
                // digits when the entry has that form.
                setText(R.id.tv_previous_month, dates.get(selectMonth - 1).substring(5, 7) + "月");
                setText(R.id.tv_next_month, dates.get(selectMonth + 1).substring(5, 7) + "月");
            } else {
                // 由 "yyyy年MM月" 生成前12个月到后1个月的日期列表
                if (!TextUtils.isEmpty(yearToMonthBean.getYearToMonth()) && yearToMonthBean.getYearToMonth().length() == 8) {
                    // The length check matches "yyyy年MM月" exactly (4 + 1 + 2 + 1 = 8 characters).
                    // Replacing 年 with "-" and dropping 月 leaves a 7-character "yyyy-MM" string
                    // for DateUtils.
                    String date = yearToMonthBean.getYearToMonth().replace("年", "-").replace("月", "");
                    // i runs from 12 down to 0, so the largest reduction lands at index 0 and the
                    // zero-month reduction at index 12, matching the start value of selectMonth.
                    for (int i = 12; i >= 0; i--) {
                        dates.add(DateUtils.dateReduceMonth(date, i));
                    }
                    // Index 13 exists so the next-month label has an entry when selectMonth is 12.
                    dates.add(DateUtils.dateAddMonth(date, 1));
                    setText(R.id.tv_year_month, yearToMonthBean.getYearToMonth());
                    setText(R.id.tv_previous_month, dates.get(selectMonth - 1).substring(5, 7) + "月");
                    setText(R.id.tv_next_month, dates.get(selectMonth + 1).substring(5, 7) + "月");
                }
            }
            ((TextView) get(R.id.tv_total_sales)).setText("当月分享金业绩：¥" + yearToMonthBean.getTotalAmount());
            // Each item i becomes a line point at x = i labelled with its date. With no items, the
            // line chart keeps whatever it showed before.
            if (yearToMonthBean.getDataItems() != null && yearToMonthBean.getDataItems().size() > 0) {
                int size = yearToMonthBean.getDataItems().size();
                String[] xAxisValue = new String[size];
                List<Entry> entries = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    TotalSalesQuotaBean.YearDataBean.DataItemsBean itemsBean = yearToMonthBean.getDataItems().get(i);
                    entries.add(new Entry(i, Float.valueOf(itemsBean.getAmount())));
                    xAxisValue[i] = itemsBean.getDate();
                }
                setLineChart(entries, xAxisValue);
            }
            setText(R.id.tv_sales_info, yearToMonthBean.getCaption());
            if (salesQuotaBean.getSalesDetail() != null) {
                setText(R.id.tv_sales_date, salesQuotaBean.getSalesDetail().getDate());
                // A non-empty sales detail list refills the list for the tab currently shown.
                if (salesQuotaBean.getSalesDetail().getDetailItemList()!=null&&salesQuotaBean.getSalesDetail().getDetailItemList().size()>0){
                    setSeleTypeTab(!isSelectType);
                }
            }
        }
    }


    /**
     * Bars sit at x = 0 to size - 1 with width 0.4, so each fills 40% of its slot. setFitBars pads
     * the x range by half a bar on each side so the outer bars are not cut off. Touch is disabled,
     * so the chart shows no highlight or drag.
     */
    private void setBarChart(List<BarEntry> entries, String[] xAxisValue) {
        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setColor(Color.parseColor("#FA8C8D"));
        barDataSet.setDrawValues(false);
        BarData barData = new BarData(barDataSet);
        barData.setBarWidth(0.4f);
        barChart.setData(barData);
        barChart.setFitBars(true);
        barChart.getDescription().setEnabled(false);
        barChart.setScaleEnabled(false);// 禁止放大
        barChart.setDoubleTapToZoomEnabled(false);// 制止双击缩小/放大
        barChart.getLegend().setEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawAxisLine(true);// 画x轴线
        xAxis.setDrawGridLines(false);// 画X轴上对应的网格线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴标签位置bottom
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(9);
        // IndexAxisValueFormatter maps x = i to xAxisValue[i], so the labels match the bars
        // because both were filled by the same index.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisValue));

        YAxis yAxisLeft = barChart.getAxisLeft(); //得到左边的y轴
        yAxisLeft.setDrawLabels(true);  //是否显示左边y轴的值
        yAxisLeft.setDrawAxisLine(false); //是否绘制左边y轴的线(粗线)
        yAxisLeft.setDrawGridLines(true); //设置是否显示y轴上对应的条目横线
        yAxisLeft.setTextColor(Color.parseColor("#666666"));
        yAxisLeft.setTextSize(14);
        yAxisLeft.setStartAtZero(true);
        yAxisLeft.setStartAtZero(true);
        YAxis yAxisRight = barChart.getAxisRight(); //得到右边的y轴
        yAxisRight.setDrawLabels(false);  //是否显示右边y轴的值
        yAxisRight.setDrawAxisLine(false); //是否绘制右边y轴的线
        yAxisRight.setDrawGridLines(false); //设置是否显示y轴上对应的条目横线
        barChart.setTouchEnabled(false);

        barChart.animateY(1000, Easing.EaseInBack);
    }

    private void setLineChart(List<Entry> values, String[] xAxisValue) {
        LineDataSet set1;
        set1 = new LineDataSet(values, "");
        set1.setColor(Color.parseColor("#FAD567"));
        set1.setLineWidth(2f);
        set1.setDrawValues(false);//是否显示点的值在图表上
        set1.setDrawCircles(false);
        // create a data object with the data sets
        LineData data = new LineData(set1);
        mLineChart.setData(data);
        mLineChart.getDescription().setEnabled(false);
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setDrawAxisLine(true);// 画x轴线
        xAxis.setDrawGridLines(false);// 画X轴上对应的网格线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴标签位置bottom
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(9);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisValue));
        YAxis yAxisLeft = mLineChart.getAxisLeft(); //得到左边的y轴
        yAxisLeft.setDrawLabels(true);
        yAxisLeft.setDrawAxisLine(false); //是否绘制左边y轴的线
        yAxisLeft.setDrawGridLines(true); //设置是否显示y轴上对应的条目横线
        yAxisLeft.setTextColor(Color.parseColor("#666666"));
        yAxisLeft.setTextSize(14);
        yAxisLeft.setStartAtZero(true);
        yAxisLeft.setDrawZeroLine(false);
        yAxisLeft.setZeroLineColor(Color.GREEN);
        yAxisLeft.setZeroLineWidth(5);
        YAxis yAxisRight = mLineChart.getAxisRight(); //得到右边的y轴
        yAxisRight.setDrawLabels(false);  //是否显示右边y轴的值
        yAxisRight.setDrawAxisLine(false); //是否绘制右边y轴的线
        yAxisRight.setDrawGridLines(false); //设置是否显示y轴上对应的条目横线
        yAxisRight.setTextColor(Color.BLUE);
        yAxisRight.setTextSize(12);
        mLineChart.getLegend().setEnabled(false);
        mLineChart.setScaleEnabled(false);// 禁止放大
        mLineChart.setDoubleTapToZoomEnabled(false);// 制止双击缩小/放大
        mLineChart.setTouchEnabled(false);
        mLineChart.animateY(1000, Easing.EaseInBack);
    }

    /**
     * Moves one month back and reports dates[selectMonth]. From 1, the decrement gives 0, which is
     * undone with a toast, so index 0 only ever serves as the previous-month label.
     */
    public void previousMonth() {
        if (dates.size() == 0) {
            return;
        }
        if (--selectMonth <= 0) {
            selectMonth++;
            toast("暂仅支持查询近12个月的数据");
        } else {
            if (listener != null) {
                listener.onClick(dates.get(selectMonth));
            }
        }
    }

    /**
     * From 12, the increment gives 13, which is undone with a toast, so index 13 is never reported
     * and only appears as the next-month label.
     */
    public void nextMonth() {
        if (dates.size() == 0) {
            return;
        }
        if (++selectMonth >= 13) {
            toast("暂仅支持查询近12个月的数据");
            selectMonth--;
        } else {
            if (listener != null) {
                listener.onClick(dates.get(selectMonth));
            }
        }
    }

    /**
     * true highlights the right tab and loads the buy detail list with adapter state 1. false
     * highlights the left tab and loads the sales detail list with state 0. isSelectType ends as
     * the inverse of the argument, so passing !isSelectType keeps the current tab.
     */
    public void setSeleTypeTab(boolean unCanClick) {
        isSelectType = unCanClick;
        if (isSelectType) {
            isSelectType = false;
            get(R.id.lay_left).setBackground(getRes().getDrawable(R.drawable.bg_81d8d0_line_1));
            get(R.id.lay_right).setBackgroundColor(getRes().getColor(R.color.color_81D8D0));
            ((TextView) get(R.id.tv_left)).setTextColor(getRes().getColor(R.color.color_81D8D0));
            ((TextView) get(R.id.tv_right)).setTextColor(getRes().getColor(R.color.color_FFFFFF));
            if (salesQuotaBean != null) {
                saleAdapter.state = 1;
                if (salesQuotaBean.getBuyDetail() != null) {
                    saleAdapter.replaceData(salesQuotaBean.getBuyDetail().getDetailItemList());
                } else {
                    // A missing buy detail clears the list rather than leaving the sales rows in
                    // place.
                    saleAdapter.replaceData(new ArrayList<>());
                }
            }
        } else {
            isSelectType = true;
            get(R.id.lay_left).setBackgroundColor(getRes().getColor(R.color.color_81D8D0));
            get(R.id.lay_right).setBackground(getRes().getDrawable(R.drawable.bg_81d8d0_line_1));
            ((TextView) get(R.id.tv_left)).setTextColor(getRes().getColor(R.color.color_FFFFFF));
            ((TextView) get(R.id.tv_right)).setTextColor(getRes().getColor(R.color.color_81D8D0));
            if (salesQuotaBean != null) {
                saleAdapter.state = 0;
                saleAdapter.replaceData(salesQuotaBean.getSalesDetail().getDetailItemList());
            }
        }
    }


    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }


    public void setListener(onSelectYearMonthListener listener) {
        this.listener = listener;
    }

    public TotalSalesQuotaBean getSalesQuotaBean() {
        return salesQuotaBean;
    }

    /**
     * Left empty; this delegate fetches nothing itself and shows what setData and
     * updateYearToMonthView hand it.
     */
    @Override
    public void lazyLoad() {

    }
}
