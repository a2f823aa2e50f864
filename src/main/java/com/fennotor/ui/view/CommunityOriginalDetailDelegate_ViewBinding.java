/*
 * Fills CommunityOriginalDetailDelegate's eight annotated view fields by looking each one up in a
 * source view by id and expected class, and clears them all on unbind. Some field names differ
 * from their ids: tv_original_content is bound to tv_content and tvFolow to tv_follow. Each lookup
 * throws if the id is missing or the view has another class, so the detail layout must contain all
 * eight. unbind drops its target before clearing the fields, so a second call throws
 * IllegalStateException instead of nulling fields twice.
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
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityOriginalDetailDelegate_ViewBinding implements Unbinder {
  private CommunityOriginalDetailDelegate target;

  public CommunityOriginalDetailDelegate_ViewBinding(CommunityOriginalDetailDelegate target,
      View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    // The field named tv_original_content is taken from the tv_content id and must be a
    // ClickAndLinkTextView.
    target.tv_original_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_original_content'", ClickAndLinkTextView.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", CoverVideo.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_original_collection, "field 'tvCollection'", TextView.class);
    target.tvFolow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFolow'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityOriginalDetailDelegate target = this.target;
    // A null target means this binding was already unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.tv_original_content = null;
    target.videoplayer = null;
    target.mRefresh = null;
    target.mRecyclerView = null;
    target.loadingLayout = null;
    target.tvCollection = null;
    target.tvFolow = null;
  }
}
