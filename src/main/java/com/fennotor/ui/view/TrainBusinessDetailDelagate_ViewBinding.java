/*
 * Binds views from a detail screen's layout onto the fields of a TrainBusinessDetailDelagate, and
 * later clears them, as a ButterKnife Unbinder. The constructor looks up sixteen views by id
 * inside the source view and assigns each one to a field of the target. unbind nulls those same
 * fields and drops the target reference. Each instance binds once: unbind may run a single time,
 * and the fields stay null afterwards until a new binding is built.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class TrainBusinessDetailDelagate_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings were already cleared, which
   * unbind checks to reject a second call.
   */
  private TrainBusinessDetailDelagate target;

  /**
   * Runs on the UI thread because it reads the view hierarchy. Each lookup is required, so if the
   * source view lacks one of these ids, or holds a view of another type under it, binding fails
   * here instead of leaving a field null.
   */
  @UiThread
  public TrainBusinessDetailDelagate_ViewBinding(TrainBusinessDetailDelagate target, View source) {
    this.target = target;

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTablayout'", TabLayout.class);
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
    // Ids and field names differ here, e.g. R.id.tv_banner_indicator fills mBannerIndicator and
    // R.id.collapsingToolbar fills toolbarLayout. The quoted text names the field in the failure
    // message.
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.tv_banner_indicator, "field 'mBannerIndicator'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.toolbaretail = Utils.findRequiredViewAsType(source, R.id.toolbaretail, "field 'toolbaretail'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
  }

  /**
   * A subclass overriding this must call super so the target's view fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrainBusinessDetailDelagate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call fails the null check above.
    this.target = null;

    // Nulling every bound field drops the target's references to these views, so the views can be
    // collected while the target object lives on.
    target.mTablayout = null;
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
    target.toolbarLayout = null;
    target.appBar = null;
    target.toolbaretail = null;
    target.titleName = null;
  }
}
