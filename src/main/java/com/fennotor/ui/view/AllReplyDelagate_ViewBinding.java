/*
 * Connects AllReplyDelagate's two @BindView fields to views looked up by id in the source view,
 * and clears them again in unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.edittext.ClearEditText;

public class AllReplyDelagate_ViewBinding implements Unbinder {
  private AllReplyDelagate target;

  public AllReplyDelagate_ViewBinding(AllReplyDelagate target, View source) {
    this.target = target;
    // A missing view, or one of the wrong type, fails here rather than leaving the field null.
    target.edit_reply = Utils.findRequiredViewAsType(source, R.id.edit_reply, "field 'edit_reply'", ClearEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllReplyDelagate target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_reply = null;
    target.recyclerView = null;
  }
}
