/*
 * Connects the article delegate's view fields to its layout. The constructor looks up each view by
 * id in source, checks its type and stores it in the matching field of target. unbind later sets
 * those fields and the target reference back to null. The delegate's methods read these fields, so
 * they rely on this constructor having run.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.Module.ActivityInputAppraiseModule;
import com.fennotor.view.widget.communciton.SubscibeUserView;
import com.fennotor.view.widget.richEdit.RichTextView;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleDetailsDeletage_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ArticleDetailsDeletage target;

  public ArticleDetailsDeletage_ViewBinding(ArticleDetailsDeletage target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field when the id is missing or the
    // view has another type.
    target.appraiseModule = Utils.findRequiredViewAsType(source, R.id.appraise_module, "field 'appraiseModule'", ActivityInputAppraiseModule.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvArticleInfo = Utils.findRequiredViewAsType(source, R.id.tv_article_info, "field 'mTvArticleInfo'", TextView.class);
    target.subscibeUserView = Utils.findRequiredViewAsType(source, R.id.layout_subscribe, "field 'subscibeUserView'", SubscibeUserView.class);
    target.mRvAppraise = Utils.findRequiredViewAsType(source, R.id.rv_article_appraise, "field 'mRvAppraise'", RecyclerView.class);
    target.mActicleContent = Utils.findRequiredViewAsType(source, R.id.tv_article_content, "field 'mActicleContent'", RichTextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_original_collection, "field 'tvCollection'", TextView.class);
    target.tvFolow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFolow'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleDetailsDeletage target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, the null check in the delegate's onNext drops late rich-text items.
    target.appraiseModule = null;
    target.mRefresh = null;
    target.loadingLayout = null;
    target.mTvTitle = null;
    target.mTvArticleInfo = null;
    target.subscibeUserView = null;
    target.mRvAppraise = null;
    target.mActicleContent = null;
    target.tvCollection = null;
    target.tvFolow = null;
  }
}
