/*
 * ButterKnife binding for WelfareTaskDelegate: the constructor looks up the four annotated views
 * in the source view and assigns them to the delegate's fields, and unbind clears them.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WelfareTaskDelegate_ViewBinding implements Unbinder {
  private WelfareTaskDelegate target;

  public WelfareTaskDelegate_ViewBinding(WelfareTaskDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or its view has another
    // type; the quoted text names the field in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
    target.rv_sign_in = Utils.findRequiredViewAsType(source, R.id.rv_sign_in, "field 'rv_sign_in'", RecyclerView.class);
    target.rv_welfare = Utils.findRequiredViewAsType(source, R.id.rv_welfare, "field 'rv_welfare'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WelfareTaskDelegate target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.status_bar = null;
    target.rv_sign_in = null;
    target.rv_welfare = null;
  }
}
