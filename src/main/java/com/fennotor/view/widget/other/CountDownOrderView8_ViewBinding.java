/*
 * Binds CountDownOrderView8's annotated fields and clears them again. The constructor looks up
 * each view by id in the source view and assigns it to the matching field of the target. unbind
 * clears the same fields. ButterKnife.bind(this, view) in the widget creates this object through
 * the two-argument constructor.
 */
package com.fennotor.view.widget.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class CountDownOrderView8_ViewBinding implements Unbinder {
    private CountDownOrderView8 target;

    /**
     * The widget is itself the view that holds the children, so it serves as both target and
     * source.
     */
    public CountDownOrderView8_ViewBinding(CountDownOrderView8 target) {
        this(target, target);
    }

    public CountDownOrderView8_ViewBinding(CountDownOrderView8 target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class. The quoted
        // field name appears in that error message.
        target.lay_time_01 = Utils.findRequiredViewAsType(source, R.id.lay_time_01, "field 'lay_time_01'", LinearLayout.class);
        target.lay_time_02 = Utils.findRequiredViewAsType(source, R.id.lay_time_02, "field 'lay_time_02'", LinearLayout.class);
        target.lay_time_03 = Utils.findRequiredViewAsType(source, R.id.lay_time_03, "field 'lay_time_03'", LinearLayout.class);
        target.tv_state_info = Utils.findRequiredViewAsType(source, R.id.tv_state_info, "field 'tv_state_info'", TextView.class);
        target.tv_hour_01 = Utils.findRequiredViewAsType(source, R.id.tv_hour_01, "field 'tv_hour_01'", TextView.class);
        target.tv_minute_01 = Utils.findRequiredViewAsType(source, R.id.tv_minute_01, "field 'tv_minute_01'", TextView.class);
        target.tv_second_01 = Utils.findRequiredViewAsType(source, R.id.tv_second_01, "field 'tv_second_01'", TextView.class);
        target.tv_hour_02 = Utils.findRequiredViewAsType(source, R.id.tv_hour_02, "field 'tv_hour_02'", TextView.class);
        target.tv_minute_02 = Utils.findRequiredViewAsType(source, R.id.tv_minute_02, "field 'tv_minute_02'", TextView.class);
        target.tv_second_02 = Utils.findRequiredViewAsType(source, R.id.tv_second_02, "field 'tv_second_02'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target before the fields makes a second unbind fail with IllegalStateException
        // instead of running twice.
        CountDownOrderView8 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every reference to the bound views. After this, the widget's setters would meet
        // null fields.
        target.lay_time_01 = null;
        target.lay_time_02 = null;
        target.lay_time_03 = null;
        target.tv_state_info = null;
        target.tv_hour_01 = null;
        target.tv_minute_01 = null;
        target.tv_second_01 = null;
        target.tv_hour_02 = null;
        target.tv_minute_02 = null;
        target.tv_second_02 = null;
    }
}
