/*
 * Connects WarBandDelegate's two annotated fields to views in an inflated layout and later
 * releases them. The constructor looks up each id in source and assigns the typed view.
 * findRequiredViewAsType throws if the view is missing or has another type. unbind nulls both
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WarBandDelegate_ViewBinding implements Unbinder {
    private WarBandDelegate target;

    public WarBandDelegate_ViewBinding(WarBandDelegate target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WarBandDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
    }
}
