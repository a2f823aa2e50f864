/*
 * ButterKnife binding that assigns the list delegate's RecyclerView and refresh layout and clears
 * both on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KoiListDelegate_ViewBinding implements Unbinder {
    private KoiListDelegate target;

    public KoiListDelegate_ViewBinding(KoiListDelegate target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout,"field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        KoiListDelegate target = this.target;
        // Only one unbind is allowed; the second finds a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mRefresh = null;
    }
}
