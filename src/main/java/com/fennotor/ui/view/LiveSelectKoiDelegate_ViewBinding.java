/*
 * Binds LiveSelectKoiDelegate's toolbar, refresh layout and list fields to views in the root
 * layout, and nulls them on unbind. Lookups fail at once if an id is missing or has the wrong
 * type.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.other.MatchSearchToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveSelectKoiDelegate_ViewBinding implements Unbinder {
  private LiveSelectKoiDelegate target;

  public LiveSelectKoiDelegate_ViewBinding(LiveSelectKoiDelegate target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_koi, "field 'mToolBar'", MatchSearchToolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_koi_list = Utils.findRequiredViewAsType(source, R.id.rv_koi_list, "field 'rv_koi_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveSelectKoiDelegate target = this.target;
    // Calling unbind twice throws, because the target reference is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.smartRefreshLayout = null;
    target.rv_koi_list = null;
  }
}
