/*
 * Binds the tab view and ViewPager of an IntegralTaskListDelegate from a root view and releases
 * both on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.other.CustomTabCommonView;

public class IntegralTaskListDelegate_ViewBinding implements Unbinder {
  private IntegralTaskListDelegate target;

  public IntegralTaskListDelegate_ViewBinding(IntegralTaskListDelegate target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CustomTabCommonView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IntegralTaskListDelegate target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it
    // before nulling the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vpContent = null;
  }
}
