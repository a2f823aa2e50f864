/*
 * Butter Knife binder for MyShopCouponListDelegate. The constructor resolves nine views by id from
 * the source view and assigns them to the delegate's fields. unbind detaches the target and then
 * nulls the same nine fields.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.other.ClipViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class MyShopCouponListDelegate_ViewBinding implements Unbinder {
  private MyShopCouponListDelegate target;

  public MyShopCouponListDelegate_ViewBinding(MyShopCouponListDelegate target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different class, so the layout
    // must contain all nine views. The quoted field name appears in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ClipViewPager.class);
    target.rel_container = Utils.findRequiredViewAsType(source, R.id.rel_container, "field 'rel_container'", RelativeLayout.class);
    // The id ctl_tab binds to slidingTabLayout, and viewpager binds to mViewPager; vp is a
    // separate ViewPager for the tab pages.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.lay_coupon_instruction = Utils.findRequiredViewAsType(source, R.id.lay_coupon_instruction, "field 'lay_coupon_instruction'", LinearLayout.class);
    target.btn_select_ok = Utils.findRequiredViewAsType(source, R.id.btn_select_ok, "field 'btn_select_ok'", Button.class);
    target.coupon_title = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'coupon_title'", TextView.class);
    target.coupon_price = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'coupon_price'", TextView.class);
    target.coupon_orgin_price = Utils.findRequiredViewAsType(source, R.id.coupon_orgin_price, "field 'coupon_orgin_price'", TextView.class);
  }

  @Override
  public void unbind() {
    MyShopCouponListDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.mViewPager = null;
    target.rel_container = null;
    target.slidingTabLayout = null;
    target.vp = null;
    target.lay_coupon_instruction = null;
    target.btn_select_ok = null;
    target.coupon_title = null;
    target.coupon_price = null;
    target.coupon_orgin_price = null;
  }
}
