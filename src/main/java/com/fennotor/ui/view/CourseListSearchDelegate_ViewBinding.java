/*
 * ButterKnife binder for CourseListSearchDelegate. The constructor finds each required view in the
 * source view by id and stores it in the matching delegate field, and unbind clears those fields
 * again. A binder can be unbound only once.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.fennotor.R;
import com.fennotor.view.widget.edittext.ClearEditText;
import com.fennotor.view.widget.other.AdjustSizeLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseListSearchDelegate_ViewBinding implements Unbinder {
  private CourseListSearchDelegate target;

  public CourseListSearchDelegate_ViewBinding(CourseListSearchDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is absent or its view has
    // another type, so the layout must contain all six views.
    target.mlabels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'mlabels'", LabelsView.class);
    target.mlabelsHot = Utils.findRequiredViewAsType(source, R.id.labels_hot, "field 'mlabelsHot'", LabelsView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", ClearEditText.class);
    target.adjustLayout = Utils.findRequiredViewAsType(source, R.id.adjust_layout, "field 'adjustLayout'", AdjustSizeLinearLayout.class);
    target.rv_course_list = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rv_course_list'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseListSearchDelegate target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its reference to the delegate before clearing the fields, so afterward it
    // holds nothing.
    this.target = null;

    target.mlabels = null;
    target.mlabelsHot = null;
    target.editSearch = null;
    target.adjustLayout = null;
    target.rv_course_list = null;
    target.mRefresh = null;
  }
}
