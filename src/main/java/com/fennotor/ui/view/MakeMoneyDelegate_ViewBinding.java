/*
 * Looks up the tab layout and pager by id under the given root and assigns them to the delegate's
 * package-private fields. Construction fails if either view is missing or has the wrong type.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.flyco.tablayout.CommonTabLayout;

public class MakeMoneyDelegate_ViewBinding implements Unbinder {
  private MakeMoneyDelegate target;

  public MakeMoneyDelegate_ViewBinding(MakeMoneyDelegate target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'tabLayout'", CommonTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MakeMoneyDelegate target = this.target;
    // Only the first unbind succeeds; target is then null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;
  }
}
