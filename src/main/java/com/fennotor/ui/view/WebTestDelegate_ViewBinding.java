/*
 * Assigns WebTestDelegate's edit field and button from views found by id in source. A view that is
 * missing, or of another type, makes the constructor throw. unbind nulls both fields and the
 * stored target, and any later unbind throws IllegalStateException.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.edittext.ClearEditText;

public class WebTestDelegate_ViewBinding implements Unbinder {
    private WebTestDelegate target;

    public WebTestDelegate_ViewBinding(WebTestDelegate target, View source) {
        this.target = target;

        target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.edit_txt, "field 'mClearEditText'", ClearEditText.class);
        target.mButton = Utils.findRequiredViewAsType(source, R.id.btn_txt, "field 'mButton'", Button.class);
    }

    @Override
    public void unbind() {
        WebTestDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClearEditText = null;
        target.mButton = null;
    }
}
