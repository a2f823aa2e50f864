/*
 * Connects CommunitySearchUserListDelegate to its layout. The constructor looks up each required
 * view in source by id and writes it into the delegate's package-visible fields. unbind clears
 * those fields and the target link so the delegate stops referring to the views.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunitySearchUserListDelegate_ViewBinding implements Unbinder {
    private CommunitySearchUserListDelegate target;

    public CommunitySearchUserListDelegate_ViewBinding(CommunitySearchUserListDelegate target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRvRegistered = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvRegistered'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        CommunitySearchUserListDelegate target = this.target;
        // The first unbind sets target to null, so a second call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRvRegistered = null;
        target.loadingLayout = null;
    }
}
