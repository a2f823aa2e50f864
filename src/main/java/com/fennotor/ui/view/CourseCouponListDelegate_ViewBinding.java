/*
 * Connects CourseCouponListDelegate's refresh layout, RecyclerView and search toolbar from source
 * by id in the constructor. unbind clears those fields and the target link, and a second unbind
 * throws IllegalStateException.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.other.MatchSearchToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseCouponListDelegate_ViewBinding implements Unbinder {
    private CourseCouponListDelegate target;

    public CourseCouponListDelegate_ViewBinding(CourseCouponListDelegate target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // toolbar_business must be a MatchSearchToolbar; findRequiredViewAsType throws if it is
        // missing or of another type.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_business, "field 'mToolBar'", MatchSearchToolbar.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the delegate reachable while this.target is cleared first, so the
        // views can still be cleared afterward.
        CourseCouponListDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
        target.mToolBar = null;
    }
}
