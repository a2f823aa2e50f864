/*
 * Looks up the pager, the touch container, the copy icon, the text view and the info list by id
 * under the given root, and assigns them to the delegate's package-private fields. Construction
 * fails if any of these views is missing or is not of the expected type, and the error names the
 * field.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.other.ClipViewPager;

public class MakeSharePosterDelegate_ViewBinding implements Unbinder {
  private MakeSharePosterDelegate target;

  public MakeSharePosterDelegate_ViewBinding(MakeSharePosterDelegate target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ClipViewPager.class);
    target.rel_container = Utils.findRequiredViewAsType(source, R.id.rel_container, "field 'rel_container'", RelativeLayout.class);
    target.iv_copy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'iv_copy'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rv_info = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rv_info'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MakeSharePosterDelegate target = this.target;
    // unbind may run once: it drops the target reference and nulls all five view fields. A second
    // call throws because target is already null, which shows when unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.rel_container = null;
    target.iv_copy = null;
    target.tv_content = null;
    target.rv_info = null;
  }
}
