/*
 * ButterKnife binding that fills the brand detail delegate's refresh layout and RecyclerView from
 * the layout and clears them on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KoiListScreenBrandDtailsDelegate_ViewBinding implements Unbinder {
    private KoiListScreenBrandDtailsDelegate target;

    public KoiListScreenBrandDtailsDelegate_ViewBinding(KoiListScreenBrandDtailsDelegate target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        KoiListScreenBrandDtailsDelegate target = this.target;
        // unbind may run only once; afterwards the target is null and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
