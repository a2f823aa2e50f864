/*
 * Connects MessageListDelegate's tab layout and view pager to views found by id in source, and
 * clears both fields on unbind. Either lookup throws naming the field if its id is missing or the
 * view has another type.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.flyco.tablayout.CommonTabLayout;

public class MessageListDelegate_ViewBinding implements Unbinder {
  private MessageListDelegate target;

  public MessageListDelegate_ViewBinding(MessageListDelegate target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'tabLayout'", CommonTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MessageListDelegate target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;
  }
}
