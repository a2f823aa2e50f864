/*
 * Connects MineDelegate's annotated view fields to the views in an inflated layout, and
 * disconnects them again. The constructor looks up each view by id in the given root and stores it
 * in the matching field on the target, so all of these fields are filled before the delegate uses
 * them. unbind() then sets the same fields to null so the delegate no longer holds the view tree.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.other.GridItemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the delegate only between construction and the first unbind(), and uses that reference to
 * tell whether unbinding has already happened.
 */
public class MineDelegate_ViewBinding implements Unbinder {
    private MineDelegate target;

    /**
     * Each lookup fails with an exception if the id is missing or the view has the wrong type; the
     * quoted field name is used in that error message.
     */
    public MineDelegate_ViewBinding(MineDelegate target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.iv_head_portrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'iv_head_portrait'", ImageView.class);
        target.gv_order_pay = Utils.findRequiredViewAsType(source, R.id.gv_mine_order_pay, "field 'gv_order_pay'", GridItemView.class);
        target.gv_order_use = Utils.findRequiredViewAsType(source, R.id.gv_mine_order_use, "field 'gv_order_use'", GridItemView.class);
        target.gv_order_service = Utils.findRequiredViewAsType(source, R.id.gv_mine_order_service, "field 'gv_order_service'", GridItemView.class);
        target.recycle_type = Utils.findRequiredViewAsType(source, R.id.recycle_type, "field 'recycle_type'", RecyclerView.class);
        // status_bar is a plain View field, so only a presence check is done, with no type cast.
        target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
        target.rv_daren_tool = Utils.findRequiredViewAsType(source, R.id.rv_daren_tool, "field 'rv_daren_tool'", RecyclerView.class);
        target.rv_daren_service = Utils.findRequiredViewAsType(source, R.id.rv_daren_service, "field 'rv_daren_service'", RecyclerView.class);
        target.rv_daren_code = Utils.findRequiredViewAsType(source, R.id.rv_daren_code, "field 'rv_daren_code'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MineDelegate target = this.target;
        // unbind() may run only once; a second call finds the reference already null and throws
        // instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.iv_head_portrait = null;
        target.gv_order_pay = null;
        target.gv_order_use = null;
        target.gv_order_service = null;
        target.recycle_type = null;
        target.status_bar = null;
        target.rv_daren_tool = null;
        target.rv_daren_service = null;
        target.rv_daren_code = null;
    }
}
