/*
 * Wires the views of a BrandLandingPageDelegateDl layout into that delegate's fields and later
 * clears them again. The constructor looks up each view by id under the given root view and casts
 * it to the field's type. unbind drops the delegate reference and nulls every field the
 * constructor set, so the delegate holds no views afterwards. The two steps run in that order,
 * once each per binding instance.
 */
package com.fennotor.dlcode.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.dlcode.utils.MyNestedScrollView;
import com.fennotor.dlcode.utils.PageIndicatorView;
import com.pelvivel.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandLandingPageDelegateDl_ViewBinding implements Unbinder {
  /**
   * Delegate whose fields are filled; unbind sets it to null, which is how a repeated unbind call
   * is detected.
   */
  private BrandLandingPageDelegateDl target;

  /**
   * Every lookup is required: if an id is absent under source, or its view is not of the stated
   * class, ButterKnife throws an exception whose message uses the quoted field description, so no
   * field is left silently null.
   */
  public BrandLandingPageDelegateDl_ViewBinding(BrandLandingPageDelegateDl target, View source) {
    this.target = target;

    // Each view with a float suffix is looked up beside its plain twin, so the layout must contain
    // both copies of the scan icon, search bar, category and price views.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rv_good = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rv_good'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.myNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestview, "field 'myNestedScrollView'", MyNestedScrollView.class);
    target.ic_main_top_scan = Utils.findRequiredViewAsType(source, R.id.ic_main_top_scan, "field 'ic_main_top_scan'", ImageView.class);
    target.ic_main_top_scan_float = Utils.findRequiredViewAsType(source, R.id.ic_main_top_scan_float, "field 'ic_main_top_scan_float'", ImageView.class);
    target.rt_searchar = Utils.findRequiredViewAsType(source, R.id.rt_searchar, "field 'rt_searchar'", RelativeLayout.class);
    target.rt_searchar_float = Utils.findRequiredViewAsType(source, R.id.rt_searchar_float, "field 'rt_searchar_float'", RelativeLayout.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_category_float = Utils.findRequiredViewAsType(source, R.id.tv_category_float, "field 'tv_category_float'", TextView.class);
    target.img_category = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'img_category'", ImageView.class);
    target.img_category_float = Utils.findRequiredViewAsType(source, R.id.img_category_float, "field 'img_category_float'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_float = Utils.findRequiredViewAsType(source, R.id.tv_price_float, "field 'tv_price_float'", TextView.class);
    target.img_price = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'img_price'", ImageView.class);
    target.img_price_float = Utils.findRequiredViewAsType(source, R.id.img_price_float, "field 'img_price_float'", ImageView.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicatorView'", PageIndicatorView.class);
  }

  @Override
  public void unbind() {
    BrandLandingPageDelegateDl target = this.target;
    // A second unbind on the same binding fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above rejects any later call.
    this.target = null;

    target.banner = null;
    target.rv_good = null;
    target.mRefresh = null;
    target.myNestedScrollView = null;
    target.ic_main_top_scan = null;
    target.ic_main_top_scan_float = null;
    target.rt_searchar = null;
    target.rt_searchar_float = null;
    target.tv_category = null;
    target.tv_category_float = null;
    target.img_category = null;
    target.img_category_float = null;
    target.tv_price = null;
    target.tv_price_float = null;
    target.img_price = null;
    target.img_price_float = null;
    target.pageIndicatorView = null;
  }
}
