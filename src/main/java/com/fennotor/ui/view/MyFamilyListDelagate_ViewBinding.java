/*
 * Looks up the two RecyclerViews of MyFamilyListDelagate by id in a given root view and stores
 * them in its fields, then sets both fields back to null on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class MyFamilyListDelagate_ViewBinding implements Unbinder {
  private MyFamilyListDelagate target;

  public MyFamilyListDelagate_ViewBinding(MyFamilyListDelagate target, View source) {
    this.target = target;

    target.recycle_parent = Utils.findRequiredViewAsType(source, R.id.recycle_parent, "field 'recycle_parent'", RecyclerView.class);
    target.recycle_child = Utils.findRequiredViewAsType(source, R.id.recycle_child, "field 'recycle_child'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFamilyListDelagate target = this.target;
    // A second unbind finds target already null and throws, because the first call nulls it before
    // it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_parent = null;
    target.recycle_child = null;
  }
}
