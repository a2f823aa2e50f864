/*
 * Connects a CourseDetailDelegate to its inflated layout. The constructor finds the five views by
 * id in source and stores them in the delegate's fields, and unbind clears those fields again.
 * Each binding can be unbound only once.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class CourseDetailDelegate_ViewBinding implements Unbinder {
  private CourseDetailDelegate target;

  public CourseDetailDelegate_ViewBinding(CourseDetailDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has the wrong type.
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvStopTime = Utils.findRequiredViewAsType(source, R.id.tv_stop_time, "field 'mTvStopTime'", TextView.class);
    target.mETCourseTitle = Utils.findRequiredViewAsType(source, R.id.et_course_title, "field 'mETCourseTitle'", EditText.class);
    target.mEtCourseRemark = Utils.findRequiredViewAsType(source, R.id.et_course_remark, "field 'mEtCourseRemark'", EditText.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseDetailDelegate target = this.target;
    // this.target is cleared before the fields, so a second unbind finds null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStartTime = null;
    target.mTvStopTime = null;
    target.mETCourseTitle = null;
    target.mEtCourseRemark = null;
    target.mTvConfirm = null;
  }
}
