/*
 * Connects the four view fields of DarenTypeTeamMemberDelegate to views found by id under source,
 * and clears them again in unbind. findRequiredViewAsType fails when a view is missing or has
 * another type, and its message names the field. unbind nulls its own target before clearing the
 * fields, so a second call throws IllegalStateException.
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

public class DarenTypeTeamMemberDelegate_ViewBinding implements Unbinder {
    private DarenTypeTeamMemberDelegate target;

    public DarenTypeTeamMemberDelegate_ViewBinding(DarenTypeTeamMemberDelegate target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
        target.rv_member = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rv_member'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DarenTypeTeamMemberDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.barChart = null;
        target.mLineChart = null;
        target.rv_member = null;
    }
}
