/*
 * Finds the map view and top widget of a MapDelegate in its inflated root and fails if either id
 * is missing or of another type. unbind clears both fields.
 */
package com.fennotor.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.fennotor.R;
import com.fennotor.view.widget.other.MapTopView;

public class MapDelegate_ViewBinding implements Unbinder {
  private MapDelegate target;

  public MapDelegate_ViewBinding(MapDelegate target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.mapTopView = Utils.findRequiredViewAsType(source, R.id.map_top_view, "field 'mapTopView'", MapTopView.class);
  }

  @Override
  public void unbind() {
    MapDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a second unbind hits the check above and
    // throws.
    this.target = null;

    target.mMapView = null;
    target.mapTopView = null;
  }
}
