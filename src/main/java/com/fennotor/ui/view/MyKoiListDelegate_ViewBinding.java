/*
 * Binds the refresh layout, koi RecyclerView and search EditText of MyKoiListDelegate from a root
 * view by id and clears them on unbind; after that, the delegate's getters return null.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyKoiListDelegate_ViewBinding implements Unbinder {
  private MyKoiListDelegate target;

  public MyKoiListDelegate_ViewBinding(MyKoiListDelegate target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw at bind time rather than on
    // first use.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_koi = Utils.findRequiredViewAsType(source, R.id.rv_koi, "field 'rv_koi'", RecyclerView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
  }

  @Override
  public void unbind() {
    MyKoiListDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rv_koi = null;
    target.edit_search = null;
  }
}
