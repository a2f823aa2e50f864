/*
 * Binds the tab strip and ViewPager of MyFollowListDelegate from a root view by id and nulls them
 * on unbind, after which the null check in setViewPagerIndex skips its work.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.flyco.tablayout.CommonTabLayout;

public class MyFollowListDelegate_ViewBinding implements Unbinder {
  private MyFollowListDelegate target;

  public MyFollowListDelegate_ViewBinding(MyFollowListDelegate target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'tabLayout'", CommonTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyFollowListDelegate target = this.target;
    // Throws on a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;
  }
}
