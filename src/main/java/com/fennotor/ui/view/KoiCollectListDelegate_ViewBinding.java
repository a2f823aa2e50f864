/*
 * Binds the smart refresh layout and recyclerView of a KoiCollectListDelegate from a root view,
 * and clears both on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KoiCollectListDelegate_ViewBinding implements Unbinder {
  private KoiCollectListDelegate target;

  /**
   * The description strings name the target fields, so a failed lookup's error says which field
   * had no matching view.
   */
  public KoiCollectListDelegate_ViewBinding(KoiCollectListDelegate target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KoiCollectListDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
