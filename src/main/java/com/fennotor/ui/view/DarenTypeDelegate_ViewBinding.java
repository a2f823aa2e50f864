/*
 * Looks up the tab layout and view pager of a DarenTypeDelegate in its inflated view and stores
 * them in the delegate's fields. unbind clears both fields. ButterKnife's required lookup throws
 * if either id is missing.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.flyco.tablayout.SlidingTabLayout;

public class DarenTypeDelegate_ViewBinding implements Unbinder {
  private DarenTypeDelegate target;

  public DarenTypeDelegate_ViewBinding(DarenTypeDelegate target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DarenTypeDelegate target = this.target;
    // Because target is cleared before the fields, a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.view_pager = null;
  }
}
