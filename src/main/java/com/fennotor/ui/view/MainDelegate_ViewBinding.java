/*
 * Connects MainDelegate's pager and bottom bar fields to views looked up by id in the source view,
 * and sets them back to null on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class MainDelegate_ViewBinding implements Unbinder {
  private MainDelegate target;

  @UiThread
  public MainDelegate_ViewBinding(MainDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must hold both views.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.main_pager, "field 'mPager'", ViewPager.class);
    target.mBottomNav = Utils.findRequiredViewAsType(source, R.id.main_bottom_nav, "field 'mBottomNav'", BottomNavigationViewEx.class);
  }

  @Override
  public void unbind() {
    MainDelegate target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mBottomNav = null;
  }
}
