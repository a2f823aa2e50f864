/*
 * Binds the three annotated fields of the personal-center delegate to views found in a source
 * view, and clears them again on unbind. The constructor looks up smartRefreshLayout, recyclerView
 * and lay_top by id, checking each view's type. unbind drops the target and sets each field back
 * to null.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityPersonalCenterDalegate_ViewBinding implements Unbinder {
    private CommunityPersonalCenterDalegate target;

    public CommunityPersonalCenterDalegate_ViewBinding(CommunityPersonalCenterDalegate target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view has another type.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.lay_top = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'lay_top'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommunityPersonalCenterDalegate target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
        target.lay_top = null;
    }
}
