/*
 * Butter Knife binder for ClipImageDelagate. The constructor assigns the three ClipViewLayout
 * fields from views found by id under source, and fails on a missing or wrongly typed view. unbind
 * nulls those fields.
 */
package com.fennotor.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.CircleImage.ClipViewLayout;

public class ClipImageDelagate_ViewBinding implements Unbinder {
  private ClipImageDelagate target;

  public ClipImageDelagate_ViewBinding(ClipImageDelagate target, View source) {
    this.target = target;

    target.clipViewLayout1 = Utils.findRequiredViewAsType(source, R.id.clipViewLayout1, "field 'clipViewLayout1'", ClipViewLayout.class);
    target.clipViewLayout2 = Utils.findRequiredViewAsType(source, R.id.clipViewLayout2, "field 'clipViewLayout2'", ClipViewLayout.class);
    target.clipViewLayout3 = Utils.findRequiredViewAsType(source, R.id.clipViewLayout3, "field 'clipViewLayout3'", ClipViewLayout.class);
  }

  @Override
  public void unbind() {
    ClipImageDelagate target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clipViewLayout1 = null;
    target.clipViewLayout2 = null;
    target.clipViewLayout3 = null;
  }
}
