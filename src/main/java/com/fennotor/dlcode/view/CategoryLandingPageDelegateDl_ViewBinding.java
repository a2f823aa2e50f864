/*
 * Binds eight views of the category landing layout to their CategoryLandingPageDelegateDl fields
 * by id and nulls them again on unbind. The set of fields handled here matches the @BindView
 * declarations in that class.
 */
package com.fennotor.dlcode.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoryLandingPageDelegateDl_ViewBinding implements Unbinder {
  private CategoryLandingPageDelegateDl target;

  /**
   * Throws if any of these ids is missing under source or belongs to a view of another type, so a
   * layout change that drops one of them fails at binding time.
   */
  public CategoryLandingPageDelegateDl_ViewBinding(CategoryLandingPageDelegateDl target,
      View source) {
    this.target = target;

    target.rv_good = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rv_good'", RecyclerView.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'tvEmpty'", TextView.class);
    target.rv_current_type = Utils.findRequiredViewAsType(source, R.id.rv_current_type, "field 'rv_current_type'", RecyclerView.class);
    target.rv_brand_type = Utils.findRequiredViewAsType(source, R.id.rv_brand_type, "field 'rv_brand_type'", RecyclerView.class);
    target.rv_country_type = Utils.findRequiredViewAsType(source, R.id.rv_country_type, "field 'rv_country_type'", RecyclerView.class);
    target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_child_goods, "field 'tvTradeType'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryLandingPageDelegateDl target = this.target;
    // Rejects a second unbind; the target is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_good = null;
    target.rv_recommend = null;
    target.mRefresh = null;
    target.tvEmpty = null;
    target.rv_current_type = null;
    target.rv_brand_type = null;
    target.rv_country_type = null;
    target.tvTradeType = null;
  }
}
