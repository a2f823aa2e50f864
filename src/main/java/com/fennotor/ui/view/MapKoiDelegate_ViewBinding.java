/*
 * Finds the map view, list container, arrow icon, RecyclerView and sliding panel of a
 * MapKoiDelegate in its inflated root. Each lookup fails if its id is missing or holds another
 * view type. unbind sets all five fields back to null so the delegate no longer holds the views.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.fennotor.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class MapKoiDelegate_ViewBinding implements Unbinder {
  private MapKoiDelegate target;

  public MapKoiDelegate_ViewBinding(MapKoiDelegate target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.lay_business_list = Utils.findRequiredViewAsType(source, R.id.lay_business_list, "field 'lay_business_list'", LinearLayout.class);
    target.iv_up_down = Utils.findRequiredViewAsType(source, R.id.iv_up_down, "field 'iv_up_down'", ImageView.class);
    target.recycle_map_business = Utils.findRequiredViewAsType(source, R.id.recycle_map_business, "field 'recycle_map_business'", RecyclerView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mLayout'", SlidingUpPanelLayout.class);
  }

  @Override
  public void unbind() {
    MapKoiDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails the null check above instead of
    // running again.
    this.target = null;

    target.mMapView = null;
    target.lay_business_list = null;
    target.iv_up_down = null;
    target.recycle_map_business = null;
    target.mLayout = null;
  }
}
