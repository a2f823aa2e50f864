/*
 * ButterKnife binder for CourseVideoDetailsDelegateView. The constructor looks up seven required
 * views by id in the source view, covering the refresh layout, two tab layouts, the pager, the
 * player and two image buttons, and assigns them to the view's fields. unbind nulls the same
 * fields and works only once.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.video.custom.NormalGSYVideoPlayer;
import com.fennotor.view.widget.viewPager.ScrollByViewpager;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseVideoDetailsDelegateView_ViewBinding implements Unbinder {
  private CourseVideoDetailsDelegateView target;

  public CourseVideoDetailsDelegateView_ViewBinding(CourseVideoDetailsDelegateView target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or its view is of another type,
    // so a layout lacking any of these views fails at binding time.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tabLayoutMain = Utils.findRequiredViewAsType(source, R.id.ctl_tab_main, "field 'tabLayoutMain'", CommonTabLayout.class);
    target.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.ctl_tab_top, "field 'tabLayoutTop'", CommonTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ScrollByViewpager.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_course, "field 'videoPlayer'", NormalGSYVideoPlayer.class);
    // The play button is looked up by the id R.id.start, not by a name matching its field.
    target.video_play = Utils.findRequiredViewAsType(source, R.id.start, "field 'video_play'", ImageView.class);
    target.video_silence = Utils.findRequiredViewAsType(source, R.id.video_silence, "field 'video_silence'", ImageView.class);
  }

  @Override
  public void unbind() {
    CourseVideoDetailsDelegateView target = this.target;
    // Throws on a repeated unbind, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binder stops holding the view even while its
    // fields are being cleared.
    this.target = null;

    target.smartRefreshLayout = null;
    target.tabLayoutMain = null;
    target.tabLayoutTop = null;
    target.view_pager = null;
    target.videoPlayer = null;
    target.video_play = null;
    target.video_silence = null;
  }
}
