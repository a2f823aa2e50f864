/*
 * Butter Knife binder that wires the three views of SilverJoinListDelegate from the inflated
 * layout and later clears them. The constructor fills the fields, and unbind may run only once.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SilverJoinListDelegate_ViewBinding implements Unbinder {
  private SilverJoinListDelegate target;

  public SilverJoinListDelegate_ViewBinding(SilverJoinListDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is of another
    // type, so a layout mismatch fails here rather than later.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    SilverJoinListDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields, so a second unbind call hits the check
    // above and throws.
    this.target = null;

    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.tabLayout = null;
  }
}
