/*
 * Binds the report delegate's title bar and report container to views in an inflated layout, and
 * nulls them again on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class DailyReportDelegate_ViewBinding implements Unbinder {
  private DailyReportDelegate target;

  public DailyReportDelegate_ViewBinding(DailyReportDelegate target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong view type.
    target.rel_title = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'rel_title'", RelativeLayout.class);
    target.layout_report = Utils.findRequiredViewAsType(source, R.id.layout_report, "field 'layout_report'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DailyReportDelegate target = this.target;
    // A repeat unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_title = null;
    target.layout_report = null;
  }
}
