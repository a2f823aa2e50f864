/*
 * Generated ButterKnife binder that fills the grid and refresh-layout fields of ZTMoreListDelegate
 * from an inflated view tree and nulls them again on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZTMoreListDelegate_ViewBinding implements Unbinder {
  private ZTMoreListDelegate target;

  @UiThread
  public ZTMoreListDelegate_ViewBinding(ZTMoreListDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.rv_zt = Utils.findRequiredViewAsType(source, R.id.rv_zt, "field 'rv_zt'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZTMoreListDelegate target = this.target;
    // Unbind works once: the first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_zt = null;
    target.mRefresh = null;
  }
}
