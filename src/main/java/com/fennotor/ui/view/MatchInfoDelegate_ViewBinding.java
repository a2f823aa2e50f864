/*
 * Assigns MatchInfoDelegate's two image fields from views found by id in a source view, and unbind
 * clears them again.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class MatchInfoDelegate_ViewBinding implements Unbinder {
  private MatchInfoDelegate target;

  public MatchInfoDelegate_ViewBinding(MatchInfoDelegate target, View source) {
    this.target = target;

    target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    target.iv_scroll_top = Utils.findRequiredViewAsType(source, R.id.iv_scroll_top, "field 'iv_scroll_top'", ImageView.class);
  }

  @Override
  public void unbind() {
    MatchInfoDelegate target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCollection = null;
    target.iv_scroll_top = null;
  }
}
