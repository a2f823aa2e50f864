/*
 * Binds the five @BindView fields of TrainCourseDetailDelegate from a root view with required,
 * type-checked lookups, and clears them in a single-use unbind. Other widgets the delegate
 * touches, such as tv_enroll and ll_enroll, are fetched by id through get and setText when used.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class TrainCourseDetailDelegate_ViewBinding implements Unbinder {
  private TrainCourseDetailDelegate target;

  public TrainCourseDetailDelegate_ViewBinding(TrainCourseDetailDelegate target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds another view type, so the layout must
    // contain all five.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'mLlCollection'", LinearLayout.class);
    target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    target.ll_bottom_bar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'll_bottom_bar'", LinearLayout.class);
    target.iv_scroll_top = Utils.findRequiredViewAsType(source, R.id.iv_scroll_top, "field 'iv_scroll_top'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrainCourseDetailDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second unbind throws instead of clearing them again.
    this.target = null;

    target.mRecyclerView = null;
    target.mLlCollection = null;
    target.mIvCollection = null;
    target.ll_bottom_bar = null;
    target.iv_scroll_top = null;
  }
}
