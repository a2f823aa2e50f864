/*
 * Links the annotated view fields of DarenOrderListDelegate to views found in a given root view
 * and clears them again. The constructor looks up each view by id and checks its type, passing the
 * quoted field name for the error raised when a required view is missing or has the wrong type.
 * unbind sets every bound field back to null, so the delegate's view methods can't be used after
 * it.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DarenOrderListDelegate_ViewBinding implements Unbinder {
    private DarenOrderListDelegate target;

    public DarenOrderListDelegate_ViewBinding(DarenOrderListDelegate target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    }

    @Override
    public void unbind() {
        DarenOrderListDelegate target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of quietly
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.mRecyclerView = null;
        target.tv_order_money = null;
        target.tv_time = null;
        target.tv_type = null;
        target.tv_date = null;
        target.edit_search = null;
    }
}
