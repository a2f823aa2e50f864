/*
 * Connects the bottom bar, the cover image, the title field and the rich text editor of the
 * article layout to a SubmitArticleDelegate. Those are the widgets its getters return. unbind
 * clears the four fields again, and fails if called a second time.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.communciton.DynamicBottomBar;
import com.fennotor.view.widget.edittext.REditText;
import com.fennotor.view.widget.richEdit.RichTextEditor;

public class SubmitArticleDelegate_ViewBinding implements Unbinder {
  private SubmitArticleDelegate target;

  public SubmitArticleDelegate_ViewBinding(SubmitArticleDelegate target, View source) {
    this.target = target;

    // The bottom bar field is filled from the view with id bottom_toolbar, so the field name and
    // the id differ.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_toolbar, "field 'bottomBar'", DynamicBottomBar.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mEdtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'mEdtTitle'", REditText.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", RichTextEditor.class);
  }

  @Override
  public void unbind() {
    SubmitArticleDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar = null;
    target.mIvHead = null;
    target.mEdtTitle = null;
    target.mEdtContent = null;
  }
}
