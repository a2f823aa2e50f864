/*
 * Binds the recommend delegate's refresh layout, list and LoadingLayout to views found by id in a
 * source view, checking each view's type. unbind drops the target and sets those three fields back
 * to null.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityRecommendDelegate_ViewBinding implements Unbinder {
    private CommunityRecommendDelegate target;

    public CommunityRecommendDelegate_ViewBinding(CommunityRecommendDelegate target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Throws an exception naming loadingLayout if that id is absent or is not a LoadingLayout.
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        CommunityRecommendDelegate target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
        target.loadingLayout = null;
    }
}
