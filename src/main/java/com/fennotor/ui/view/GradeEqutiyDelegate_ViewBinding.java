/*
 * Binds the seven views GradeEqutiyDelegate uses from an inflated view: refresh layout, title bar,
 * benefit text, marquee and three RecyclerViews. Each is looked up by id and cast to its field
 * type, so a missing or mistyped view fails when binding. unbind nulls all seven fields so the
 * delegate no longer holds the views.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.gongwen.marqueen.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GradeEqutiyDelegate_ViewBinding implements Unbinder {
  private GradeEqutiyDelegate target;

  public GradeEqutiyDelegate_ViewBinding(GradeEqutiyDelegate target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rel_title = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'rel_title'", RelativeLayout.class);
    target.tv_equity_info = Utils.findRequiredViewAsType(source, R.id.tv_equity_info, "field 'tv_equity_info'", TextView.class);
    target.marquee_view = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marquee_view'", MarqueeView.class);
    target.rv_grade_up = Utils.findRequiredViewAsType(source, R.id.rv_grade_up, "field 'rv_grade_up'", RecyclerView.class);
    target.rv_my_equity = Utils.findRequiredViewAsType(source, R.id.rv_my_equity, "field 'rv_my_equity'", RecyclerView.class);
    target.rv_grade = Utils.findRequiredViewAsType(source, R.id.rv_grade, "field 'rv_grade'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GradeEqutiyDelegate target = this.target;
    // The target is read and cleared before the fields, so only the first unbind call succeeds and
    // any later one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rel_title = null;
    target.tv_equity_info = null;
    target.marquee_view = null;
    target.rv_grade_up = null;
    target.rv_my_equity = null;
    target.rv_grade = null;
  }
}
