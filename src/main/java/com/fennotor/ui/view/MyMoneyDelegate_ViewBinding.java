/*
 * Fills the nine @BindView fields of MyMoneyDelegate from a root view and clears them again. The
 * constructor looks up each id under source and casts it to the field's type, failing at once if a
 * view is missing or of another type. unbind nulls the same nine fields so the delegate stops
 * holding the views.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMoneyDelegate_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the bindings as cleared.
   */
  private MyMoneyDelegate target;

  public MyMoneyDelegate_ViewBinding(MyMoneyDelegate target, View source) {
    this.target = target;

    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.iv_money_course = Utils.findRequiredViewAsType(source, R.id.iv_money_course, "field 'iv_money_course'", ImageView.class);
    target.rv_money_koi = Utils.findRequiredViewAsType(source, R.id.rv_money_koi, "field 'rv_money_koi'", RecyclerView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.slidingTabLayout1 = Utils.findRequiredViewAsType(source, R.id.ctl_tab1, "field 'slidingTabLayout1'", SlidingTabLayout.class);
    target.rel_tab1 = Utils.findRequiredViewAsType(source, R.id.rel_tab1, "field 'rel_tab1'", RelativeLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tv_screen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tv_screen'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMoneyDelegate target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so the binding also releases its reference to the
    // delegate.
    this.target = null;

    target.scroll = null;
    target.mRefresh = null;
    target.iv_money_course = null;
    target.rv_money_koi = null;
    target.slidingTabLayout = null;
    target.slidingTabLayout1 = null;
    target.rel_tab1 = null;
    target.vp = null;
    target.tv_screen = null;
  }
}
