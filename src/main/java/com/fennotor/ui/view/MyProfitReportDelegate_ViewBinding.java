/*
 * Connects the four view fields of MyProfitReportDelegate to the views in an inflated layout by
 * id, and clears them again. The constructor must run before the delegate touches any chart. After
 * unbind the delegate's fields are null.
 */
package com.fennotor.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyProfitReportDelegate_ViewBinding implements Unbinder {
  private MyProfitReportDelegate target;

  public MyProfitReportDelegate_ViewBinding(MyProfitReportDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted field name appears in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.barChart_total = Utils.findRequiredViewAsType(source, R.id.barChart_total, "field 'barChart_total'", BarChart.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.barChart_bouns = Utils.findRequiredViewAsType(source, R.id.barChart_bouns, "field 'barChart_bouns'", BarChart.class);
  }

  @Override
  public void unbind() {
    MyProfitReportDelegate target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.barChart_total = null;
    target.mLineChart = null;
    target.barChart_bouns = null;
  }
}
