/*
 * Binds the RecyclerView and LoadingLayout of a TrainBusinessDetailActivityDelegate from its root
 * view; on unbind it clears both fields and drops the target.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.status.LoadingLayout;

public class TrainBusinessDetailActivityDelegate_ViewBinding implements Unbinder {
  private TrainBusinessDetailActivityDelegate target;

  public TrainBusinessDetailActivityDelegate_ViewBinding(
      TrainBusinessDetailActivityDelegate target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or if the view has another type, and it
    // names the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    TrainBusinessDetailActivityDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.loadingLayout = null;
  }
}
