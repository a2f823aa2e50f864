/*
 * Generated ButterKnife binder that fills the list and refresh-layout fields of
 * YesterdayDealDetailsDelegate from an inflated view tree and nulls them again on unbind.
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

public class YesterdayDealDetailsDelegate_ViewBinding implements Unbinder {
  private YesterdayDealDetailsDelegate target;

  @UiThread
  public YesterdayDealDetailsDelegate_ViewBinding(YesterdayDealDetailsDelegate target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YesterdayDealDetailsDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbind works once: the first call nulls target, so any later call throws here.
    this.target = null;

    target.recyclerView = null;
    target.mRefresh = null;
  }
}
