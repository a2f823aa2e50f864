/*
 * Looks up the five views of EvaluateDelegate by id in the given source view and stores them in
 * its fields, failing when a required view is missing or has another type; unbind nulls those
 * fields.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.edittext.ClearEditText;

public class EvaluateDelegate_ViewBinding implements Unbinder {
  private EvaluateDelegate target;

  public EvaluateDelegate_ViewBinding(EvaluateDelegate target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.editSignature = Utils.findRequiredViewAsType(source, R.id.edit_signature, "field 'editSignature'", ClearEditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // The rating bar is found under the id patingbar, the same id the field annotation names.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.patingbar, "field 'mRatingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    EvaluateDelegate target = this.target;
    // Guards against a double unbind: the first call drops the target, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editSignature = null;
    target.tvCount = null;
    target.tvTotal = null;
    target.mRatingBar = null;
  }
}
