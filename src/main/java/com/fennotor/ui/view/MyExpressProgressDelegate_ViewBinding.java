/*
 * Binds the refresh layout and list fields of a MyExpressProgressDelegate to views found under a
 * root view, and sets both back to null on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyExpressProgressDelegate_ViewBinding implements Unbinder {
    private MyExpressProgressDelegate target;

    public MyExpressProgressDelegate_ViewBinding(MyExpressProgressDelegate target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        MyExpressProgressDelegate target = this.target;
        // Unbind works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
    }
}
