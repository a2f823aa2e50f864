/*
 * Butter Knife binding for LockFansToolDelegate. The constructor finds ctl_tab in source as a
 * CommonTabLayout and stores it in the target's tabLayout. unbind clears the field, and a second
 * unbind throws.
 */
package com.fennotor.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.flyco.tablayout.CommonTabLayout;

public class LockFansToolDelegate_ViewBinding implements Unbinder {
  private LockFansToolDelegate target;

  public LockFansToolDelegate_ViewBinding(LockFansToolDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a CommonTabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    LockFansToolDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
