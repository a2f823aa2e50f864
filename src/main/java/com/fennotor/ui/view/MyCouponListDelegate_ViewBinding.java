/*
 * Binds the search field of a MyCouponListDelegate to the view found under a root view, and sets
 * it back to null on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class MyCouponListDelegate_ViewBinding implements Unbinder {
    private MyCouponListDelegate target;

    public MyCouponListDelegate_ViewBinding(MyCouponListDelegate target, View source) {
        this.target = target;

        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);

    }

    @Override
    public void unbind() {
        MyCouponListDelegate target = this.target;
        // Unbind works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;
    }
}
