/*
 * Looks up the refresh layout, bar chart and line chart of a DarenTypeTeamIncomeDelegate in its
 * root view and stores them in the delegate's fields, then clears them on unbind. ButterKnife's
 * required lookup throws if an id is missing or the view has the wrong type.
 */
package com.fennotor.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DarenTypeTeamIncomeDelegate_ViewBinding implements Unbinder {
  private DarenTypeTeamIncomeDelegate target;

  /**
   * source must already hold the inflated layout, since all three views are looked up in it here.
   */
  public DarenTypeTeamIncomeDelegate_ViewBinding(DarenTypeTeamIncomeDelegate target,
      View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    DarenTypeTeamIncomeDelegate target = this.target;
    // Because target is read and then set to null first, unbind works once; a second call throws
    // instead of clearing the three view fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.barChart = null;
    target.mLineChart = null;
  }
}
