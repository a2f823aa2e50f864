/*
 * Connects the refresh layout, list and loading layout fields of a MyCommunityCollectionDelegate
 * to views found under a root view, and sets them back to null on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCommunityCollectionDelegate_ViewBinding implements Unbinder {
    private MyCommunityCollectionDelegate target;

    public MyCommunityCollectionDelegate_ViewBinding(MyCommunityCollectionDelegate target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // findRequiredViewAsType fails when the id is absent from the root view or the view found
        // is not of the given type.
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);

    }

    @Override
    public void unbind() {
        MyCommunityCollectionDelegate target = this.target;
        // Unbind works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
        target.loadingLayout = null;
    }
}
