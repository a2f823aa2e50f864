/*
 * Connects the seven @BindView fields of CommunityRetWeetDetailDelegate to views under a given
 * root view, and clears them again on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.ClickTextView.ClickAndLinkTextView;
import com.fennotor.view.widget.status.LoadingLayout;
import com.fennotor.view.widget.video.CoverVideo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityRetWeetDetailDelegate_ViewBinding implements Unbinder {
    private CommunityRetWeetDetailDelegate target;

    /**
     * Each field is looked up through Butter Knife's findRequiredViewAsType, which throws an
     * exception naming the field if the id is missing or the view has a different type. The views
     * must therefore exist in the layout before the delegate uses them.
     */
    public CommunityRetWeetDetailDelegate_ViewBinding(CommunityRetWeetDetailDelegate target, View source) {
        this.target = target;

        target.tv_original_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_original_content'", ClickAndLinkTextView.class);
        target.tv_reprint_content = Utils.findRequiredViewAsType(source, R.id.tv_reprint_content, "field 'tv_reprint_content'", ClickAndLinkTextView.class);
        target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", CoverVideo.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.tvFolow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFolow'", TextView.class);
    }

    @Override
    public void unbind() {
        CommunityRetWeetDetailDelegate target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this point, the delegate's view fields are null, and any later use of them fails.
        this.target = null;

        target.tv_original_content = null;
        target.tv_reprint_content = null;
        target.videoplayer = null;
        target.mRefresh = null;
        target.mRecyclerView = null;
        target.loadingLayout = null;
        target.tvFolow=null;
    }
}
