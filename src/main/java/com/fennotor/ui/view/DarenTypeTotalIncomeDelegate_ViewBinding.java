/*
 * Binds the three views of DarenTypeTotalIncomeDelegate from a root view and clears them again on
 * unbind. findRequiredViewAsType fails when an id is missing or has another view type, naming the
 * field in its message.
 */
package com.fennotor.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DarenTypeTotalIncomeDelegate_ViewBinding implements Unbinder {
  private DarenTypeTotalIncomeDelegate target;

  public DarenTypeTotalIncomeDelegate_ViewBinding(DarenTypeTotalIncomeDelegate target,
      View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    DarenTypeTotalIncomeDelegate target = this.target;
    // Because target is set to null on the first call, a second unbind throws here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.barChart = null;
    target.mLineChart = null;
  }
}
