/*
 * Connects MessageDelegate's refresh layout, message list and loading layout to views found by id
 * in source, and nulls them on unbind. A missing id or a view of another type makes the lookup
 * throw with the field named, and unbind may run only once.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageDelegate_ViewBinding implements Unbinder {
  private MessageDelegate target;

  public MessageDelegate_ViewBinding(MessageDelegate target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MessageDelegate target = this.target;
    // The cleared target marks this binding as spent, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rv_message = null;
    target.loadingLayout = null;
  }
}
