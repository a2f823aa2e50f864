/*
 * Looks up the refresh layout and the record list in a source view, stores them in a
 * CourseDayMySoundCircleDelegate's fields, and clears those fields again on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseDayMySoundCircleDelegate_ViewBinding implements Unbinder {
    private CourseDayMySoundCircleDelegate target;

    public CourseDayMySoundCircleDelegate_ViewBinding(CourseDayMySoundCircleDelegate target, View source) {
        this.target = target;

        // Throws when a view is missing or has the wrong type; the quoted text names the field in
        // that error.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rv_sound_circle = Utils.findRequiredViewAsType(source, R.id.rv_sound_circle, "field 'rv_sound_circle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CourseDayMySoundCircleDelegate target = this.target;
        // Unbinding works only once, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be freed while the delegate still exists.
        target.smartRefreshLayout = null;
        target.rv_sound_circle = null;
    }
}
