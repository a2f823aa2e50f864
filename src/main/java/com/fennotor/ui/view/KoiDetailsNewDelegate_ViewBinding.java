/*
 * Binds nineteen views of a KoiDetailsNewDelegate from a root view: a refresh layout, a banner, a
 * marquee, a labels view, a ViewPager with a points group, two tab layouts, a container, a scroll
 * view, two countdown views and seven RecyclerViews. The constructor fills every field in one
 * pass. unbind sets the same fields to null, so afterwards the delegate holds none of these views.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.donkingliang.labels.LabelsView;
import com.fennotor.R;
import com.fennotor.view.widget.other.CountDownOrderView8;
import com.fennotor.view.widget.other.CustomScrollView;
import com.flyco.tablayout.CommonTabLayout;
import com.gongwen.marqueen.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KoiDetailsNewDelegate_ViewBinding implements Unbinder {
  private KoiDetailsNewDelegate target;

  /**
   * Every lookup is required: if an id is absent from source or its view is not of the requested
   * type, the constructor throws and the fields after that one stay unset.
   */
  public KoiDetailsNewDelegate_ViewBinding(KoiDetailsNewDelegate target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mKoiBanner = Utils.findRequiredViewAsType(source, R.id.koi_banner, "field 'mKoiBanner'", BGABanner.class);
    target.marquee_view = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marquee_view'", MarqueeView.class);
    target.labels_tag = Utils.findRequiredViewAsType(source, R.id.labels_tag, "field 'labels_tag'", LabelsView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // points is requested only as a ViewGroup, so any container type in the layout satisfies it.
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", ViewGroup.class);
    target.rv_info = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rv_info'", RecyclerView.class);
    target.rv_mall = Utils.findRequiredViewAsType(source, R.id.rv_mall, "field 'rv_mall'", RecyclerView.class);
    target.rv_map = Utils.findRequiredViewAsType(source, R.id.rv_map, "field 'rv_map'", RecyclerView.class);
    // Both tab layouts share the CommonTabLayout type, so only the tablayout_holder and
    // tablayout_real ids tell them apart; swapping the ids would swap the fields without any
    // error.
    target.holderTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_holder, "field 'holderTabLayout'", CommonTabLayout.class);
    target.realTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_real, "field 'realTabLayout'", CommonTabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // The field name differs from its id nestview, and the lookup requires that view to be a
    // CustomScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nestview, "field 'scrollView'", CustomScrollView.class);
    // Two countdown views of the same type, told apart only by their ids.
    target.red_luck_top_time = Utils.findRequiredViewAsType(source, R.id.red_luck_top_time, "field 'red_luck_top_time'", CountDownOrderView8.class);
    target.red_luck_body_time = Utils.findRequiredViewAsType(source, R.id.red_luck_body_time, "field 'red_luck_body_time'", CountDownOrderView8.class);
    target.rv_red_luck = Utils.findRequiredViewAsType(source, R.id.rv_red_luck, "field 'rv_red_luck'", RecyclerView.class);
    target.rv_video = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rv_video'", RecyclerView.class);
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    target.rv_source_info = Utils.findRequiredViewAsType(source, R.id.rv_source_info, "field 'rv_source_info'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw at the null check instead of
    // nulling the fields again.
    KoiDetailsNewDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mKoiBanner = null;
    target.marquee_view = null;
    target.labels_tag = null;
    target.viewPager = null;
    target.points = null;
    target.rv_info = null;
    target.rv_mall = null;
    target.rv_map = null;
    target.holderTabLayout = null;
    target.realTabLayout = null;
    target.container = null;
    target.scrollView = null;
    target.red_luck_top_time = null;
    target.red_luck_body_time = null;
    target.rv_red_luck = null;
    target.rv_video = null;
    target.rv_pic = null;
    target.rv_source_info = null;
  }
}
