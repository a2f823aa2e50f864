/*
 * Binds four views of an inflated layout to fields of FindGoodsListDelegate and clears them again.
 * The constructor looks up each view by id in the source view and casts it to the field's type, so
 * a missing view or a wrong type fails at bind time rather than later. unbind may succeed only
 * once after construction.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindGoodsListDelegate_ViewBinding implements Unbinder {
  private FindGoodsListDelegate target;

  public FindGoodsListDelegate_ViewBinding(FindGoodsListDelegate target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.slidingTabLayoutHolder = Utils.findRequiredViewAsType(source, R.id.ctl_tab_holder, "field 'slidingTabLayoutHolder'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FindGoodsListDelegate target = this.target;
    // The target is read into a local and the field nulled first, so a second unbind call throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.slidingTabLayoutHolder = null;
    target.vp = null;
  }
}
