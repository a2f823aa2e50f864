/*
 * Binds the single RecyclerView of EvaluateSuccDelegate by id from the source view and nulls it on
 * unbind, which throws if called a second time.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class EvaluateSuccDelegate_ViewBinding implements Unbinder {
  private EvaluateSuccDelegate target;

  public EvaluateSuccDelegate_ViewBinding(EvaluateSuccDelegate target, View source) {
    this.target = target;

    // Fails at bind time when the layout lacks this id or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EvaluateSuccDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
