/*
 * Binds each annotated view field of a MainNewSYFragmentDelegate to the view with the same id in a
 * source view. Each lookup goes through findRequiredViewAsType, which fails with the field name in
 * its message when the view is missing or has the wrong type. unbind sets those fields back to
 * null and can run only once.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fennotor.R;
import com.fennotor.view.widget.other.CountDownOrderView3;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainNewSYFragmentDelegate_ViewBinding  implements Unbinder {
  private MainNewSYFragmentDelegate target;

  /**
   * The layout passed in as source must contain all eight ids; the bindings are made in the
   * constructor.
   */
  public MainNewSYFragmentDelegate_ViewBinding(MainNewSYFragmentDelegate target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.main_bar = Utils.findRequiredViewAsType(source, R.id.main_bar, "field 'main_bar'", BGABanner.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    target.rv_zt_sub = Utils.findRequiredViewAsType(source, R.id.rv_zt_sub, "field 'rv_zt_sub'", RecyclerView.class);
    target.lay_recommend_data = Utils.findRequiredViewAsType(source, R.id.lay_recommend_data, "field 'lay_recommend_data'", LinearLayout.class);
    target.tv_zt_main_left_time = Utils.findRequiredViewAsType(source, R.id.tv_zt_main_left_time, "field 'tv_zt_main_left_time'", CountDownOrderView3.class);
    target.tv_zt_main_right_time = Utils.findRequiredViewAsType(source, R.id.tv_zt_main_right_time, "field 'tv_zt_main_right_time'", CountDownOrderView3.class);
    target.tv_zt_big_time = Utils.findRequiredViewAsType(source, R.id.tv_zt_big_time, "field 'tv_zt_big_time'", CountDownOrderView3.class);
  }

  @Override
  public void unbind() {
    MainNewSYFragmentDelegate target = this.target;
    // A second call throws IllegalStateException, because target was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that was bound, so the delegate stops holding references to those views.
    target.smartRefreshLayout = null;
    target.main_bar = null;
    target.rv_type = null;
    target.rv_zt_sub = null;
    target.lay_recommend_data = null;
    target.tv_zt_main_left_time = null;
    target.tv_zt_main_right_time = null;
    target.tv_zt_big_time = null;
  }
}
