/*
 * Attaches the RecyclerView and LoadingLayout from TrainBusinessDetailMatchDelegate's layout to
 * its fields, and clears them again, as a single-use Unbinder. The constructor looks up both views
 * by id, and unbind nulls both fields and throws if it is called a second time.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.status.LoadingLayout;

public class TrainBusinessDetailMatchDelegate_ViewBinding implements Unbinder {
  private TrainBusinessDetailMatchDelegate target;

  @UiThread
  public TrainBusinessDetailMatchDelegate_ViewBinding(TrainBusinessDetailMatchDelegate target,
      View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of another type fails the bind.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainBusinessDetailMatchDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.loadingLayout = null;
  }
}
