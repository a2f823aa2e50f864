/*
 * Connects ShareOrderRankingDelegate to its layout by storing the refresh layout, both tab bars,
 * the status bar view and the RecyclerView found in the source view. unbind() nulls all five
 * fields and throws on a second call.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareOrderRankingDelegate_ViewBinding implements Unbinder {
  private ShareOrderRankingDelegate target;

  public ShareOrderRankingDelegate_ViewBinding(ShareOrderRankingDelegate target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'tabLayout'", CommonTabLayout.class);
    target.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.ctl_tab_top, "field 'tabLayoutTop'", CommonTabLayout.class);
    // status_bar is a plain View field, so it uses the untyped lookup; the other four are checked
    // against their declared types.
    target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShareOrderRankingDelegate target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind() hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.tabLayout = null;
    target.tabLayoutTop = null;
    target.status_bar = null;
    target.mRecyclerView = null;
  }
}
