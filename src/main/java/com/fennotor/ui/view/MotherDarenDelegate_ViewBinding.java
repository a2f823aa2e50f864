/*
 * Connects MotherDarenDelegate's three annotated view fields to the views in an inflated layout
 * and later sets them back to null. The constructor must run before the delegate touches these
 * fields, and unbind() may be called only once.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MotherDarenDelegate_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind() clears it.
     */
    private MotherDarenDelegate target;

    /**
     * Each lookup throws if the id is missing or has the wrong view type, and the quoted field
     * name appears in that error.
     */
    public MotherDarenDelegate_ViewBinding(MotherDarenDelegate target, View source) {
        this.target = target;

        target.rel_top = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'rel_top'", RelativeLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MotherDarenDelegate target = this.target;
        // A second unbind() fails here instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rel_top = null;
        target.smartRefreshLayout = null;
        target.rv_type = null;
    }
}
