/*
 * Connects MyWalletDelagate's view fields to a layout. The constructor looks up each required view
 * by id in source and assigns it with the matching type, and unbind later clears them. unbind may
 * be called only once: a second call throws IllegalStateException, because target has already been
 * set to null.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.other.ClipViewPager;
import com.fennotor.view.widget.other.TitleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWalletDelagate_ViewBinding implements Unbinder {
  private MyWalletDelagate target;

  public MyWalletDelagate_ViewBinding(MyWalletDelagate target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tt_toolbar, "field 'toolbar'", TitleToolbar.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rel_container = Utils.findRequiredViewAsType(source, R.id.rel_container, "field 'rel_container'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ClipViewPager.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    MyWalletDelagate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind detectable.
    this.target = null;

    target.toolbar = null;
    target.mRefresh = null;
    target.mRecyclerView = null;
    target.rel_container = null;
    target.mViewPager = null;
    target.et_search = null;
  }
}
