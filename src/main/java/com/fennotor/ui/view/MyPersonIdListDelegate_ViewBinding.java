/*
 * Binds the single rv_id field of MyPersonIdListDelegate from a root view and clears it on unbind.
 * A missing or mistyped view fails at construction.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class MyPersonIdListDelegate_ViewBinding implements Unbinder {
  private MyPersonIdListDelegate target;

  public MyPersonIdListDelegate_ViewBinding(MyPersonIdListDelegate target, View source) {
    this.target = target;

    target.rv_id = Utils.findRequiredViewAsType(source, R.id.rv_id, "field 'rv_id'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPersonIdListDelegate target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_id = null;
  }
}
