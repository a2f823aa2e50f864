/*
 * Connects the eight annotated view fields of SearchListDelegate to views under a given root, and
 * clears them again. The constructor looks up each id in source and casts the view to the field's
 * type. unbind() then nulls every field and drops its own target reference, so the two steps must
 * run in that order, and unbind() only once.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.fennotor.R;
import com.fennotor.view.widget.edittext.ClearEditText;
import com.fennotor.view.widget.other.AdjustSizeLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchListDelegate_ViewBinding implements Unbinder {
  private SearchListDelegate target;

  public SearchListDelegate_ViewBinding(SearchListDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has the wrong type, so a layout lacking any of these ids cannot be bound.
    target.mlabels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'mlabels'", LabelsView.class);
    target.mlabelsHot = Utils.findRequiredViewAsType(source, R.id.labels_hot, "field 'mlabelsHot'", LabelsView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", ClearEditText.class);
    target.adjustLayout = Utils.findRequiredViewAsType(source, R.id.adjust_layout, "field 'adjustLayout'", AdjustSizeLinearLayout.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.lt_top_search, "field 'mSearchLayout'", LinearLayout.class);
    target.rv_koi = Utils.findRequiredViewAsType(source, R.id.rv_koi, "field 'rv_koi'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.lt_item_list = Utils.findRequiredViewAsType(source, R.id.lt_item_list, "field 'lt_item_list'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SearchListDelegate target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the delegate object itself still lives.
    target.mlabels = null;
    target.mlabelsHot = null;
    target.editSearch = null;
    target.adjustLayout = null;
    target.mSearchLayout = null;
    target.rv_koi = null;
    target.mRefresh = null;
    target.lt_item_list = null;
  }
}
