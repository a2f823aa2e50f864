/*
 * Finds each annotated view of ActionLandingPageDelegateDl in the inflated root and assigns it to
 * the matching field of the delegate. unbind clears those fields again. Every lookup uses the
 * required variant, so construction fails if any id is missing from the layout or has the wrong
 * view type.
 */
package com.fennotor.dlcode.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.dlcode.utils.MyNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActionLandingPageDelegateDl_ViewBinding implements Unbinder {
  private ActionLandingPageDelegateDl target;

  /**
   * The quoted strings name the target fields and appear in the error raised when a lookup fails.
   */
  public ActionLandingPageDelegateDl_ViewBinding(ActionLandingPageDelegateDl target, View source) {
    this.target = target;

    target.rv_good = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rv_good'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_ad, "field 'imageView'", ImageView.class);
    target.myNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestview, "field 'myNestedScrollView'", MyNestedScrollView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.tv_child_goods = Utils.findRequiredViewAsType(source, R.id.tv_child_goods, "field 'tv_child_goods'", TextView.class);
    target.tv_child_goods_float = Utils.findRequiredViewAsType(source, R.id.tv_child_goods_float, "field 'tv_child_goods_float'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionLandingPageDelegateDl target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_good = null;
    target.imageView = null;
    target.myNestedScrollView = null;
    target.mRefresh = null;
    target.tv_child_goods = null;
    target.tv_child_goods_float = null;
  }
}
