/*
 * Binds the delegate's annotated view fields to views in an inflated layout and clears them again.
 * The constructor looks up each required id and casts it to the field's type. unbind nulls the
 * same fields and may run only once.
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

public class DaRenFansDelegate_ViewBinding implements Unbinder {
  private DaRenFansDelegate target;

  public DaRenFansDelegate_ViewBinding(DaRenFansDelegate target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at this point, naming the field in the
    // message.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.tv_koi_type_06 = Utils.findRequiredViewAsType(source, R.id.tv_koi_type_06, "field 'tv_koi_type_06'", TextView.class);
    target.tv_koi_type_07 = Utils.findRequiredViewAsType(source, R.id.tv_koi_type_07, "field 'tv_koi_type_07'", TextView.class);
  }

  @Override
  public void unbind() {
    DaRenFansDelegate target = this.target;
    // A second call fails, because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail at the check above.
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
    target.edit_search = null;
    target.tv_koi_type_06 = null;
    target.tv_koi_type_07 = null;
  }
}
