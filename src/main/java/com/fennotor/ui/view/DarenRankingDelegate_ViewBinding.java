/*
 * Links DarenRankingDelegate's list and status-bar fields to views found in the given root view,
 * and nulls them on unbind. The status bar is looked up as a plain View, so it has no type check.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class DarenRankingDelegate_ViewBinding implements Unbinder {
    private DarenRankingDelegate target;

    public DarenRankingDelegate_ViewBinding(DarenRankingDelegate target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
    }

    @Override
    public void unbind() {
        DarenRankingDelegate target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.status_bar = null;
    }
}
