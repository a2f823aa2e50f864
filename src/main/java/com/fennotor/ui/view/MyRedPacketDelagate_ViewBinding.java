/*
 * Connects the tab strip and ViewPager of MyRedPacketDelagate from an inflated view by id, and
 * clears them in unbind. Each lookup throws if the id is absent or the view has another type. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.flyco.tablayout.CommonTabLayout;

public class MyRedPacketDelagate_ViewBinding implements Unbinder {
  private MyRedPacketDelagate target;

  public MyRedPacketDelagate_ViewBinding(MyRedPacketDelagate target, View source) {
    this.target = target;

    // The quoted field name appears in the exception when the lookup fails.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'tabLayout'", CommonTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyRedPacketDelagate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;
  }
}
