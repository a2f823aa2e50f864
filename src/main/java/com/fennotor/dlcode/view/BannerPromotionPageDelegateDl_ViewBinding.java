/*
 * Binds the goods list and header image of BannerPromotionPageDelegateDl from the inflated root
 * and fails on a missing or mistyped id. unbind nulls both fields again.
 */
package com.fennotor.dlcode.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class BannerPromotionPageDelegateDl_ViewBinding implements Unbinder {
  private BannerPromotionPageDelegateDl target;

  public BannerPromotionPageDelegateDl_ViewBinding(BannerPromotionPageDelegateDl target,
      View source) {
    this.target = target;

    target.rv_good = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rv_good'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BannerPromotionPageDelegateDl target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_good = null;
    target.imageView = null;
  }
}
