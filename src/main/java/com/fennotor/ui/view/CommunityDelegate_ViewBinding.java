/*
 * Fills CommunityDelegate's three annotated view fields by looking them up in a source view by id,
 * and clears them again on unbind. Each lookup throws if the layout lacks the id or, for the typed
 * ones, holds a different view class. Unbinding drops the target first, so a second unbind call
 * throws IllegalStateException.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.other.CommunityTopBarView;

public class CommunityDelegate_ViewBinding implements Unbinder {
  private CommunityDelegate target;

  public CommunityDelegate_ViewBinding(CommunityDelegate target, View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.community_topbar, "field 'topBarView'", CommunityTopBarView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.position_view = Utils.findRequiredView(source, R.id.position_view, "field 'position_view'");
  }

  @Override
  public void unbind() {
    CommunityDelegate target = this.target;
    // A null target means unbind already ran once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.viewpager = null;
    target.position_view = null;
  }
}
