/*
 * Wires AllProjectDelegateDl's annotated view fields to views found in an inflated layout, and
 * clears them again. The constructor looks up each required view by id and type and stores it in
 * the matching field of the target. unbind nulls those fields and detaches the target, so it can
 * run only once per binding.
 */
package com.fennotor.dlcode.view.cakes_and_ale;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllProjectDelegateDl_ViewBinding implements Unbinder {
  private AllProjectDelegateDl target;

  public AllProjectDelegateDl_ViewBinding(AllProjectDelegateDl target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the field when the id is missing or
    // the view has another type, so a layout change shows up at bind time.
    target.rv_good = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rv_good'", RecyclerView.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'tvEmpty'", TextView.class);
    target.tv_koi_type_01 = Utils.findRequiredViewAsType(source, R.id.tv_koi_type_01, "field 'tv_koi_type_01'", TextView.class);
    target.tv_koi_type_02 = Utils.findRequiredViewAsType(source, R.id.tv_koi_type_02, "field 'tv_koi_type_02'", TextView.class);
    target.tv_koi_type_03 = Utils.findRequiredViewAsType(source, R.id.tv_koi_type_03, "field 'tv_koi_type_03'", TextView.class);
  }

  @Override
  public void unbind() {
    AllProjectDelegateDl target = this.target;
    // A second unbind finds target already null and throws, which stops fields from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_good = null;
    target.rv_recommend = null;
    target.mRefresh = null;
    target.tvEmpty = null;
    target.tv_koi_type_01 = null;
    target.tv_koi_type_02 = null;
    target.tv_koi_type_03 = null;
  }
}
