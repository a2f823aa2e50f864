/*
 * ButterKnife binding for a screen with a search box, a pull-to-refresh list and four type text
 * views. The constructor looks each one up in the inflated view, and unbind clears all seven
 * fields.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.edittext.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KoiListScreenOldDelegate_ViewBinding implements Unbinder {
    private KoiListScreenOldDelegate target;

    /**
     * The target class must declare all seven fields as non-private, with types that match the
     * casts below.
     */
    public KoiListScreenOldDelegate_ViewBinding(KoiListScreenOldDelegate target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has another type, so
        // the layout must hold all seven.
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", ClearEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source,R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.tv_koi_type_01 = Utils.findRequiredViewAsType(source, R.id.tv_koi_type_01, "field 'tv_koi_type_01'", TextView.class);
        target.tv_koi_type_02 = Utils.findRequiredViewAsType(source, R.id.tv_koi_type_02, "field 'tv_koi_type_02'", TextView.class);
        target.tv_koi_type_03 = Utils.findRequiredViewAsType(source, R.id.tv_koi_type_03, "field 'tv_koi_type_03'", TextView.class);
        target.tv_koi_type_04 = Utils.findRequiredViewAsType(source, R.id.tv_koi_type_04, "field 'tv_koi_type_04'", TextView.class);
    }

    @Override
    public void unbind() {
        KoiListScreenOldDelegate target = this.target;
        // A second unbind throws, because the first sets the target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field lets the delegate drop its view references after unbinding.
        target.editSearch = null;
        target.recyclerView = null;
        target.mRefresh = null;
        target.tv_koi_type_01 = null;
        target.tv_koi_type_02 = null;
        target.tv_koi_type_03 = null;
        target.tv_koi_type_04 = null;
    }
}
