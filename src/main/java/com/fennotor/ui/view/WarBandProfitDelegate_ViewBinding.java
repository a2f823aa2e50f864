/*
 * Connects WarBandProfitDelegate's refresh layout and list fields to views found by id in source,
 * and later clears them. A missing view, or one of the wrong type, makes the constructor throw.
 * unbind nulls the stored target before clearing the fields, so calling it twice throws
 * IllegalStateException.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WarBandProfitDelegate_ViewBinding implements Unbinder {
    private WarBandProfitDelegate target;

    public WarBandProfitDelegate_ViewBinding(WarBandProfitDelegate target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WarBandProfitDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
    }
}
