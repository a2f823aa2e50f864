/*
 * Connects MainKoiDelegate's refresh layout, list, tab strip, pager and marquee fields to views
 * found by id in the source view, and sets all five back to null on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.other.CustomMarqueeView;
import com.fennotor.view.widget.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainKoiDelegate_ViewBinding implements Unbinder {
  private MainKoiDelegate target;

  @UiThread
  public MainKoiDelegate_ViewBinding(MainKoiDelegate target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the source view or the view has a different
    // type, so the layout must contain all five views with these types.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.marquee_view = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marquee_view'", CustomMarqueeView.class);
  }

  @Override
  public void unbind() {
    MainKoiDelegate target = this.target;
    // The stored target is cleared first, so calling unbind a second time throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
    target.slidingTabLayout = null;
    target.vp = null;
    target.marquee_view = null;
  }
}
