/*
 * Butter Knife binding for OrgCourseListDelagate: the constructor finds the refresh layout, the
 * list and the empty view in the source view by id and assigns them to the delegate's fields. It
 * fails if any of them is missing or has another type. unbind clears the delegate reference and
 * those three fields, and a second call throws IllegalStateException.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrgCourseListDelagate_ViewBinding implements Unbinder {
  private OrgCourseListDelagate target;

  @UiThread
  public OrgCourseListDelagate_ViewBinding(OrgCourseListDelagate target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.lt_empty, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgCourseListDelagate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
