/*
 * Binds the delegate's six annotated view fields by looking each id up in the given root view and
 * casting it to the field's type; a missing or wrong-typed view fails at bind time. unbind clears
 * those fields and the stored target, and calling it a second time throws IllegalStateException.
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

public class KoiListTypeDelegate_ViewBinding implements Unbinder {
  private KoiListTypeDelegate target;

  /**
   * Must run after the layout is inflated, since every lookup is required and fails if its id is
   * absent from source.
   */
  public KoiListTypeDelegate_ViewBinding(KoiListTypeDelegate target, View source) {
    this.target = target;

    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", ClearEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.tv_koi_type = Utils.findRequiredViewAsType(source, R.id.tv_koi_type, "field 'tv_koi_type'", TextView.class);
    target.tv_koi_multiple = Utils.findRequiredViewAsType(source, R.id.tv_koi_multiple, "field 'tv_koi_multiple'", TextView.class);
    target.tv_koi_screen = Utils.findRequiredViewAsType(source, R.id.tv_koi_screen, "field 'tv_koi_screen'", TextView.class);
  }

  @Override
  public void unbind() {
    KoiListTypeDelegate target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.recyclerView = null;
    target.mRefresh = null;
    target.tv_koi_type = null;
    target.tv_koi_multiple = null;
    target.tv_koi_screen = null;
  }
}
