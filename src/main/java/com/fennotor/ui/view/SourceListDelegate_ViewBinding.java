/*
 * Connects the five views of the source list screen to the fields of a SourceListDelegate and
 * releases them again. The constructor looks up each view by id in the given root view, and unbind
 * clears the same fields.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.other.MatchSearchToolbar;
import com.fennotor.view.widget.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SourceListDelegate_ViewBinding implements Unbinder {
  private SourceListDelegate target;

  /**
   * Each lookup fails with an exception when the id is missing from the root view or the view has
   * a different class. The quoted field name ends up in that error message.
   */
  public SourceListDelegate_ViewBinding(SourceListDelegate target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_source, "field 'mToolBar'", MatchSearchToolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ctl_tab = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'ctl_tab'", SlidingTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.rv_source_list = Utils.findRequiredViewAsType(source, R.id.rv_source_list, "field 'rv_source_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SourceListDelegate target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // touching the delegate again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.smartRefreshLayout = null;
    target.ctl_tab = null;
    target.view_pager = null;
    target.rv_source_list = null;
  }
}
