/*
 * Binds the report delegate's refresh layout and three chart fields to views found by id in a
 * given root view, and clears them again on unbind. Each lookup requires the view to exist with
 * the stated type.
 */
package com.fennotor.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the target only between construction and the first unbind.
 */
public class DarenFansReportDelegate_ViewBinding implements Unbinder {
    private DarenFansReportDelegate target;

    public DarenFansReportDelegate_ViewBinding(DarenFansReportDelegate target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has the wrong type, so a
        // layout without any of these four views cannot be bound.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.line_team_share = Utils.findRequiredViewAsType(source, R.id.line_team_share, "field 'line_team_share'", LineChart.class);
        target.line_team = Utils.findRequiredViewAsType(source, R.id.line_team, "field 'line_team'", LineChart.class);
        target.line_fans = Utils.findRequiredViewAsType(source, R.id.line_fans, "field 'line_fans'", LineChart.class);
    }

    @Override
    public void unbind() {
        DarenFansReportDelegate target = this.target;
        // A second unbind throws, because the target reference was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.line_team_share = null;
        target.line_team = null;
        target.line_fans = null;
    }
}
