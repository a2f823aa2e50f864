/*
 * Connects DarenTypeTotalSalesDelegate to its layout. The constructor looks up four views in
 * source by id and stores them in the delegate's fields, and unbind clears them again.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DarenTypeTotalSalesDelegate_ViewBinding implements Unbinder {
  private DarenTypeTotalSalesDelegate target;

  public DarenTypeTotalSalesDelegate_ViewBinding(DarenTypeTotalSalesDelegate target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from source or the view is not of the given
    // class, and the failure names the field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.rv_sales = Utils.findRequiredViewAsType(source, R.id.rv_sales, "field 'rv_sales'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DarenTypeTotalSalesDelegate target = this.target;
    // A second unbind throws, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.barChart = null;
    target.mLineChart = null;
    target.rv_sales = null;
  }
}
