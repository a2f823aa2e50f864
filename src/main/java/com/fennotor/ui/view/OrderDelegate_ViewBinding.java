/*
 * Finds the tab layout, view pager and search field by id in the source view and assigns them to
 * the matching OrderDelegate fields; unbind sets all three back to null.
 * Utils.findRequiredViewAsType makes the constructor throw if a view is missing or has the wrong
 * type.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.flyco.tablayout.CommonTabLayout;

public class OrderDelegate_ViewBinding implements Unbinder {
  private OrderDelegate target;

  public OrderDelegate_ViewBinding(OrderDelegate target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'tabLayout'", CommonTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
  }

  @Override
  public void unbind() {
    OrderDelegate target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;
    target.edit_search = null;
  }
}
