/*
 * Generated ButterKnife binder that fills the lay_data container and share logo fields of
 * ZTDoubleStyleListDelegate from an inflated view tree and nulls them again on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.other.CustomShareLogoView;

public class ZTDoubleStyleListDelegate_ViewBinding implements Unbinder {
  private ZTDoubleStyleListDelegate target;

  @UiThread
  public ZTDoubleStyleListDelegate_ViewBinding(ZTDoubleStyleListDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.lay_data = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'lay_data'", LinearLayout.class);
    target.shareLogoView = Utils.findRequiredViewAsType(source, R.id.share_logo, "field 'shareLogoView'", CustomShareLogoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZTDoubleStyleListDelegate target = this.target;
    // Unbind works once: the first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_data = null;
    target.shareLogoView = null;
  }
}
