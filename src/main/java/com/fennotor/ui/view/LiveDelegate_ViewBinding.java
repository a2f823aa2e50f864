/*
 * Binds LiveDelegate's five annotated view fields to views found in a root layout, and clears them
 * again on unbind. The constructor fills the fields, and unbind is meant to be called once, after
 * which the delegate's views are null.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveDelegate_ViewBinding implements Unbinder {
  private LiveDelegate target;

  public LiveDelegate_ViewBinding(LiveDelegate target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has the wrong type, naming the
    // field in the error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.edt_title = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edt_title'", EditText.class);
    target.edt_info = Utils.findRequiredViewAsType(source, R.id.edt_info, "field 'edt_info'", EditText.class);
    target.btn_live = Utils.findRequiredViewAsType(source, R.id.btn_live, "field 'btn_live'", Button.class);
    target.rv_live_koi = Utils.findRequiredViewAsType(source, R.id.rv_live_koi, "field 'rv_live_koi'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveDelegate target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.edt_title = null;
    target.edt_info = null;
    target.btn_live = null;
    target.rv_live_koi = null;
  }
}
