/*
 * ButterKnife binder for DaRenAgentDelegate. The constructor looks up the refresh layout, the
 * recycler view, the search box and five type labels by id in the source view and stores them in
 * the delegate's fields. unbind nulls all eight fields and may be called only once.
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

public class DaRenAgentDelegate_ViewBinding implements Unbinder {
  private DaRenAgentDelegate target;

  public DaRenAgentDelegate_ViewBinding(DaRenAgentDelegate target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent or has a different view type, so
    // the layout must include all eight views.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The search field is bound as a plain EditText.
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.tv_koi_type_01 = Utils.findRequiredViewAsType(source, R.id.tv_koi_type_01, "field 'tv_koi_type_01'", TextView.class);
    target.tv_koi_type_02 = Utils.findRequiredViewAsType(source, R.id.tv_koi_type_02, "field 'tv_koi_type_02'", TextView.class);
    target.tv_koi_type_03 = Utils.findRequiredViewAsType(source, R.id.tv_koi_type_03, "field 'tv_koi_type_03'", TextView.class);
    target.tv_koi_type_04 = Utils.findRequiredViewAsType(source, R.id.tv_koi_type_04, "field 'tv_koi_type_04'", TextView.class);
    target.tv_koi_type_05 = Utils.findRequiredViewAsType(source, R.id.tv_koi_type_05, "field 'tv_koi_type_05'", TextView.class);
  }

  @Override
  public void unbind() {
    DaRenAgentDelegate target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the delegate is released before its fields are nulled, so the binder no
    // longer keeps it.
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
    target.edit_search = null;
    target.tv_koi_type_01 = null;
    target.tv_koi_type_02 = null;
    target.tv_koi_type_03 = null;
    target.tv_koi_type_04 = null;
    target.tv_koi_type_05 = null;
  }
}
