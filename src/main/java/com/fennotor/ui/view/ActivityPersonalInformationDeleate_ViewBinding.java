/*
 * Connects ActivityPersonalInformationDeleate's five @BindView fields to views under a given root,
 * and later releases them, following ButterKnife's Unbinder pattern. The constructor needs all
 * five ids present in source, and unbind may be called only once per binding.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.edittext.ClearEditText;

public class ActivityPersonalInformationDeleate_ViewBinding implements Unbinder {
  private ActivityPersonalInformationDeleate target;

  public ActivityPersonalInformationDeleate_ViewBinding(ActivityPersonalInformationDeleate target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent from source or the
    // view is not of the requested type, so a layout missing any of these ids cannot be bound.
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'avatarImage'", ImageView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", ClearEditText.class);
    target.editSignature = Utils.findRequiredViewAsType(source, R.id.edit_signature, "field 'editSignature'", ClearEditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityPersonalInformationDeleate target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws here instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the delegate's references to the views once the binding is
    // released.
    target.avatarImage = null;
    target.etNickname = null;
    target.editSignature = null;
    target.tvCount = null;
    target.tvTotal = null;
  }
}
