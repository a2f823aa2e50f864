/*
 * Binds the delegate's four annotated views: the constructor looks each one up by id in source and
 * assigns it to the target field. unbind nulls those fields and the target reference, so a second
 * unbind throws IllegalStateException.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class TrainCourseEnrollDelagate_ViewBinding implements Unbinder {
  private TrainCourseEnrollDelagate target;

  public TrainCourseEnrollDelagate_ViewBinding(TrainCourseEnrollDelagate target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type. The quoted name appears in that error.
    target.mEtContactName = Utils.findRequiredViewAsType(source, R.id.ed_info_name, "field 'mEtContactName'", EditText.class);
    target.mEtContactPhone = Utils.findRequiredViewAsType(source, R.id.ed_info_tel, "field 'mEtContactPhone'", EditText.class);
    target.recycle_member = Utils.findRequiredViewAsType(source, R.id.recycle_member, "field 'recycle_member'", RecyclerView.class);
    target.recycle_shop_coupon = Utils.findRequiredViewAsType(source, R.id.recycle_shop_coupon, "field 'recycle_shop_coupon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrainCourseEnrollDelagate target = this.target;
    // Clearing target before nulling the fields is what makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContactName = null;
    target.mEtContactPhone = null;
    target.recycle_member = null;
    target.recycle_shop_coupon = null;
  }
}
