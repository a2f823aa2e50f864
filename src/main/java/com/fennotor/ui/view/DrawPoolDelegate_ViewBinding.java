/*
 * Connects DrawPoolDelegate to its layout. Five views are looked up in source by id and stored in
 * the delegate's fields, and unbind sets them back to null.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DrawPoolDelegate_ViewBinding implements Unbinder {
  private DrawPoolDelegate target;

  public DrawPoolDelegate_ViewBinding(DrawPoolDelegate target, View source) {
    this.target = target;

    target.rv_luck = Utils.findRequiredViewAsType(source, R.id.rv_luck, "field 'rv_luck'", RecyclerView.class);
    target.rv_luck_self = Utils.findRequiredViewAsType(source, R.id.rv_luck_self, "field 'rv_luck_self'", RecyclerView.class);
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    // The smartRefreshLayout id is bound to the field mRefresh, and a missing-view failure reports
    // the name mRefresh given here.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    DrawPoolDelegate target = this.target;
    // Throws if unbind already ran, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_luck = null;
    target.rv_luck_self = null;
    target.iv_banner = null;
    target.mRefresh = null;
    target.loadingLayout = null;
  }
}
