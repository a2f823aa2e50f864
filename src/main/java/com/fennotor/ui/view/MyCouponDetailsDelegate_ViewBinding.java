/*
 * Connects the ten view fields of a MyCouponDetailsDelegate to views found under a root view, and
 * sets them back to null on unbind. These fields cover the title, validity and rules, plus the
 * code, pass code, QR image and exchange sections.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class MyCouponDetailsDelegate_ViewBinding implements Unbinder {
    private MyCouponDetailsDelegate target;

    public MyCouponDetailsDelegate_ViewBinding(MyCouponDetailsDelegate target, View source) {
        this.target = target;

        // Each lookup fails if its id is absent from the root view or the view found is not of the
        // given type, so the layout must contain all ten ids.
        target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
        target.lay_code = Utils.findRequiredViewAsType(source, R.id.lay_code, "field 'lay_code'", LinearLayout.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        target.lay_code_pass = Utils.findRequiredViewAsType(source, R.id.lay_code_pass, "field 'lay_code_pass'", LinearLayout.class);
        target.tv_code_pass = Utils.findRequiredViewAsType(source, R.id.tv_code_pass, "field 'tv_code_pass'", TextView.class);
        target.tv_exchange_value = Utils.findRequiredViewAsType(source, R.id.tv_exchange_value, "field 'tv_exchange_value'", TextView.class);
        target.lay_exchange = Utils.findRequiredViewAsType(source, R.id.lay_exchange, "field 'lay_exchange'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_limit_time = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tv_limit_time'", TextView.class);
        target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    }

    @Override
    public void unbind() {
        MyCouponDetailsDelegate target = this.target;
        // After the first unbind, target is null, so any later call throws rather than clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_code = null;
        target.lay_code = null;
        target.tv_code = null;
        target.lay_code_pass = null;
        target.tv_code_pass = null;
        target.tv_exchange_value = null;
        target.lay_exchange = null;
        target.tv_title = null;
        target.tv_limit_time = null;
        target.tv_rule = null;
    }
}
