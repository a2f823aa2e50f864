/*
 * Connects the four view fields of a MyCommentsListSubDelagate to the views found under a root
 * view, and sets them back to null on unbind. The constructor fills the fields, and unbind may run
 * only once.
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

public class MyCommentsListSubDelagate_ViewBinding implements Unbinder {
    /**
     * Holds the delegate whose fields were filled; unbind sets it to null, which marks the binding
     * as cleared.
     */
    private MyCommentsListSubDelagate target;

    public MyCommentsListSubDelagate_ViewBinding(MyCommentsListSubDelagate target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.lt_empty, "field 'emptyView'", LinearLayout.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);

    }

    @Override
    public void unbind() {
        MyCommentsListSubDelagate target = this.target;
        // A second unbind finds target null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
        target.emptyView = null;
        target.emptyText = null;
    }
}
