/*
 * Binds the five form views of an ActivityEnrollDelegate by resource id and clears them again
 * later. Each lookup is required and type-checked, so the layout must contain all five ids. unbind
 * nulls the fields and the target, so a second call throws IllegalStateException.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class ActivityEnrollDelegate_ViewBinding implements Unbinder {
  private ActivityEnrollDelegate target;

  /**
   * No click listeners are set here, so this binding keeps no view reference of its own and unbind
   * only has to reset fields.
   */
  public ActivityEnrollDelegate_ViewBinding(ActivityEnrollDelegate target, View source) {
    this.target = target;

    target.ed_info_name = Utils.findRequiredViewAsType(source, R.id.ed_info_name, "field 'ed_info_name'", EditText.class);
    target.ed_info_tel = Utils.findRequiredViewAsType(source, R.id.ed_info_tel, "field 'ed_info_tel'", EditText.class);
    target.rel_select_money = Utils.findRequiredViewAsType(source, R.id.rel_select_money, "field 'rel_select_money'", RelativeLayout.class);
    target.rel_select_season = Utils.findRequiredViewAsType(source, R.id.rel_select_season, "field 'rel_select_season'", RelativeLayout.class);
    target.recycle_member = Utils.findRequiredViewAsType(source, R.id.recycle_member, "field 'recycle_member'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityEnrollDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_info_name = null;
    target.ed_info_tel = null;
    target.rel_select_money = null;
    target.rel_select_season = null;
    target.recycle_member = null;
  }
}
