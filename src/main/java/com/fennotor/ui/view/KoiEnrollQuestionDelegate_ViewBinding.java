/*
 * ButterKnife binding that assigns the delegate's question RecyclerView from the layout and clears
 * it on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class KoiEnrollQuestionDelegate_ViewBinding implements Unbinder {
    public KoiEnrollQuestionDelegate_ViewBinding(KoiEnrollQuestionDelegate target, View source) {
        this.target = target;

        // Throws if the layout has no RecyclerView under this id.
        target.recycle_exam = Utils.findRequiredViewAsType(source, R.id.recycle_exam, "field 'recycle_exam'", RecyclerView.class);
    }

    private KoiEnrollQuestionDelegate target;

    @Override
    public void unbind() {
        KoiEnrollQuestionDelegate target = this.target;
        // A second unbind throws, because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_exam = null;
    }
}
