/*
 * Binds the three views that MyAddressListDelegate uses and clears them again. The constructor
 * looks up the refresh layout, the address RecyclerView and the empty-state layout by id in the
 * given root view and assigns them to the target's fields. unbind nulls those fields and drops the
 * target reference.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAddressListDelegate_ViewBinding implements Unbinder {
    private MyAddressListDelegate target;

    public MyAddressListDelegate_ViewBinding(MyAddressListDelegate target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rv_address = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rv_address'", RecyclerView.class);
        target.lt_empty = Utils.findRequiredViewAsType(source, R.id.lt_empty, "field 'lt_empty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyAddressListDelegate target = this.target;
        // The target reference is the only sign that the binding is still live. Clearing it before
        // the fields makes a second unbind fail fast instead of quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.rv_address = null;
        target.lt_empty = null;
    }
}
