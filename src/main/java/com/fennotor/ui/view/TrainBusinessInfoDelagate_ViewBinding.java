/*
 * Connects a TrainBusinessInfoDelagate to its layout: the constructor finds each bound view under
 * source by id, checks its type and stores it in the matching field, and unbind later sets those
 * fields back to null. Lookups use ButterKnife's Utils, which throws when a required view is
 * missing or has the wrong type, so the layout must contain all sixteen ids. unbind may run only
 * once per binding.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class TrainBusinessInfoDelagate_ViewBinding implements Unbinder {
  /**
   * The delegate whose fields are filled; set to null once unbind has run.
   */
  private TrainBusinessInfoDelagate target;

  /**
   * Fields are set in the order shown; a failed lookup stops the constructor and leaves every
   * later field unset.
   */
  public TrainBusinessInfoDelagate_ViewBinding(TrainBusinessInfoDelagate target, View source) {
    this.target = target;

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTablayout'", TabLayout.class);
    target.mTablayout1 = Utils.findRequiredViewAsType(source, R.id.tabLayout1, "field 'mTablayout1'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.ll_fraction = Utils.findRequiredViewAsType(source, R.id.ll_fraction, "field 'll_fraction'", LinearLayout.class);
    target.patingbar = Utils.findRequiredViewAsType(source, R.id.patingbar, "field 'patingbar'", RatingBar.class);
    target.tv_fraction = Utils.findRequiredViewAsType(source, R.id.tv_fraction, "field 'tv_fraction'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_collection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    target.mTopViewPager = Utils.findRequiredViewAsType(source, R.id.mTopViewPager, "field 'mTopViewPager'", ViewPager.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.tv_banner_indicator, "field 'mBannerIndicator'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.toolbaretail = Utils.findRequiredViewAsType(source, R.id.toolbaretail, "field 'toolbaretail'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainBusinessInfoDelagate target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set, so the delegate no longer holds references to
    // the views.
    target.mTablayout = null;
    target.mTablayout1 = null;
    target.mViewPager = null;
    target.tv_store_name = null;
    target.ll_fraction = null;
    target.patingbar = null;
    target.tv_fraction = null;
    target.tv_address = null;
    target.tv_fans = null;
    target.recyclerView = null;
    target.tv_collection = null;
    target.mTopViewPager = null;
    target.mBannerIndicator = null;
    target.appBar = null;
    target.toolbaretail = null;
    target.titleName = null;
  }
}
