/*
 * Connects CourseCalendarDelagate's vp_content ViewPager from source in the constructor. unbind
 * clears that field and the target link.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class CourseCalendarDelagate_ViewBinding implements Unbinder {
    private CourseCalendarDelagate target;

    public CourseCalendarDelagate_ViewBinding(CourseCalendarDelagate target, View source) {
        this.target = target;

        // This throws if source has no vp_content view or if that view is not a ViewPager.
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CourseCalendarDelagate target = this.target;
        // A repeated unbind throws here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpContent = null;
    }
}
