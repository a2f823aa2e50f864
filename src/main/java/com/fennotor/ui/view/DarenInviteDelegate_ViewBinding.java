/*
 * Binds the invite delegate's pager and container fields to views found by id in a given root view
 * and clears them on unbind. Both views must exist with the stated types.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.other.ClipViewPager;

public class DarenInviteDelegate_ViewBinding implements Unbinder {
    private DarenInviteDelegate target;

    public DarenInviteDelegate_ViewBinding(DarenInviteDelegate target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes the lookup fail, so binding stops there.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ClipViewPager.class);
        target.rel_container = Utils.findRequiredViewAsType(source, R.id.rel_container, "field 'rel_container'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DarenInviteDelegate target = this.target;
        // Unbinding twice throws, since the first call already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.rel_container = null;
    }
}
