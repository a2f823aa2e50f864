/*
 * Binds the seven annotated views of CourseDayDelegateView by id from a source view, and clears
 * them again. Each lookup requires the view to exist with the given type, and the field name in
 * each lookup labels any failure.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.video.custom.StandardGSYVideoPlayer;
import com.fennotor.view.widget.viewPager.ScrollByViewpager;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseDayDelegateView_ViewBinding implements Unbinder {
  private CourseDayDelegateView target;

  /**
   * The root must contain every bound id; a missing view or a wrong type fails during binding
   * instead of later at use.
   */
  public CourseDayDelegateView_ViewBinding(CourseDayDelegateView target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tabLayoutMain = Utils.findRequiredViewAsType(source, R.id.ctl_tab_main, "field 'tabLayoutMain'", CommonTabLayout.class);
    target.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.ctl_tab_top, "field 'tabLayoutTop'", CommonTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ScrollByViewpager.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_course, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.video_play = Utils.findRequiredViewAsType(source, R.id.start, "field 'video_play'", ImageView.class);
    target.video_silence = Utils.findRequiredViewAsType(source, R.id.video_silence, "field 'video_silence'", ImageView.class);
  }

  @Override
  public void unbind() {
    CourseDayDelegateView target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the page object no longer holds the views after unbinding.
    target.smartRefreshLayout = null;
    target.tabLayoutMain = null;
    target.tabLayoutTop = null;
    target.view_pager = null;
    target.videoPlayer = null;
    target.video_play = null;
    target.video_silence = null;
  }
}
