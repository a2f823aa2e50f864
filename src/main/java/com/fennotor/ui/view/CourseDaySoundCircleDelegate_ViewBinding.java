/*
 * Finds the refresh layout and the record list in a source view and assigns them to a
 * CourseDaySoundCircleDelegate, then sets them back to null on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseDaySoundCircleDelegate_ViewBinding implements Unbinder {
    private CourseDaySoundCircleDelegate target;

    public CourseDaySoundCircleDelegate_ViewBinding(CourseDaySoundCircleDelegate target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has another type, and the quoted field name
        // appears in the message.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rv_sound_circle = Utils.findRequiredViewAsType(source, R.id.rv_sound_circle, "field 'rv_sound_circle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CourseDaySoundCircleDelegate target = this.target;
        // Clearing target first means any later unbind call hits this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these keeps the delegate from holding on to its views after unbind.
        target.smartRefreshLayout = null;
        target.rv_sound_circle = null;
    }
}
