/*
 * Wires CategoryLandingPageDelegateForActionDl to its layout: the constructor looks up each
 * annotated view by id in the given root and stores it in the matching field, and unbind clears
 * those fields again.
 */
package com.fennotor.dlcode.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoryLandingPageDelegateForActionDl_ViewBinding implements Unbinder {
    private CategoryLandingPageDelegateForActionDl target;

    public CategoryLandingPageDelegateForActionDl_ViewBinding(CategoryLandingPageDelegateForActionDl target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or the view is not of the stated class,
        // so a layout mismatch fails at bind time.
        target.rv_good = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rv_good'", RecyclerView.class);
        target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        CategoryLandingPageDelegateForActionDl target = this.target;
        // A second unbind throws, because the target reference is dropped on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_good = null;
        target.rv_recommend = null;
        target.mRefresh = null;
        target.tvEmpty = null;
    }
}
