/*
 * Finds the admission layout and ticket image of a MatchAdmissionTicketDelagate in its inflated
 * root, failing if either is missing or of another type. unbind nulls both fields, and a second
 * call throws because the target is cleared first.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class MatchAdmissionTicketDelagate_ViewBinding implements Unbinder {
  private MatchAdmissionTicketDelagate target;

  public MatchAdmissionTicketDelagate_ViewBinding(MatchAdmissionTicketDelagate target,
      View source) {
    this.target = target;

    target.lay_admission = Utils.findRequiredViewAsType(source, R.id.lay_admission, "field 'lay_admission'", LinearLayout.class);
    target.iv_imageUrl = Utils.findRequiredViewAsType(source, R.id.iv_imageUrl, "field 'iv_imageUrl'", ImageView.class);
  }

  @Override
  public void unbind() {
    MatchAdmissionTicketDelagate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_admission = null;
    target.iv_imageUrl = null;
  }
}
