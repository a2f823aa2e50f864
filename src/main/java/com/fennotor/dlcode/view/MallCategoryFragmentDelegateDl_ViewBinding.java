/*
 * Binds the list and refresh layout of MallCategoryFragmentDelegateDl by id from the root view,
 * and unbind clears both fields.
 */
package com.fennotor.dlcode.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallCategoryFragmentDelegateDl_ViewBinding implements Unbinder {
    private MallCategoryFragmentDelegateDl target;

    public MallCategoryFragmentDelegateDl_ViewBinding(MallCategoryFragmentDelegateDl target, View source) {
        this.target = target;

        // Throws at bind time if either id is missing from the layout or holds a view of another
        // class.
        target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MallCategoryFragmentDelegateDl target = this.target;
        // A repeated unbind throws, as the first one drops the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_data = null;
        target.mRefresh = null;
    }
}
