/*
 * Binds the delegate's refresh layout, reply list and loading layout to views found in the
 * inflated source, then nulls them on unbind. The constructor needs those views to exist already,
 * and unbind may run only once.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityAllReplyDelegate_ViewBinding implements Unbinder {
  private ActivityAllReplyDelegate target;

  public ActivityAllReplyDelegate_ViewBinding(ActivityAllReplyDelegate target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or its view is not of the given class, and
    // the message names the field.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRvReply = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvReply'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ActivityAllReplyDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes any later unbind hit the exception
    // above.
    this.target = null;

    target.mRefresh = null;
    target.mRvReply = null;
    target.loadingLayout = null;
  }
}
