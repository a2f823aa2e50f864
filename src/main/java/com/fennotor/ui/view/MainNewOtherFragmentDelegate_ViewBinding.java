/*
 * Connects MainNewOtherFragmentDelegate's refresh layout and list fields to views found by id in
 * the source view, and sets both back to null on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainNewOtherFragmentDelegate_ViewBinding implements Unbinder {
  private MainNewOtherFragmentDelegate target;

  @UiThread
  public MainNewOtherFragmentDelegate_ViewBinding(MainNewOtherFragmentDelegate target,
      View source) {
    this.target = target;

    // Lookups throw when an id is missing or the view has the wrong type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainNewOtherFragmentDelegate target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rv_data = null;
  }
}
