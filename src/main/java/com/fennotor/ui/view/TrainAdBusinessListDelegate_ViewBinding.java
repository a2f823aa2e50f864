/*
 * Binds the LoadingLayout and RecyclerView of a TrainAdBusinessListDelegate from its root view and
 * clears them again on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.status.LoadingLayout;

public class TrainAdBusinessListDelegate_ViewBinding implements Unbinder {
  private TrainAdBusinessListDelegate target;

  public TrainAdBusinessListDelegate_ViewBinding(TrainAdBusinessListDelegate target,
      View source) {
    this.target = target;

    // Throws if the id is missing from source or if the view is not a LoadingLayout; the next line
    // does the same for the list.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrainAdBusinessListDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.recyclerView = null;
  }
}
