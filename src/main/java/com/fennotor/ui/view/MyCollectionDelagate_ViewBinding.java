/*
 * Binds the toolbar, tab layout and ViewPager of MyCollectionDelagate by id from a root view, and
 * clears them in unbind. findRequiredViewAsType fails at bind time if a view is missing or has the
 * wrong type.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.other.TitleToolbar;
import com.flyco.tablayout.CommonTabLayout;

public class MyCollectionDelagate_ViewBinding implements Unbinder {
    private MyCollectionDelagate target;

    public MyCollectionDelagate_ViewBinding(MyCollectionDelagate target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tt_toolbar, "field 'toolbar'", TitleToolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'tabLayout'", CommonTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyCollectionDelagate target = this.target;
        // A null target means unbind has already run, so a second call throws instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabLayout = null;
        target.vpContent = null;
    }
}
