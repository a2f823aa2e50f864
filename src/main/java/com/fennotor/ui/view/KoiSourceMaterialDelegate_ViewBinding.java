/*
 * Binds the image, video and text RecyclerViews of a KoiSourceMaterialDelegate by id from a given
 * view tree, and sets all three fields back to null on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class KoiSourceMaterialDelegate_ViewBinding implements Unbinder {
  private KoiSourceMaterialDelegate target;

  @UiThread
  public KoiSourceMaterialDelegate_ViewBinding(KoiSourceMaterialDelegate target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the layout lacks the id or holds another view
    // type, so all three lists must exist in the layout.
    target.rv_pics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rv_pics'", RecyclerView.class);
    target.rv_video = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rv_video'", RecyclerView.class);
    target.rv_txt = Utils.findRequiredViewAsType(source, R.id.rv_txt, "field 'rv_txt'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KoiSourceMaterialDelegate target = this.target;
    // Only the first unbind succeeds; target is cleared before the fields, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_pics = null;
    target.rv_video = null;
    target.rv_txt = null;
  }
}
