/*
 * Binds the refresh layout and RecyclerView of IntegralDetailsDelegate by id and type, failing at
 * bind time on a missing or mistyped view. The refresh layout goes into the field mRefresh. unbind
 * clears both fields and throws if called again.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralDetailsDelegate_ViewBinding implements Unbinder {
  private IntegralDetailsDelegate target;

  public IntegralDetailsDelegate_ViewBinding(IntegralDetailsDelegate target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralDetailsDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
