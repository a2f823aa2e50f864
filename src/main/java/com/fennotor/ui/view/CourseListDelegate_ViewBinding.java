/*
 * Finds the refresh layout, the banner and the three course lists by id in the inflated view and
 * stores them in a CourseListDelegate. unbind clears all five fields. A second call to unbind
 * throws, because the target has already been cleared.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseListDelegate_ViewBinding implements Unbinder {
  private CourseListDelegate target;

  public CourseListDelegate_ViewBinding(CourseListDelegate target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // A missing id or a wrong view type fails here with the field name in the message, and the
    // later lists are not bound.
    target.course_list_bar = Utils.findRequiredViewAsType(source, R.id.course_list_bar, "field 'course_list_bar'", BGABanner.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    target.rv_good = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rv_good'", RecyclerView.class);
    target.rv_koi = Utils.findRequiredViewAsType(source, R.id.rv_koi, "field 'rv_koi'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseListDelegate target = this.target;
    // Reading and nulling this.target first makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.course_list_bar = null;
    target.rv_recommend = null;
    target.rv_good = null;
    target.rv_koi = null;
  }
}
