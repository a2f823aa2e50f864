/*
 * Binds the four views of MyCollectionListSubDelagate by id from a root view: the refresh layout,
 * the RecyclerView, the empty-state layout and its text. unbind nulls them. findRequiredViewAsType
 * fails at bind time if any of these views is missing from the layout or has another type.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectionListSubDelagate_ViewBinding implements Unbinder {
    private MyCollectionListSubDelagate target;

    public MyCollectionListSubDelagate_ViewBinding(MyCollectionListSubDelagate target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.lt_empty, "field 'emptyView'", LinearLayout.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    }

    @Override
    public void unbind() {
        MyCollectionListSubDelagate target = this.target;
        // The stored target marks a live binding. It is cleared before the fields, so calling
        // unbind a second time throws instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
        target.emptyView = null;
        target.emptyText = null;
    }
}
