/*
 * Looks up the pager, the touch container and the thumbnail strip by id under the given root, and
 * assigns them to the delegate's package-private fields. Construction fails if any of the three
 * views is missing or has the wrong type.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.other.ClipViewPager;

public class MakeShareDelegate_ViewBinding implements Unbinder {
  private MakeShareDelegate target;

  public MakeShareDelegate_ViewBinding(MakeShareDelegate target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ClipViewPager.class);
    target.rel_container = Utils.findRequiredViewAsType(source, R.id.rel_container, "field 'rel_container'", RelativeLayout.class);
    target.rv_make_img_little = Utils.findRequiredViewAsType(source, R.id.rv_make_img_little, "field 'rv_make_img_little'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MakeShareDelegate target = this.target;
    // unbind works once: it nulls the target reference and the three view fields, and a second
    // call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.rel_container = null;
    target.rv_make_img_little = null;
  }
}
