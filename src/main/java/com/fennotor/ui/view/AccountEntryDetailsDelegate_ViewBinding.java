/*
 * ButterKnife binding for AccountEntryDetailsDelegate. The constructor looks up each @BindView id
 * in the source view and assigns it to the matching field, failing with a message naming that
 * field if the view is missing or of another type. unbind nulls those fields and clears its
 * target, so a second call throws.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountEntryDetailsDelegate_ViewBinding implements Unbinder {
  private AccountEntryDetailsDelegate target;

  @UiThread
  public AccountEntryDetailsDelegate_ViewBinding(AccountEntryDetailsDelegate target, View source) {
    this.target = target;

    // status_bar is looked up as a plain View, so no type check is made for it.
    target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountEntryDetailsDelegate target = this.target;
    // target doubles as the bound flag: it is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar = null;
    target.mRefresh = null;
    target.mRecyclerView = null;
    target.tv_type = null;
    target.tv_time = null;
    target.tv_status = null;
    target.edit_search = null;
  }
}
