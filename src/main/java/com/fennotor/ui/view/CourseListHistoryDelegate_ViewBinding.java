/*
 * Connects CourseListHistoryDelegate to its layout. The constructor looks up the tab layout, the
 * pager and the search field under the given root view and stores them in the delegate's fields,
 * and unbind clears them again.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.edittext.ClearEditText;
import com.flyco.tablayout.CommonTabLayout;

public class CourseListHistoryDelegate_ViewBinding implements Unbinder {
  private CourseListHistoryDelegate target;

  public CourseListHistoryDelegate_ViewBinding(CourseListHistoryDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has the wrong type, and the quoted
    // field name goes into that message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'tabLayout'", CommonTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    CourseListHistoryDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;
    target.editSearch = null;
  }
}
