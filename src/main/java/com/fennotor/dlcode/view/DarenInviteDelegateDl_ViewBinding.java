/*
 * Binds the pager, the touch container and the previous and next text views of
 * DarenInviteDelegateDl by id from the root view, and unbind sets those fields back to null.
 */
package com.fennotor.dlcode.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class DarenInviteDelegateDl_ViewBinding implements Unbinder {
    private DarenInviteDelegateDl target;

    public DarenInviteDelegateDl_ViewBinding(DarenInviteDelegateDl target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class, so a broken
        // layout fails here rather than at first use.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.rel_container = Utils.findRequiredViewAsType(source, R.id.rel_container, "field 'rel_container'", RelativeLayout.class);
        target.tvPrevious = Utils.findRequiredViewAsType(source, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    }

    @Override
    public void unbind() {
        DarenInviteDelegateDl target = this.target;
        // Unbinding twice throws, because the target is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.rel_container = null;
        target.tvPrevious = null;
        target.tvNext = null;
    }
}
