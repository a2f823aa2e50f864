/*
 * Connects MemberListDelegate's list, refresh layout and loading layout to views found by id, and
 * nulls them again on unbind. Each lookup throws an exception naming the field if its id is
 * missing or its view has another type.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberListDelegate_ViewBinding implements Unbinder {
  private MemberListDelegate target;

  public MemberListDelegate_ViewBinding(MemberListDelegate target, View source) {
    this.target = target;

    target.recycle_member = Utils.findRequiredViewAsType(source, R.id.recycle_member, "field 'recycle_member'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MemberListDelegate target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_member = null;
    target.mRefresh = null;
    target.loadingLayout = null;
  }
}
